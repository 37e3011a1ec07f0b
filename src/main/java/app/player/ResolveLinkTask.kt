/*
 * Plays one link by trying these paths in order: an IPTV reference, a Facebook or embed page, a
 * link typed "w", then a direct URL that may carry headers and DRM options. Each path returns once
 * it has handled the link, so each call takes only one path. The code relies on shared
 * PlayerHelper state: lastRefreshTime, request headers applied before a source is built, the
 * progress views and httpDataSourceFactory. A failed IPTV resolve is passed to the view model's
 * tryNextLink and is not rethrown.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.weldetor.tv.embed.EmbedConfig
import com.weldetor.tv.embed.EmbedResolver
import com.weldetor.tv.embed.FacebookEmbed
import com.weldetor.tv.player.IptvMatchResolver
import com.weldetor.tv.player.model.LinkItem
import com.weldetor.tv.player.video.dataSourceFactoryTwitter
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.MediaSourceFactories

/**
 * Resolves [link] into a playable source and starts it on [exoPlayer]: IPTV
 * references, Facebook and embed hosts, web links, DRM schemes and plain URLs.
 * A failed IPTV resolve moves on to the next link. The scope passed to [run]
 * launches the IPTV refresh job.
 */
class ResolveLinkTask(
    private val exoPlayer: ExoPlayer,
    private val link: LinkItem,
    private val context: Context,
    private val viewModel: PlayerViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Cleared on every call, before any path runs.
        PlayerHelper.lastRefreshTime = 0L
        val playback = exoPlayer
        playback.setPlayWhenReady(true)

        // IPTV references are resolved to a direct stream at play time.
        val iptvRef = IptvMatchResolver.parse(link.url)
        if (iptvRef != null) {
            try {
                val stream = IptvMatchResolver.resolve(iptvRef)
                PlayerHelper.applyRequestHeaders(stream.headers)
                val mediaSource = PlayerHelper.buildMediaSource(Uri.parse(stream.url), null)
                playback.setMediaSource(mediaSource)
                // Restarts at the default position of the current item, so no position from the
                // previous source is reused.
                exoPlayer.seekToDefaultPosition(playback.getCurrentMediaItemIndex())
                playback.prepare()
                playback.setPlayWhenReady(true)
                // A stream with an expiry time gets a refresh job in the caller's scope.
                stream.expiresAt?.let { expiresAt ->
                    scope.launch {
                        // The job runs in the caller's scope, so run returns without waiting for
                        // it, and cancelling that scope stops it.
                        IptvRefreshTask(playback, iptvRef, expiresAt).run()
                    }
                }
            } catch (e: Throwable) {
                android.util.Log.w(
                    "VPLAYER",
                    "iptv resolve failed for ${iptvRef.provider}:${iptvRef.cid}: ${e.message}",
                )
                // Any failure while resolving or setting up the stream is logged and sent on to
                // the next link.
                viewModel.tryNextLink()
            }
            // Returns on both success and failure, so an IPTV link never reaches the other paths.
            return
        }

        val parts = link.url.replace("%7C", "|").split("*")
        val type = if (parts.size > 1) parts[1] else ""
        val finalUrl = parts[0]
        // An explicit type after "*" wins. Without one, a link whose type is "twitter" in any case
        // gets "t".
        val ttype = type.ifEmpty { if (link.type.lowercase() == "twitter") "t" else "" }

        // Facebook and embed hosts: sniff the stream from the page, else open it in the WebView.
        val cleanUrlForBottomSection = finalUrl.substringBefore("|")
        // Type "w" skips embed detection even for Facebook or embed hosts. Detection is done on
        // the URL with its "|" suffix removed.
        if (ttype != "w" && (FacebookEmbed.isFacebookUrl(cleanUrlForBottomSection) || EmbedResolver.isEmbedUrl(cleanUrlForBottomSection, link.type))) {
            val isFb = FacebookEmbed.isFacebookUrl(cleanUrlForBottomSection)
            val sniffUrl = if (isFb) FacebookEmbed.toPluginUrl(cleanUrlForBottomSection) else cleanUrlForBottomSection

            // Non-Facebook embeds configured for "render" mode open straight in the WebView.
            if (!isFb && EmbedConfig.modeFor(cleanUrlForBottomSection) == "render") {
                com.weldetor.tv.embed.EmbedWebViewActivity.start(context, sniffUrl)
                return
            }

            // Errors from showing the views are swallowed, so sniffing still goes ahead.
            runCatching {
                PlayerHelper.progressBar.visibility = View.VISIBLE
                PlayerHelper.connectingText.visibility = View.VISIBLE
            }
            val res = EmbedResolver.sniff(context, sniffUrl)
            // Facebook results play whatever their URL is. Other hosts play only when the URL is
            // HLS or forceHls is set. A null result falls through to the WebView.
            if (res != null && (isFb || EmbedResolver.isHls(res.streamUrl) || res.forceHls)) {
                PlayerHelper.applyRequestHeaders(res.headers)
                val mediaSource = PlayerHelper.buildMediaSource(Uri.parse(res.streamUrl), null)
                playback.setMediaSource(mediaSource)
                exoPlayer.seekToDefaultPosition(playback.getCurrentMediaItemIndex())
                playback.prepare()
                playback.setPlayWhenReady(true)
            } else {
                // The views are hidden because playback moves to the WebView instead of the
                // player.
                runCatching {
                    PlayerHelper.progressBar.visibility = View.GONE
                    PlayerHelper.connectingText.visibility = View.GONE
                }
                com.weldetor.tv.embed.EmbedWebViewActivity.start(context, sniffUrl)
            }
            return
        }

        if (ttype == "w") {
            // Web links are opened after a short delay.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ openWebLink(finalUrl, context, viewModel) }, 3000)
            // Posted with a 3000 ms delay on the main looper, and run returns at once without
            // waiting.
            return
        }

        // Built from the full link URL with semicolons removed and then URL-decoded. If decoding
        // fails, the undecoded copy is kept.
        var cleanUrl = link.url.replace("%7C", "|").replace(";", "")
        try { cleanUrl = java.net.URLDecoder.decode(cleanUrl, "UTF-8") } catch (e: Throwable) {}
        var drmScheme: String? = null
        var drmData: String? = null
        var externalForcedType: String? = null
        var extraParams: Map<String, String>? = null

        // Stays the undecoded finalUrl unless one of the branches below finds "|" or a bare "&".
        var actualUrl = finalUrl

        if (cleanUrl.contains("|")) {
            val parts2 = cleanUrl.substringAfter("|", cleanUrl)
            // A null parse becomes an empty map, so every lookup below yields null.
            extraParams = PlayerHelper.parseQuery(parts2) ?: LinkedHashMap()
            actualUrl = cleanUrl.substringBefore("|")
            drmScheme = extraParams["drmScheme"]
            drmData = extraParams["drmLicense"]
            // "forcetype" takes precedence over "force_type".
            externalForcedType = extraParams["forcetype"] ?: extraParams["force_type"]
        } else if (!cleanUrl.contains("?") && cleanUrl.contains("&")) {
            val parts2 = cleanUrl.substringAfter("&", cleanUrl)
            extraParams = PlayerHelper.parseQuery(parts2) ?: LinkedHashMap()
            actualUrl = cleanUrl.substringBefore("&")
            drmScheme = extraParams["drmScheme"]
            drmData = extraParams["drmLicense"]
            externalForcedType = extraParams["forcetype"] ?: extraParams["force_type"]
        }
        // Called on every direct link, with null when neither separator was found.
        PlayerHelper.applyRequestHeaders(extraParams)

        if (ttype == "t") {
            // Type "t" always builds an HLS source over the Twitter data source factory, whatever
            // the URL extension.
            val factory = HlsMediaSource.Factory(dataSourceFactoryTwitter)
                .createMediaSource(MediaItem.fromUri(actualUrl.toUri()))
            playback.setMediaSource(factory)
        } else if (ttype == "d") {
            // If link.drm is null, no new source is set, and prepare below runs on whatever source
            // the player already has.
            link.drm?.let {
                // Throws if httpDataSourceFactory has not been set.
                val drmMediaSource = MediaSourceFactories.buildDrmMediaSource(actualUrl.toUri(), it, PlayerHelper.httpDataSourceFactory!!)
                playback.setMediaSource(drmMediaSource)
            }
        } else {
            if (drmScheme != null) {
                // Only "clearkey" with a license builds a DRM source. Any other scheme, or a
                // missing license, plays as a plain source with the forced type.
                if (drmScheme == "clearkey" && drmData != null) {
                    val drmMediaSource = MediaSourceFactories.buildDrmMediaSource(actualUrl.toUri(), drmData, PlayerHelper.httpDataSourceFactory!!)
                    playback.setMediaSource(drmMediaSource)
                } else {
                    val mediaSource = PlayerHelper.buildMediaSource(actualUrl.toUri(), externalForcedType)
                    playback.setMediaSource(mediaSource)
                }
            } else {
                val mediaSource = PlayerHelper.buildMediaSource(actualUrl.toUri(), externalForcedType)
                playback.setMediaSource(mediaSource)
            }
        }
        // This is the shared tail for the "t", "d" and plain paths, and it runs after whichever
        // source was set.
        exoPlayer.seekToDefaultPosition(playback.getCurrentMediaItemIndex())
        playback.prepare()
        playback.setPlayWhenReady(true)

    }
}
