package com.weldetor.tv.core.network

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.weldetor.tv.security.NativeKey
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs requests to the API host with an HMAC-SHA256 over
 * `method + "|" + pathAndQuery + "|" + timestamp`. Headers added:
 *   X-Dev-Id  — per-install UUID persisted in SharedPreferences
 *   X-Ts      — Unix seconds at signing time
 *   X-Sig     — base64(HMAC-SHA256(method + "|" + pathAndQuery + "|" + ts))
 *   X-Ver     — the app's version code
 */
class HmacSigningInterceptor(private val context: Context) : Interceptor {

    // Derived members are lazy, so nothing is read while the interceptor is constructed.
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE)
    }

    private val deviceId: String by lazy {
        // The first use makes a UUID and stores it, and later calls and later launches reuse it.
        // apply() writes in the background, so the id is in memory before it reaches disk.
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }

    private val secretKey: SecretKeySpec? by lazy {
        val raw = NativeKey.feedKeySafe
        // A key shorter than 8 characters gives null, and requests then go out unsigned.
        if (raw.length < 8) null
        else SecretKeySpec(raw.toByteArray(Charsets.UTF_8), "HmacSHA256")
    }

    private val versionCode: String by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (_: Throwable) {
            "0"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // API hosts and the host of the configured base URL are signed;
        // any other request passes through unsigned. A malformed base URL
        // only disables the base-URL match.
        val resolverHost = try {
            ApiConfig.baseUrl().trim()
                .removePrefix("https://").removePrefix("http://")
                .substringBefore('/').substringBefore(':')
                .lowercase(Locale.ROOT).takeIf { it.isNotBlank() }
        } catch (_: Throwable) {
            null
        }
        val isResolver = SecureHosts.isApiHost(original.url.host) ||
            (resolverHost != null &&
                original.url.host.lowercase(Locale.ROOT) == resolverHost)
        if (!isResolver) return chain.proceed(original)

        val secret = secretKey ?: return chain.proceed(original)

        // The timestamp is in whole seconds, and the same value goes into both the signature and
        // the X-Ts header.
        val ts = (System.currentTimeMillis() / 1000).toString()
        val pathAndQuery =
            original.url.encodedPath + (original.url.encodedQuery?.let { "?$it" } ?: "")
        val toSign = "${original.method}|$pathAndQuery|$ts"
        val sig = try {
            // A new Mac is made for each call because Mac instances aren't thread-safe.
            val mac = Mac.getInstance("HmacSHA256").apply { init(secret) }
            val out = mac.doFinal(toSign.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(out, Base64.NO_WRAP)
        } catch (_: Throwable) {
            // Signing failures fall through unsigned
            return chain.proceed(original)
        }

        // header() replaces any earlier value of the same name, so a request signed twice carries
        // one set of headers.
        val signed = original.newBuilder()
            .header("X-Dev-Id", deviceId)
            .header("X-Ts", ts)
            .header("X-Sig", sig)
            .header("X-Ver", versionCode)
            .build()
        return chain.proceed(signed)
    }
}
