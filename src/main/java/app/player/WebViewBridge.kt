package app.player

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewBridge(
    private val streamFound: AtomicBoolean,
    private val playerViewModel: PlayerViewModel,
    private val viewmodel: String,
    private val webView: WebView,
    private val userId: AtomicBoolean,
    private val gameId: String,
    private val isDoubleTapDeferral: String
) {
    /**
     * Called from page JavaScript on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    fun onStreamSrc(src: String) {
        // Empty, the literal "null", blob: and data: sources are dropped. Only ones starting with
        // http are handed on.
        if (src.isEmpty() || src == "null" || src.startsWith("blob:") || src.startsWith("data:")) return
        val lower = src.lowercase()
        // Ad and tracking sources are ignored
        if (lower.contains("doubleclick") || lower.contains("googleadservices") || lower.contains("2mdn.net") ||
            lower.contains("googlesyndication") || lower.contains("imasdk.googleapis")) return

        if (src.startsWith("http")) {
            CoroutineScope(Dispatchers.Main).launch(
                block = StreamSrcCoroutine(
                    src,
                    streamFound,
                    playerViewModel,
                    viewmodel,
                    webView,
                )
            )
        }
    }

    @JavascriptInterface
    fun onVideoSrc(src: String) {
        if (src.isEmpty() || src == "null" || src.startsWith("blob:")) return
        val lower = src.lowercase()
        // Accepted only if the lowercased source contains one of these media markers. data: is not
        // filtered here.
        if (lower.contains("m3u8") || lower.contains(".mpd") || lower.contains(".ts") ||
            lower.contains(".mp4") || lower.contains(".mkv")) {
            CoroutineScope(Dispatchers.Main).launch(
                block = StreamSrcCoroutine(
                    src,
                    streamFound,
                    playerViewModel,
                    viewmodel,
                    webView,
                )
            )
        }
    }

    @JavascriptInterface
    fun onEmbedUrl(src: String) {
        // Ignored once a stream has been found.
        if (src.isEmpty() || streamFound.get()) return
        // Only the first embed URL is handled
        if (!userId.compareAndSet(false, true)) return

        // Runs on the main thread after 5 s, with the same streamFound flag, which may have been
        // set during the wait.
        Handler(Looper.getMainLooper()).postDelayed(
            EmbedUrlRunnable(
                streamFound,
                webView,
                src,
                gameId,
                isDoubleTapDeferral
            ), 5000
        )
    }
}
