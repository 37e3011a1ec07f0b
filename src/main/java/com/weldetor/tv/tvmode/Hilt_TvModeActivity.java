/*
 * Base activity that connects TvModeActivity to Hilt dependency injection. The constructor
 * registers a context-available listener, so inject runs as soon as a Context exists. Injection
 * takes its component from an ActivityComponentManager that is created lazily. onCreate then
 * attaches the SavedStateHandleHolder, and onDestroy clears it. The default ViewModel factory is
 * wrapped so view models can be supplied through the activity factory. The injected flag and the
 * double-checked manager creation limit injection and manager creation to once per instance.
 */
package com.weldetor.tv.tvmode;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_TvModeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a manager written under componentManagerLock is fully visible to threads that
     * read it outside the lock in lazyComponentManager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the injector runs at most once per activity, even if inject is called
     * again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TvModeActivity() {
        super();
        _initHiltInternal();
    }

    public Hilt_TvModeActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Defers inject until the activity's Context becomes available, instead of running it in
        // the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only runs when the Application implements GeneratedComponentManagerHolder. Otherwise savedStateHandleHolder stays
        // null, which is why onDestroy checks it for null.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            ActivityComponentManager componentManager = lazyComponentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so extras already present are kept.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Within this class it is called only from lazyComponentManager, at most once per instance.
     * Overriding it changes the manager that every component lookup uses.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call to inject returns
            // without injecting again.
            injected = true;
            ((TvModeActivity_GeneratedInjector) generatedComponent()).injectTvModeActivity((TvModeActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and ComponentActivity.onCreate has already dispatched the
        // context-available listener by then, so inject has already run.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking. The first, unlocked check skips the lock once a manager exists.
        // The second check, under the lock, stops two threads from each creating a manager.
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
        // Passes the superclass factory as the delegate to the activity factory, so view model
        // requests go through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
