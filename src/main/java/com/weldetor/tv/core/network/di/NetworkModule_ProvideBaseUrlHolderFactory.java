/*
 * Turns an Android Context into a BaseUrlHolder through NetworkModule, for Dagger. The factory
 * stores only the Context provider. Each get() asks that provider for a Context and passes it to
 * the static provideBaseUrlHolder, which callers can also use directly when they already have a
 * Context.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideBaseUrlHolderFactory implements dagger.internal.Factory<com.weldetor.tv.core.network.BaseUrlHolder> {
  private final javax.inject.Provider<android.content.Context> contextProvider;
  
  public NetworkModule_ProvideBaseUrlHolderFactory(
      javax.inject.Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public com.weldetor.tv.core.network.BaseUrlHolder get() {
    return provideBaseUrlHolder(contextProvider.get());
  }
  
  public static NetworkModule_ProvideBaseUrlHolderFactory create(
      javax.inject.Provider<android.content.Context> contextProvider) {
    return new NetworkModule_ProvideBaseUrlHolderFactory(contextProvider);
  }
  
  public static com.weldetor.tv.core.network.BaseUrlHolder provideBaseUrlHolder(
      android.content.Context context) {
    // A null result from the module throws here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrlHolder(context));
  }
}
