/*
 * Qualifier choosing which StvDispatchers coroutine dispatcher Hilt injects, as in
 * @Dispatcher(StvDispatchers.IO).
 */
package com.weldetor.tv.core.network

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Dispatcher(val dispatcher: StvDispatchers)
