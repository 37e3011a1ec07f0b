/*
 * Exposes NetworkModule's Json configuration as a Dagger Factory with no dependencies. create()
 * returns a single shared factory from InstanceHolder, while each get() still calls the module
 * method again.
 */
package com.weldetor.tv.core.network.di;

public final class NetworkModule_ProvideJsonFactory implements dagger.internal.Factory<kotlinx.serialization.json.Json> {
  @Override
  public kotlinx.serialization.json.Json get() {
    return provideJson();
  }
  
  public static NetworkModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static kotlinx.serialization.json.Json provideJson() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());
  }
  
  public static final class InstanceHolder {
    private static final NetworkModule_ProvideJsonFactory INSTANCE = new NetworkModule_ProvideJsonFactory();

    private InstanceHolder() {}
  }
}
