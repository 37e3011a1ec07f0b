/*
 * Supplies the coroutine dispatcher for blocking I/O work, tagged with the IO qualifier so that
 * injection sites can request it by that qualifier.
 */
package com.weldetor.tv.core.network.di;

public final class DispatchersModule {
    public static final com.weldetor.tv.core.network.di.DispatchersModule INSTANCE = new com.weldetor.tv.core.network.di.DispatchersModule();
    
    private DispatchersModule() {
        super();
    }
    
    @com.weldetor.tv.core.network.Dispatcher(dispatcher = com.weldetor.tv.core.network.StvDispatchers.IO)
    public final kotlinx.coroutines.CoroutineDispatcher providesIODispatcher() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}
