package app.player

import com.weldetor.tv.player.IptvMatchResolver
import androidx.media3.exoplayer.ExoPlayer

/**
 * Refreshes the resolved IPTV stream for [parsedRef] on [playback], using its
 * expiry time [expiresAt].
 */
class IptvRefreshTask(
    private val playback: ExoPlayer,
    private val parsedRef: IptvMatchResolver.ParsedRef,
    private val expiresAt: Long,
) {
    /**
     * Launched in the scope passed to ResolveLinkTask.run, so that scope's lifetime bounds this
     * refresh.
     */
    suspend fun run() {
        PlayerHelper.refreshIptvStream(playback, parsedRef, expiresAt)
    }
}
