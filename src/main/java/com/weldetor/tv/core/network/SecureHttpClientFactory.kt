package com.weldetor.tv.core.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The single OkHttpClient constructor for our own hosts.
 *
 * It applies, in order:
 *   1. (optional pre-rewrite interceptors supplied by caller)
 *   2. HttpLoggingInterceptor     (level NONE)
 *   3. HmacSigningInterceptor
 *   4. ResponseDecryptInterceptor
 *   5. EdgeFailoverInterceptor
 *   6. FeedDecryptInterceptor
 *   7. PinValidatingInterceptor   (network interceptor)
 *   8. CertificatePinner          (via TlsPinning)
 */
object SecureHttpClientFactory {

    fun forOurHosts(
        context: Context,
        preHostRewrite: List<Interceptor> = emptyList(),
    ): OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        val pin = PinValidatingInterceptor()
        val b = OkHttpClient.Builder().apply {
            // Caller-supplied rewrites run first.
            preHostRewrite.forEach(::addInterceptor)
            addInterceptor(logging)
            addInterceptor(HmacSigningInterceptor(context))
            addInterceptor(ResponseDecryptInterceptor(context))
            addInterceptor(EdgeFailoverInterceptor())
            addInterceptor(FeedDecryptInterceptor())
            networkInterceptors().add(pin)
            TlsPinning.apply(this, context)
        }
        return b
    }
}
