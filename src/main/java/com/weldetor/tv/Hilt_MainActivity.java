package com.weldetor.tv;

import R7.i_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link MainActivity}: creates the activity component and injects the activity
 * once its context is available.
 */
public abstract class Hilt_MainActivity extends ComponentActivity
    implements T7.b_2 {
  /**
   * Created lazily by activityComponentManager(); volatile so the double-checked locking there
   * hands other threads a fully built manager.
   */
  private volatile R7.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();;
  }

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();;
  }

  private i_2 savedStateHandleHolder;

  private void _initHiltInternal() {
    // ComponentActivity signals an available context inside its onCreate, so injection finishes
    // before MainActivity's own onCreate body runs.
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // If the application does not implement T7.b_2, the holder stays null, which onDestroy checks
    // for.
    if (getApplication() instanceof T7.b_2) {
      savedStateHandleHolder = activityComponentManager().b();
      // Fills the field only when it is empty, so a value already present is kept.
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
      // Drops the extras stored in onCreate once the activity is destroyed.
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return s5.a_2.q(this, super.getDefaultViewModelProviderFactory());
  }

  public final R7.b_2 activityComponentManager() {
    // The lock is taken only while no manager exists; the second check stops two threads from each
    // creating one.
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
    // The flag makes repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(
          (MainActivity) this);
    }
  }
  private boolean injected = false;
}
