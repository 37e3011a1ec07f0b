/*
 * Builds a playable MediaSource for a DRM-protected stream. The drm string picks either a
 * license-server callback or a local ClearKey license assembled from hex pairs, and both feed one
 * ClearKey DrmSessionManager. The URI's inferred type then picks a DASH or HLS source that shares
 * that manager, and for DASH the first pair's key id is reformatted and handed to DashParser.
 */
package media

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import android.util.Base64
import com.weldetor.tv.player.video.DashParser

/** Media sources for ClearKey-protected streams. */
@OptIn(UnstableApi::class)
object MediaSourceFactories {

    /**
     * [drm] is either a license server URL or ClearKey pairs "kid:key[,kid:key]" in hex. DASH
     * manifests without a default_KID get the first pair's key id.
     */
    fun buildDrmMediaSource(uri: Uri, drm: String, dataSourceFactory: DefaultHttpDataSource.Factory): MediaSource {
        val pairs = drm.split(",").map { it.trim().split(":") }.filter { it.size == 2 }
        val callback = if (drm.startsWith("http", ignoreCase = true)) {
            HttpMediaDrmCallback(drm, dataSourceFactory)
        } else {
            val keys = pairs.joinToString(",") { (kid, key) -> """{"kty":"oct","kid":"${b64(kid)}","k":"${b64(key)}"}""" }
            // The local callback answers each key request with this fixed JSON key set.
            LocalMediaDrmCallback("""{"keys":[$keys],"type":"temporary"}""".toByteArray())
        }
        val drmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(callback)
        val item = MediaItem.fromUri(uri)
        return if (Util.inferContentType(uri) == C.CONTENT_TYPE_DASH) {
            // Only a 32-character kid is dashed 8-4-4-4-12 into UUID form; any other first kid, or
            // no pair at all, leaves keyId null.
            val keyId = pairs.firstOrNull()?.get(0)?.takeIf { it.length == 32 }
                ?.let { "${it.substring(0, 8)}-${it.substring(8, 12)}-${it.substring(12, 16)}-${it.substring(16, 20)}-${it.substring(20)}" }
            DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                .setManifestParser(DashParser(keyId))
                .setDrmSessionManagerProvider { drmSessionManager }
                .createMediaSource(item)
        } else {
            // Every type that is not inferred as DASH goes to the HLS factory.
            HlsMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManagerProvider { drmSessionManager }
                .createMediaSource(item)
        }
    }

    // ClearKey wants key ids and keys as unpadded base64url of their bytes
    private fun b64(hex: String): String {
        // Each two hex characters become one byte; a chunk that does not parse as hex becomes 0,
        // and an odd trailing character is read alone.
        val bytes = hex.chunked(2).map { (it.toIntOrNull(16) ?: 0).toByte() }.toByteArray()
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
