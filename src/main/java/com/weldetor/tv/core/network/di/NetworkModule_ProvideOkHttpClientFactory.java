/*
 * Builds the OkHttpClient for Dagger from a Context, the logging interceptor and the
 * HostSelectionInterceptor, and hands all three to NetworkModule.provideOkHttpClient. The
 * host-selection interceptor is itself built from a BaseUrlHolder, which comes from a Context.
 * This client therefore sits between those factories and the Retrofit factory that consumes it.
 * get() resolves the three providers in the constructor's order and passes the results on
 * unchanged.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideOkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final javax.inject.Provider<android.content.Context> contextProvider;
  
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
  
  private final javax.inject.Provider<com.weldetor.tv.core.network.HostSelectionInterceptor> hostSelectionInterceptorProvider;
  
  public NetworkModule_ProvideOkHttpClientFactory(
      javax.inject.Provider<android.content.Context> contextProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<com.weldetor.tv.core.network.HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }
  
  @Override
  public okhttp3.OkHttpClient get() {
    // Each call pulls values from all three providers, and whether these are new objects depends
    // on how those providers are bound.
    return provideOkHttpClient(contextProvider.get(), loggingInterceptorProvider.get(), hostSelectionInterceptorProvider.get());
  }
  
  public static NetworkModule_ProvideOkHttpClientFactory create(
      javax.inject.Provider<android.content.Context> contextProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<com.weldetor.tv.core.network.HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider, loggingInterceptorProvider, hostSelectionInterceptorProvider);
  }
  
  public static okhttp3.OkHttpClient provideOkHttpClient(
      android.content.Context context,
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
      com.weldetor.tv.core.network.HostSelectionInterceptor hostSelectionInterceptor) {
    // Throws if the module returns a null client.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context, loggingInterceptor, hostSelectionInterceptor));
  }
}
