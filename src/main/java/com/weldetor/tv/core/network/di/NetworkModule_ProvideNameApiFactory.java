/*
 * Creates the Api service interface from a Retrofit instance, for Dagger. The Api therefore
 * depends on the whole chain that builds that Retrofit: the client, its interceptors and the Json.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideNameApiFactory implements dagger.internal.Factory<com.weldetor.tv.core.network.Api> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
  
  public NetworkModule_ProvideNameApiFactory(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public com.weldetor.tv.core.network.Api get() {
    // The Retrofit comes from the provider at each get(), and this factory caches neither the
    // Retrofit nor the Api.
    return provideNameApi(retrofitProvider.get());
  }
  
  public static NetworkModule_ProvideNameApiFactory create(
      javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNameApiFactory(retrofitProvider);
  }
  
  public static com.weldetor.tv.core.network.Api provideNameApi(
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNameApi(retrofit));
  }
}
