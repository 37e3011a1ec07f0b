/*
 * Provides TvActivity's dependency injection and its Hilt-aware view-model factory. Construction
 * registers a listener that calls inject once the context is available; inject looks up the
 * activity component, casts it to TvActivity_GeneratedInjector and injects the activity. One
 * ActivityComponentManager per activity is created on first use. It is shared by injection,
 * generatedComponent and the saved-state holder, which is set up after super.onCreate and cleared
 * in onDestroy.
 */
package com.weldetor.tv;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link TvActivity}: creates the activity component and injects the activity
 * once its context is available.
 */
public abstract class Hilt_TvActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock and read without it, hence volatile.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_TvActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();;
  }

  public Hilt_TvActivity() {
    super();
    _initHiltInternal();;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a Hilt application the holder remains null; onDestroy tolerates that.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the same manager as activityComponentManager, typed as ActivityComponentManager rather
   * than the wider GeneratedComponentManager.
   */
  public ActivityComponentManager componentManager() {
    return activityComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that the Hilt factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The lock is taken only while the manager is still null; the second check inside stops two
   * threads from each creating one.
   */
  public final ActivityComponentManager activityComponentManager() {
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
    // Set before the injector call, so a repeat call returns without injecting again.
    if (!injected) {
      injected = true;
      ((TvActivity_GeneratedInjector) generatedComponent()).injectTvActivity(
          (TvActivity) this);
    }
  }
  private boolean injected = false;
}
