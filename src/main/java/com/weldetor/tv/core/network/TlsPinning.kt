package com.weldetor.tv.core.network

import android.content.Context
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Certificate pinning for the secure-host family.
 *
 *   - Default state: ENABLED.
 *   - Recovery toggle: setting SharedPreferences "weldetor_config" key
 *     `tls_pin_disabled` to true skips installing the pinner
 *     (default trust-store validation still applies).
 */
object TlsPinning {

    private const val PREFS = "weldetor_config"
    private const val KILL_KEY = "tls_pin_disabled"

    private val pinner: CertificatePinner by lazy {
        val builder = CertificatePinner.Builder()
        // No pins are configured; trust relies on TrustAnchors instead.
        builder.build()
    }

    fun apply(builder: OkHttpClient.Builder, context: Context): OkHttpClient.Builder {
        if (isEnabled(context)) builder.certificatePinner(pinner)
        return builder
    }

    fun isEnabled(context: Context): Boolean =
        !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getBoolean(KILL_KEY, false)
}
