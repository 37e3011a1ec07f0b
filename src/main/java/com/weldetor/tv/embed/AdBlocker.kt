package com.weldetor.tv.embed

import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.util.Locale

/**
 * Ad blocker for web players. Any request whose URL matches a tracker/ad substring
 * is answered with an empty body so it never loads.
 */
object AdBlocker {

    /** Substrings we always block; lightweight built-in baseline. */
    private val BUILT_IN = listOf(
        "doubleclick", "googlesyndication", "google-analytics", "googletagmanager",
        "histats.com", "amung.us", "popads", "popcash", "propellerads", "adsterra",
        "aclib", "exoclick", "juicyads", "hilltopads", "onclicka.com", "taboola",
        "outbrain", "awistats", "popmonetizer", "/ads/", "popunder", "clickadu",
    )

    /** Extra hosts from the remote config (substring match too). Thread-safe swap. */
    @Volatile private var extraHosts: List<String> = emptyList()

    /**
     * Entries are lowercased once here, to match the lowercased URL in isAd. Each call replaces
     * the whole list.
     */
    fun setExtraHosts(hosts: List<String>) { extraHosts = hosts.map { it.lowercase(Locale.ROOT) } }

    /** True when [url] is an ad/tracker request that should be blocked. */
    fun isAd(url: String): Boolean {
        // Locale.ROOT keeps matching case-insensitive regardless of device locale.
        val u = url.lowercase(Locale.ROOT)
        if (BUILT_IN.any { u.contains(it) }) return true
        // Blank entries are skipped because contains("") is true for every URL and would block
        // everything.
        return extraHosts.any { it.isNotBlank() && u.contains(it) }
    }

    /** Empty response used to swallow a blocked request. */
    fun blockedResponse(): WebResourceResponse =
        WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
}
