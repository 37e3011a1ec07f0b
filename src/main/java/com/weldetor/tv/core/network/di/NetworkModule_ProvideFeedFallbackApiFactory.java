/*
 * Builds a FeedFallbackApi for Dagger from a logging interceptor and a Json instance, and passes
 * both straight to NetworkModule. Unlike the Api factory, this one takes no Retrofit or
 * OkHttpClient from the graph, so the module method decides how this Api reaches the network.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideFeedFallbackApiFactory implements dagger.internal.Factory<com.weldetor.tv.core.network.FeedFallbackApi> {
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
  
  private final javax.inject.Provider<kotlinx.serialization.json.Json> jsonProvider;
  
  public NetworkModule_ProvideFeedFallbackApiFactory(
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<kotlinx.serialization.json.Json> jsonProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.jsonProvider = jsonProvider;
  }
  
  @Override
  public com.weldetor.tv.core.network.FeedFallbackApi get() {
    // Both providers are read on every call, in argument order: the interceptor first, then the
    // Json.
    return provideFeedFallbackApi(loggingInterceptorProvider.get(), jsonProvider.get());
  }
  
  public static NetworkModule_ProvideFeedFallbackApiFactory create(
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<kotlinx.serialization.json.Json> jsonProvider) {
    return new NetworkModule_ProvideFeedFallbackApiFactory(loggingInterceptorProvider, jsonProvider);
  }
  
  public static com.weldetor.tv.core.network.FeedFallbackApi provideFeedFallbackApi(
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
      kotlinx.serialization.json.Json json) {
    // Throws rather than returning null if the module yields no Api.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeedFallbackApi(loggingInterceptor, json));
  }
}
