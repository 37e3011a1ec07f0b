/*
 * Holds no state. registerAllExtensions leaves the given registry unchanged.
 */
package com.weldetor.tv.settings;

public final class SettingPreferencesOuterClass {
  private SettingPreferencesOuterClass() {
  }

  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistry registry) {
  }
}
