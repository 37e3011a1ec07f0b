/*
 * Declares the one method the singleton component implements to inject MyApp.
 */
package com.weldetor.tv;

public interface MyApp_GeneratedInjector {
    void injectMyApp(MyApp myApp);
}
