package com.weldetor.tv;

import R7.h_2;

import android.app.Application;

/**
 * Hilt base class of {@link MyApp}: builds the singleton component and injects the application.
 */
public abstract class Hilt_MyApp extends Application
    implements T7.b_2  {
  /**
   * The singleton component is built from this application's context only when get() is called.
   */
  private final R7.g_2 componentManager =
      new R7.g_2(new h_2() {
        @Override
        public Object get() {
          return DaggerMyApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new S7.a_2(Hilt_MyApp.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return applicationComponentManager().generatedComponent();
  }

  public final R7.g_2 applicationComponentManager() {
    return componentManager;
  }

  public T7.b_2 componentManager() {
    return applicationComponentManager();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before any logic in the
    // application's onCreate.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MyApp_GeneratedInjector) this.generatedComponent()).injectMyApp((MyApp) this);
    }
  }
   private boolean injected = false;
}
