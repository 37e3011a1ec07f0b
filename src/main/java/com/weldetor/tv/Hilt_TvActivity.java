package com.weldetor.tv;

import R7.i_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link TvActivity}: creates the activity component and injects the activity
 * once its context is available.
 */
public abstract class Hilt_TvActivity extends ComponentActivity
    implements T7.b_2 {
  /**
   * Volatile, so the double-checked locking in activityComponentManager() publishes a fully built
   * manager.
   */
  private volatile R7.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_TvActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();;
  }

  public Hilt_TvActivity() {
    super();
    _initHiltInternal();;
  }

  private i_2 savedStateHandleHolder;

  private void _initHiltInternal() {
    // The context becomes available during ComponentActivity's onCreate, so TvActivity is injected
    // before its own onCreate body runs.
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a T7.b_2 application the holder remains null; onDestroy tolerates that.
    if (getApplication() instanceof T7.b_2) {
      savedStateHandleHolder = activityComponentManager().b();
      // Existing values are left in place; only an empty field is filled.
      if (savedStateHandleHolder.a == null) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public R7.b_2 createComponentManager() {
    return new R7.b_2(this);
  }

  public T7.b_2 componentManager() {
    return activityComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Clears the extras set in onCreate.
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return s5.a_2.q(this, super.getDefaultViewModelProviderFactory());
  }

  public final R7.b_2 activityComponentManager() {
    // The second null check under the lock keeps two racing threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Guard flag: a second call does nothing.
    if (!injected) {
      injected = true;
      ((TvActivity_GeneratedInjector) generatedComponent()).injectTvActivity(
          (TvActivity) this);
    }
  }
  private boolean injected = false;
}
