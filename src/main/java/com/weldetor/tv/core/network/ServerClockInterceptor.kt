package com.weldetor.tv.core.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records the HTTP `Date` response header into the [ServerClock] singleton.
 */
class ServerClockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val resp = chain.proceed(chain.request())
        resp.headers.getDate("Date")?.let { ServerClock.syncFromHttpDate(it.time) }
        return resp
    }
}
