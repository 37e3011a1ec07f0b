package com.weldetor.tv.core.network

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.security.Obfuscated

/**
 * Resolves the API base URL. Tries the repository config value, then the
 * Firebase Remote Config value, then the fallback URL, then the inert placeholder.
 */
object ApiConfig {

    val FALLBACK_URL: String get() = Obfuscated.primaryUrl

    /** The CDN root, returned (as [cdnUrl]) when no other candidate starts with "http". */
    private const val INERT_PLACEHOLDER = "https://cdn.jsdelivr.net/"

    /**
     * Root of the CDN that serves the config mirror and the feed copies. The JVM property
     * `weldetor.cdn_url` points it at another host (tests and the start command use the backend
     * stand-in).
     */
    val cdnUrl: String
        get() = System.getProperty("weldetor.cdn_url")?.takeIf { it.startsWith("http") }?.let(::ensureSlash)
            ?: INERT_PLACEHOLDER

    private fun ensureSlash(s: String): String = if (s.endsWith("/")) s else "$s/"

    fun baseUrl(): String {
        // If reading a source throws, that source is skipped just like a value that doesn't start
        // with "http".
        runCatching {
            val v = ConfigRepository.getConfig().api_base_url.trim()
            if (v.startsWith("http")) return ensureSlash(v)
        }
        runCatching {
            val v = FirebaseRemoteConfig.getInstance().getString("api_base_url").trim()
            if (v.startsWith("http")) return ensureSlash(v)
        }
        val fallback = FALLBACK_URL
        // cdnUrl already ends with a slash.
        return if (fallback.startsWith("http")) ensureSlash(fallback) else cdnUrl
    }
}
