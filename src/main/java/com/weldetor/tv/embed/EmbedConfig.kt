package com.weldetor.tv.embed

import android.content.Context
import android.net.Uri
import android.util.Log
import com.weldetor.tv.core.network.ApiConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Remote embed config: per-host mode rules, GA measurement settings and extra ad
 * hosts. Cached in SharedPreferences and refreshed from the server on init.
 *
 * Wire shape (embed_config.json):
 * {
 *   "rules": { "<host>": { "mode": "..." } },
 *   "gaHub": { "measurementId": "...", "apiSecret": "..." },
 *   "adHosts": [ "tracker.example", ... ]
 * }
 */
object EmbedConfig {
    private const val TAG = "EmbedConfig"
    private const val PREFS = "embed_config"
    private const val KEY_JSON = "json"

    // Config lives next to the API on the shared ApiConfig base URL.
    val DEFAULT_CONFIG_URL: String
        get() = "${ApiConfig.baseUrl().trimEnd('/')}/embed_config.json"

    // A plain OkHttp client with a short timeout (the config is a tiny JSON doc).
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /** GA API secret from the remote config (null until fetched). */
    @Volatile var gaApiSecret: String? = null
        private set
    /** GA measurement id from the remote config (null until fetched). */
    @Volatile var gaMeasurementId: String? = null
        private set

    /**
     * Written from the OkHttp callback thread and read elsewhere, so the map is always swapped
     * whole.
     */
    @Volatile private var rules: Map<String, String> = emptyMap()

    /** Loads cached config, then refreshes from the server in the background. */
    fun init(context: Context, configUrl: String = DEFAULT_CONFIG_URL) {
        // The cached copy is applied synchronously, so rules exist before the network answers.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_JSON, null)?.let { applyJson(it) }
        // The callback runs later, so it keeps only the application context.
        refresh(context.applicationContext, configUrl)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun applyJson(json: String) {
        // A document that fails to parse leaves the current settings unchanged. A missing section
        // also keeps its previous value.
        runCatching {
            val o = JSONObject(json)
            o.optJSONArray("adHosts")?.let { arr ->
                val hosts = buildList {
                    for (i in 0 until arr.length()) arr.optString(i).takeIf { it.isNotBlank() }?.let { add(it) }
                }
                AdBlocker.setExtraHosts(hosts)
            }
            o.optJSONObject("rules")?.let { r ->
                val m = mutableMapOf<String, String>()
                val keys = r.keys()
                while (keys.hasNext()) {
                    val host = keys.next()
                    val mode = r.optJSONObject(host)?.optString("mode")?.takeIf { it.isNotBlank() }
                    // Keys are lowercased to match the lowercased host in modeFor.
                    if (mode != null) m[host.lowercase(Locale.ROOT)] = mode
                }
                rules = m
            }
            o.optJSONObject("gaHub")?.let { ga ->
                gaMeasurementId = ga.optString("measurementId").ifBlank { null }
                gaApiSecret = ga.optString("apiSecret").ifBlank { null }
            }
        }
    }

    private fun refresh(context: Context, url: String) {
        if (url.isBlank()) return
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "config refresh failed: ${e.message}")
            }

            // Only a successful response with a non-blank, parseable body is applied and cached.
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body?.string()
                    // A failed or empty response keeps the last cached document.
                    if (it.isSuccessful && !body.isNullOrBlank() && runCatching { JSONObject(body) }.isSuccess) {
                        applyJson(body)
                        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                            .edit().putString(KEY_JSON, body).apply()
                    }
                }
            }
        })
    }

    /** Mode configured for the URL's host, or "auto" when no rule matches. */
    @Suppress("TooGenericExceptionCaught")
    fun modeFor(url: String): String {
        val host = try {
            Uri.parse(url.substringBefore("|")).host.orEmpty()
        } catch (e: Throwable) {
            ""
        }.lowercase(Locale.ROOT)
        if (host.isBlank()) return "auto"
        // Keys match as substrings of the host. When several keys match, the first entry in map
        // order wins.
        return rules.entries.firstOrNull { host.contains(it.key) }?.value ?: "auto"
    }
}
