/*
 * Wraps a BaseUrlHolder in a HostSelectionInterceptor through NetworkModule, for Dagger, and that
 * interceptor is what the OkHttpClient factory takes. The build order is therefore Context, then
 * BaseUrlHolder, then this interceptor, then the client.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideUrlInterceptorFactory implements dagger.internal.Factory<com.weldetor.tv.core.network.HostSelectionInterceptor> {
  private final javax.inject.Provider<com.weldetor.tv.core.network.BaseUrlHolder> baseUrlHolderProvider;
  
  public NetworkModule_ProvideUrlInterceptorFactory(
      javax.inject.Provider<com.weldetor.tv.core.network.BaseUrlHolder> baseUrlHolderProvider) {
    this.baseUrlHolderProvider = baseUrlHolderProvider;
  }
  
  @Override
  public com.weldetor.tv.core.network.HostSelectionInterceptor get() {
    // One holder is taken from the provider per call and passed on unchanged.
    return provideUrlInterceptor(baseUrlHolderProvider.get());
  }
  
  public static NetworkModule_ProvideUrlInterceptorFactory create(
      javax.inject.Provider<com.weldetor.tv.core.network.BaseUrlHolder> baseUrlHolderProvider) {
    return new NetworkModule_ProvideUrlInterceptorFactory(baseUrlHolderProvider);
  }
  
  public static com.weldetor.tv.core.network.HostSelectionInterceptor provideUrlInterceptor(
      com.weldetor.tv.core.network.BaseUrlHolder baseUrlHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUrlInterceptor(baseUrlHolder));
  }
}
