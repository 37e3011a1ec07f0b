/*
 * Builds the application's singleton component and injects MyApp as the application is created.
 * The component manager wraps a supplier that creates the component with this application as its
 * context module. Both generatedComponent and hiltInternalInject go through that manager.
 */
package com.weldetor.tv;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Application;

/**
 * Hilt base class of {@link MyApp}: builds the singleton component and injects the application.
 */
public abstract class Hilt_MyApp extends Application
    implements GeneratedComponentManagerHolder  {
  /**
   * The supplier runs only when the manager asks for the component, not when this field is
   * initialised.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerMyApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MyApp.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return applicationComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager applicationComponentManager() {
    return componentManager;
  }

  public GeneratedComponentManager<?> componentManager() {
    return applicationComponentManager();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are set before Application's own
    // creation work runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // Setting the flag first makes later calls no-ops.
    if (!injected) {
      injected = true;
      ((MyApp_GeneratedInjector) this.generatedComponent()).injectMyApp((MyApp) this);
    }
  }
   private boolean injected = false;
}
