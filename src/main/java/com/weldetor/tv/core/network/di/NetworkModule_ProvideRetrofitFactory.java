/*
 * Builds the Retrofit instance for Dagger from the OkHttpClient and the Json instance, and passes
 * both to NetworkModule.provideRetrofit. It links the client chain to the Api factory, which needs
 * only this Retrofit.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;
  
  private final javax.inject.Provider<kotlinx.serialization.json.Json> jsonProvider;
  
  public NetworkModule_ProvideRetrofitFactory(
      javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
      javax.inject.Provider<kotlinx.serialization.json.Json> jsonProvider) {
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
  }
  
  @Override
  public retrofit2.Retrofit get() {
    // The client is fetched before the Json, which matches the parameter order of provideRetrofit.
    return provideRetrofit(clientProvider.get(), jsonProvider.get());
  }
  
  public static NetworkModule_ProvideRetrofitFactory create(
      javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
      javax.inject.Provider<kotlinx.serialization.json.Json> jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(clientProvider, jsonProvider);
  }
  
  public static retrofit2.Retrofit provideRetrofit(
      okhttp3.OkHttpClient client,
      kotlinx.serialization.json.Json json) {
    // A null Retrofit from the module throws here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(client, json));
  }
}
