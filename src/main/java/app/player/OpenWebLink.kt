package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Plays a web page's stream ("*w" links): the page loads in a hidden WebView whose requests and
 * media elements are watched (StreamSnifferClient, WebViewBridge); the first stream found plays.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun openWebLink(url: String, context: Context, viewModel: PlayerViewModel) {
    val found = AtomicBoolean(false)
    val webView = WebView(context)
    with(webView.settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        mediaPlaybackRequiresUserGesture = false
    }
    val page = Uri.parse(url)
    val origin = "${page.scheme}://${page.host}"
    webView.webViewClient = StreamSnifferClient(found, viewModel, url, webView)
    webView.addJavascriptInterface(WebViewBridge(found, viewModel, url, webView, AtomicBoolean(false), url, origin), "AndroidBridge")
    webView.loadUrl(url)
}

/** A manifest request seen by StreamSnifferClient: played with that request's own headers. */
class StreamFoundRunnable(
    private val webView: WebView,
    private val viewModel: PlayerViewModel,
    private val streamUrl: String,
    private val pageUrl: String,
    private val headers: Map<String, String>,
    private val finished: AtomicBoolean,
) : Runnable {
    override fun run() {
        val withReferer = if (headers.keys.any { it.equals("Referer", ignoreCase = true) }) headers else headers + ("Referer" to pageUrl)
        PlayerHelper.startPlayback(webView, viewModel, streamUrl, "", withReferer, finished)
    }
}

/** A stream URL reported by the page's script: played with the page as referrer. */
class StreamSrcCoroutine(
    private val src: String,
    private val streamFound: AtomicBoolean,
    private val viewModel: PlayerViewModel,
    private val pageUrl: String,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerHelper.startPlayback(webView, viewModel, src, "", mapOf("Referer" to pageUrl), streamFound)
    }
}

/** An embedded player's frame: opened in the same WebView when no stream showed up on the page. */
class EmbedUrlRunnable(
    private val streamFound: AtomicBoolean,
    private val webView: WebView,
    private val embedUrl: String,
    private val referer: String,
    private val origin: String,
) : Runnable {
    override fun run() {
        if (streamFound.get()) return
        webView.loadUrl(embedUrl, mapOf("Referer" to referer, "Origin" to origin))
    }
}
