package com.weldetor.tv.tvmode;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity for TvModeActivity. Injection is tied to context availability, so fields are set
 * before onCreate continues.
 */
public abstract class Hilt_TvModeActivity extends AppCompatActivity implements T7.b_2 {
    private volatile R7.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private R7.i_2 savedStateHandleHolder;

    public Hilt_TvModeActivity() {
        super();
        _initHiltInternal();
    }

    public Hilt_TvModeActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    /**
     * Both constructors register this listener, so injection cannot be skipped whichever
     * constructor the subclass uses.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only runs when the Application implements T7.b_2. Otherwise savedStateHandleHolder stays
        // null, which is why onDestroy checks it for null.
        if (getApplication() instanceof T7.b_2) {
            R7.b_2 componentManager = lazyComponentManager();
            savedStateHandleHolder = componentManager.b();
            // Field a is filled only while it is null, so a value already present is kept.
            if (savedStateHandleHolder.a == null) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public R7.b_2 createComponentManager() {
        return new R7.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public T7.b_2 componentManager() {
        return lazyComponentManager();
    }

    /**
     * The injected flag makes later calls no-ops. The cast throws if this is not a TvModeActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((TvModeActivity_GeneratedInjector) generatedComponent()).injectTvModeActivity((TvModeActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the holder drops these extras when the activity ends.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    /**
     * Double-checked locking. The volatile field plus the lock make createComponentManager run at
     * most once, even with concurrent callers.
     */
    public final R7.b_2 lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return s5.a_2.q(this, super.getDefaultViewModelProviderFactory());
    }
}
