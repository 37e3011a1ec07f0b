package com.weldetor.tv.core.network

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient

/** Convenience: install bundled-roots trust on a builder. */
fun OkHttpClient.Builder.trustAnchorsSafe(ctx: Context): OkHttpClient.Builder = apply {
    // If we fail to build the bundled anchors / SSLContext for any reason, fall
    // back to default platform behaviour rather than crashing the whole client.
    runCatching {
        val (sf, tm) = TrustAnchors.socketFactory(ctx)
        sslSocketFactory(sf, tm)
    }.onFailure {
        Log.w("TrustAnchors", "custom trust anchors unavailable — platform TLS: ${it.message}")
    }
}
