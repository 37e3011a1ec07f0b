/*
 * Exposes NetworkModule's HttpLoggingInterceptor as a Dagger Factory with no dependencies. The
 * same interceptor type feeds both the OkHttpClient factory and the FeedFallbackApi factory in
 * this package.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }
  
  public static NetworkModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }
  
  public static final class InstanceHolder {
    /**
     * Kept in a nested holder class, so the shared factory is built only when create() first reads
     * it.
     */
    private static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
