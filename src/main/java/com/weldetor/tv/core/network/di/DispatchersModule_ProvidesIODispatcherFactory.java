/*
 * Adapts DispatchersModule's IO dispatcher method to a Dagger Factory. get() and the static
 * providesIODispatcher() both read from the module's shared INSTANCE, and create() hands out one
 * shared factory because the factory holds no state.
 */
package com.weldetor.tv.core.network.di;

public final class DispatchersModule_ProvidesIODispatcherFactory implements dagger.internal.Factory<kotlinx.coroutines.CoroutineDispatcher> {
  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return providesIODispatcher();
  }
  
  public static DispatchersModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static kotlinx.coroutines.CoroutineDispatcher providesIODispatcher() {
    // Throws instead of returning null if the module yields no dispatcher.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesIODispatcher());
  }
  
  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesIODispatcherFactory INSTANCE = new DispatchersModule_ProvidesIODispatcherFactory();

    private InstanceHolder() {}
  }
}
