/*
 * Injects MainActivity's dependencies and ties its view models to the activity's dependency graph.
 * Each constructor registers a context-available listener that calls inject, which casts the
 * activity component to MainActivity_GeneratedInjector and fills the fields. The component comes
 * from an ActivityComponentManager created lazily under a lock. In onCreate the activity takes a
 * SavedStateHandleHolder from that manager, gives it the default creation extras when it is
 * invalid, and clears it in onDestroy.
 */
package com.weldetor.tv;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link MainActivity}: creates the activity component and injects the activity
 * once its context is available.
 */
public abstract class Hilt_MainActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees a non-null value in activityComponentManager's unlocked check
   * also sees the fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();;
  }

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void _initHiltInternal() {
    // ComponentActivity dispatches this listener from its onCreate, so injection completes inside
    // the super.onCreate call, before initSavedStateHandleHolder asks the same manager for the
    // holder.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // If the application does not implement GeneratedComponentManager, the holder stays null, which onDestroy checks
    // for.
    if (getApplication() instanceof GeneratedComponentManager) {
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

  public GeneratedComponentManager<?> componentManager() {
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
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed in as the fallback that the Hilt activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: createComponentManager runs at most once per activity, even if several
   * threads ask at once, and later calls skip the lock.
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
    // The flag is set before the injector call, so repeated calls do nothing and the fields are
    // injected at most once per instance.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(
          (MainActivity) this);
    }
  }
  private boolean injected = false;
}
