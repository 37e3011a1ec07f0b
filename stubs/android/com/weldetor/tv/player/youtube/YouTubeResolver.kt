// Stand-in for the YouTube stream resolver, whose extractor library is not served by Maven Central.
// It recognises YouTube links; resolving them to a playable stream needs that library, so resolve
// answers null and the player keeps the link as it is.
package com.weldetor.tv.player.youtube

import android.net.Uri

object YouTubeResolver {
    fun isYouTubeUrl(url: String): Boolean {
        val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase() ?: return false
        return host == "youtu.be" || host == "youtube.com" || host.endsWith(".youtube.com")
    }

    suspend fun resolve(url: String): String? = null
}
