/*
 * Fills MainActivity's four injected fields. The constructor only stores one Provider per field;
 * injectMembers asks each provider for a value and passes it to the matching static setter. The
 * setters can also be called alone to set one field.
 */
package com.weldetor.tv;

import com.weldetor.tv.core.network.BaseUrlHolder;
import com.weldetor.tv.util.MatchForAppApi;
import com.weldetor.tv.util.MyPreference;
import com.weldetor.tv.util.NetworkMonitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseUrlHolder> baseUrlHolderProvider;

  private final Provider<MyPreference> preferenceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<MatchForAppApi> matchForAppApiProvider;

  /**
   * No provider is called here; values are fetched each time injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<BaseUrlHolder> baseUrlHolderProvider,
      Provider<MyPreference> preferenceProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MatchForAppApi> matchForAppApiProvider) {
    this.baseUrlHolderProvider = baseUrlHolderProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.matchForAppApiProvider = matchForAppApiProvider;
  }

  /**
   * Same result as the constructor; returned as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<BaseUrlHolder> baseUrlHolderProvider, Provider<MyPreference> preferenceProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MatchForAppApi> matchForAppApiProvider) {
    return new MainActivity_MembersInjector(baseUrlHolderProvider, preferenceProvider, networkMonitorProvider, matchForAppApiProvider);
  }

  /**
   * Fetches and assigns in a fixed order: base URL holder, preference, network monitor, match API.
   * Calling it twice calls every provider's get twice; whether that yields new or shared objects
   * is up to each provider.
   */
  public void injectMembers(MainActivity instance) {
    injectBaseUrlHolder(instance, baseUrlHolderProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectMatchForAppApi(instance, matchForAppApiProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity must keep it non-private; a null value is stored as
   * given.
   */
  public static void injectBaseUrlHolder(MainActivity instance, BaseUrlHolder baseUrlHolder) {
    instance.baseUrlHolder = baseUrlHolder;
  }

  public static void injectPreference(MainActivity instance, MyPreference preference) {
    instance.preference = preference;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectMatchForAppApi(MainActivity instance, MatchForAppApi matchForAppApi) {
    instance.matchForAppApi = matchForAppApi;
  }
}
