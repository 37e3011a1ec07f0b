package com.weldetor.tv.embed

import android.net.Uri
import java.net.URLEncoder

/** Facebook video pages are played through Facebook's video plugin page, which the sniffer can read. */
object FacebookEmbed {
    fun isFacebookUrl(url: String): Boolean {
        val host = runCatching { Uri.parse(url.trim()).host }.getOrNull()?.lowercase() ?: return false
        return host == "fb.watch" || host == "facebook.com" || host.endsWith(".facebook.com")
    }

    fun toPluginUrl(url: String): String =
        "https://www.facebook.com/plugins/video.php?href=${URLEncoder.encode(url.trim(), "UTF-8")}&show_text=false&autoplay=true"
}
