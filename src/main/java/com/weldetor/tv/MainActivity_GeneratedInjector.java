/*
 * Declares the single hook through which the activity component injects MainActivity.
 */
package com.weldetor.tv;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
