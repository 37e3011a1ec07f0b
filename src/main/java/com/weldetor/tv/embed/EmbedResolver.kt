/*
 * Turns an embed page into a playable stream URL with the headers needed to fetch it, by loading
 * the page in a hidden 1x1 WebView and watching the network requests it issues. sniff drives the
 * work on the main thread, and its shouldInterceptRequest hook blocks ads, takes the first .m3u8
 * or .mpd request as the result, and keeps up to eight recent non-static requests as candidates.
 * If a media segment appears before any manifest, resolveDisguisedPlaylist probes those candidates
 * over HTTP for an HLS signature. A shared AtomicBoolean lets the suspended coroutine resume at
 * most once, and cleanup tears the WebView down after success, timeout or failure.
 */
package com.weldetor.tv.embed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Resolves an embed page to a playable stream URL plus the request headers
 * its host expects, by loading the page in a tiny WebView and capturing the
 * media requests it makes.
 */
object EmbedResolver {
    private const val TAG = "EmbedResolver"

    /**
     * Upper bound on a whole sniff; when it elapses, withTimeoutOrNull cancels the suspended wait
     * and sniff returns null.
     */
    private const val SNIFF_TIMEOUT_MS = 20_000L
    /**
     * Declared without private, so it is visible outside this object. It clicks at most 8 elements
     * whose trimmed text is at most 22 characters and matches the pattern, then clicks every
     * element matching the listed player selectors and mutes and plays every video, with each
     * click wrapped so one failure does not stop the rest.
     */
    const val AUTOCLICK_JS =
        "(function(){" +
        // Click controls whose visible text reads like a play action or a numbered server/link choice
        "try{var rx=/(play|watch live|start|click to play|click here|(player|server|link|stream|channel|live|source|mirror|option) ?-? ?\\d)/i;" +
        "var ns=document.querySelectorAll('button,a,div,span,li,p');var n=0;" +
        "for(var i=0;i<ns.length&&n<8;i++){var e=ns[i];var t=(e.innerText||e.textContent||'').trim();" +
        "if(t&&t.length<=22&&rx.test(t)){try{e.click();n++;}catch(x){}}}" +
        // And the usual player chrome buttons
        "['.jw-icon-display','.vjs-big-play-button','.play-button','#player','.player','.play'].forEach(function(s){" +
        "try{document.querySelectorAll(s).forEach(function(e){try{e.click();}catch(x){}});}catch(x){}});" +
        "document.querySelectorAll('video').forEach(function(v){try{v.muted=true;v.play();}catch(x){}});" +
        "}catch(x){}})();"

    // Desktop Chrome user agent for the WebView and for replaying captured requests.
    private const val DESKTOP_UA =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/136.0.0.0 Safari/537.36"

    // Removes the `sandbox` attribute so cross-origin iframe sources can load.
    private const val STRIP_SANDBOX_JS =
        "(function(){function s(){document.querySelectorAll('iframe[sandbox]')" +
        ".forEach(function(f){f.removeAttribute('sandbox');});}s();" +
        "try{new MutationObserver(s).observe(document.documentElement," +
        "{childList:true,subtree:true,attributes:true,attributeFilter:['sandbox']});}catch(e){}})();"

    // File extensions that mark a direct media URL or manifest.
    private val MEDIA_EXT = Regex(
        """\.(m3u8|m3u|mf|mpd|mp4|ts|mkv|webm|flv|m4a|aac|mp3)(\?|#|$)""",
        RegexOption.IGNORE_CASE,
    )

    // Media segment extensions.
    private val SEGMENT_EXT = Regex(
        """\.(ts|m4s|aac|fmp4)(\?|#|$)""",
        RegexOption.IGNORE_CASE,
    )

    // Static assets that are never kept as playlist candidates.
    private val STATIC_EXT = Regex(
        """\.(js|css|png|jpe?g|gif|svg|ico|woff2?|ttf|webp|mp4|woff|json|html?|gz|map)(\?|#|$)""",
        RegexOption.IGNORE_CASE,
    )

    // Headers for replaying a captured request: desktop UA, referer/origin and the WebView's cookies.
    internal fun buildHeaders(request: WebResourceRequest, url: String, pageUrl: String?): Map<String, String
    > {
        // The desktop user agent is always set; Referer, Origin and Cookie are added only when a
        // value is available.
        val headers = mutableMapOf("User-Agent" to DESKTOP_UA)
        (request.requestHeaders["Referer"] ?: request.requestHeaders["referer"] ?: pageUrl)
            ?.takeIf { it.isNotBlank() }
            ?.let { ref ->
                headers["Referer"] = ref
                runCatching {
                    val u = Uri.parse(ref)
                    if (u.scheme != null && u.host != null) headers["Origin"] = "${u.scheme}://${u.host}"
                }
            }
        // Runs after the derived value, so an Origin the request itself carried overrides it.
        request.requestHeaders["Origin"]?.let { headers["Origin"] = it }

        // Cookies are looked up for the captured URL rather than the page, so they are the ones
        // the WebView holds for that host.
        CookieManager.getInstance().getCookie(url)
            ?.takeIf { it.isNotBlank() }
            ?.let { headers["Cookie"] = it }
        return headers
    }

    // A media segment by extension, or an `/hls/` path containing a "-".
    internal fun isSegment(url: String): Boolean {
        // Query and fragment are cut so the /hls/ test sees only the path; the regex runs on the
        // full URL but itself requires the extension to end at ?, # or the end.
        val path = url.substringBefore('?').substringBefore('#').lowercase()
        return SEGMENT_EXT.containsMatchIn(url) || ("/hls/" in path && "-" in path)
    }

    // Probe the most likely candidates (registrable domain already matching
    // the segment's own host ranked first) and accept the first one that
    // looks like a real HLS playlist.
    internal fun resolveDisguisedPlaylist(
        candidates: List<Pair<String, Map<String, String>>>,
        segmentUrl: String,
    ): Pair<String, Map<String, String>>? {
        val segDomain = baseDomain(segmentUrl)
        // Copied under the list's own lock because the WebView's request thread may still be
        // adding to it.
        val snapshot = synchronized(candidates) { ArrayList(candidates) }
        // Sorting on a Boolean descending puts same-domain candidates first; the sort is stable,
        // so newest-first order holds within each group, and at most five are probed one after
        // another.
        return snapshot
            .sortedByDescending { baseDomain(it.first) == segDomain }
            .take(5)
            .firstNotNullOfOrNull { (url, headers) ->
                val ok = runCatching {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    try {
                        // Each probe may wait up to 1.5 s to connect and 1.5 s per read, so five
                        // slow candidates can block the calling thread for many seconds.
                        conn.connectTimeout = 1_500
                        conn.readTimeout = 1_500
                        conn.instanceFollowRedirects = true
                        headers.forEach { (k, v) -> runCatching { conn.setRequestProperty(k, v) } }
                        // Identity encoding keeps the body uncompressed so its raw bytes can be
                        // searched for the playlist header.
                        conn.setRequestProperty("Accept-Encoding", "identity")
                        // Reading contentType opens the connection; any exception here or below is
                        // caught by runCatching and counts as not a playlist.
                        val ct = conn.contentType?.lowercase().orEmpty()
                        val looksHls = "mpegurl" in ct || "vnd.apple" in ct || "x-mpegurl" in ct
                        // Reads until the 512-byte buffer is full or the stream ends, looping
                        // because one read may return fewer bytes than asked.
                        val bodyHasSignature = conn.inputStream.use { stream ->
                            val buf = ByteArray(512)
                            var read = 0
                            while (read < buf.size) {
                                val n = stream.read(buf, read, buf.size - read)
                                if (n <= 0) break
                                read += n
                            }
                            // The bytes are decoded with the platform default charset; the
                            // signature only has to occur somewhere in the first 512 bytes.
                            read > 0 && String(buf, 0, read).contains("#EXTM3U")
                        }
                        // Either a playlist content type or the body signature is enough to accept
                        // the candidate.
                        looksHls || bodyHasSignature
                    } finally {
                        // In finally, so the connection is released even when reading throws.
                        runCatching { conn.disconnect() }
                    }
                }.getOrDefault(false)
                if (ok) {
                    Log.d(TAG, "disguised playlist resolved: $url")
                    url to headers
                } else null
            }
    }

    /**
     * Keeps the last two host labels, e.g. cdn1.video.example.com gives example.com, while a host
     * under a two-part suffix such as a.b.co.uk gives only co.uk.
     */
    internal fun baseDomain(url: String): String {
        val host = runCatching { Uri.parse(url).host }.getOrNull().orEmpty()
        return host.split('.').takeLast(2).joinToString(".")
    }

    // "hls" for .m3u8, "dash" for .mpd, otherwise null.
    internal fun streamKind(streamUrl: String): String? {
        // Only the path's ending decides, so a.m3u8?token=1 is hls while a.m3u8.php is neither.
        val path = streamUrl.substringBefore('?').substringBefore('#').lowercase()
        return when {
            path.endsWith(".m3u8") -> "hls"
            path.endsWith(".mpd") -> "dash"
            else -> null
        }
    }

    fun isEmbedUrl(rawUrl: String, kind: String?): Boolean {
        // Anything after the first | is dropped and case is ignored before the checks.
        val url = rawUrl.substringBefore("|").trim().lowercase()
        if (!url.startsWith("http")) return false
        // A direct media/manifest link is played as-is — never web-resolved.
        if (MEDIA_EXT.containsMatchIn(url)) return false
        // A blank kind is not null, so it reaches the set check and, being absent from it, counts
        // as an embed.
        val k = kind?.trim()?.lowercase() ?: return true // no kind: a page → resolve
        // The listed kinds are played directly; any other kind is treated as a page to resolve.
        return k !in setOf("direct", "youtube", "twitter", "hls", "mp4", "mpd", "dash", "m3u8")
    }

    fun isHls(streamUrl: String): Boolean = streamKind(streamUrl) == "hls"

    /**
     * Runs on the main thread, where the WebView is created and driven; returns null on timeout or
     * on any error other than cancellation.
     */
    @SuppressLint("SetJavaScriptEnabled")
    suspend fun sniff(context: Context, pageUrl: String): EmbedResult? =
        withContext(Dispatchers.Main) {
            val page = pageUrl.substringBefore("|").trim()
            val activity = context as? Activity
            // Without an Activity there is no content view, so the WebView loads the page without
            // being attached to any layout.
            val contentView = activity?.findViewById<ViewGroup>(android.R.id.content)
            var webView: WebView? = null
            // Holds the latest started page URL, used as the fallback Referer when a request
            // carries none.
            val lastPageUrl = AtomicReference(page)
            // Set by whichever path captures a stream first, which keeps cont.resume to a single
            // call.
            val captured = AtomicBoolean(false)
            val candidates = Collections.synchronizedList(mutableListOf<Pair<String, Map<String, String>>>())
            // Lets the disguised-playlist probe run only for the first segment seen.
            val playlistTried = AtomicBoolean(false)

            // Detaches and destroys the sniffing WebView.
            fun cleanup() {
                webView?.let {
                    try {
                        it.stopLoading()
                        // A plain client replaces this sniff's handlers so no further callbacks
                        // reach them before destroy.
                        it.webViewClient = WebViewClient()
                        it.webChromeClient = null
                        contentView?.removeView(it)
                        it.destroy()
                    } catch (ignored: Throwable) {
                    }
                }
            }

            try {
                withTimeoutOrNull(SNIFF_TIMEOUT_MS) {
                    // Resumed only from shouldInterceptRequest; if nothing is captured it stays
                    // suspended until the timeout cancels it.
                    suspendCancellableCoroutine<EmbedResult> { cont ->
                        val wv = WebView(context)
                        webView = wv

                        with(wv.settings) {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            // Allowing playback without a gesture lets a player start, and so
                            // request its manifest, on its own.
                            mediaPlaybackRequiresUserGesture = false
                            userAgentString = DESKTOP_UA
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                            cacheMode = WebSettings.LOAD_NO_CACHE

                            // Together with onCreateWindow returning false, this stops pages from
                            // opening extra windows.
                            javaScriptCanOpenWindowsAutomatically = false
                            setSupportMultipleWindows(false)
                        }

                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        // Third-party cookies are accepted so embedded iframes from other hosts
                        // can keep their sessions.
                        cookieManager.setAcceptThirdPartyCookies(wv, true)

                        wv.webChromeClient = object : WebChromeClient() {
                            override fun onCreateWindow(
                                view: WebView?,
                                isDialog: Boolean,
                                isUserGesture: Boolean,
                                resultMsg: Message?,
                            ): Boolean = false

                            // Every JS dialog (alert, confirm, prompt, beforeunload) is cancelled
                            // at once so none can hold the page waiting for input.
                            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                                result?.cancel()
                                return true
                            }

                            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                                result?.cancel()
                                return true
                            }

                            override fun onJsPrompt(
                                view: WebView?,
                                url: String?,
                                message: String?,
                                defaultValue: String?,
                                result: JsPromptResult?,
                            ): Boolean {
                                result?.cancel()
                                return true
                            }

                            override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                                result?.cancel()
                                return true
                            }
                        }

                        wv.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                                val scheme = request.url.scheme?.lowercase()
                                // Http and https navigations load here; any other scheme is
                                // consumed and never opened.
                                if (scheme == "http" || scheme == "https") return false
                                return true // only http(s) navigations load in the WebView
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                // Runs after each finished page, and its MutationObserver also
                                // strips sandbox from iframes added later.
                                view?.evaluateJavascript(STRIP_SANDBOX_JS, null)
                            }

                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                if (url != null && url.isNotBlank()) lastPageUrl.set(url)
                            }

                            override fun shouldInterceptRequest(
                                view: WebView,
                                request: WebResourceRequest,
                            ): WebResourceResponse? {
                                // This hook is called off the main thread, which is why the shared
                                // state uses atomics and a synchronized list.
                                val url = request.url.toString()

                                if (AdBlocker.isAd(url)) return AdBlocker.blockedResponse()

                                // A manifest request: capture it as the stream.
                                val kind = streamKind(url)
                                // compareAndSet lets only the first manifest win when several
                                // arrive at once; the request itself still loads normally.
                                if (kind != null && captured.compareAndSet(false, true)) {
                                    val headers = buildHeaders(request, url, lastPageUrl.get())
                                    if (cont.isActive) cont.resume(EmbedResult(url, headers))
                                    return null
                                }

                                // First segment without a seen manifest: look for the playlist among earlier requests.
                                if (!captured.get() && isSegment(url) && playlistTried.compareAndSet(false, true)) {
                                    // Blocking HTTP probes run here on the request thread, so this
                                    // segment request waits for them; a found playlist is reported
                                    // with true as the third argument, unlike the direct capture.
                                    resolveDisguisedPlaylist(candidates, url)?.let { (playlistUrl, playlistHeaders) ->
                                        if (captured.compareAndSet(false, true) && cont.isActive) {
                                            cont.resume(EmbedResult(playlistUrl, playlistHeaders, true))
                                        }
                                    }
                                    // Returned whether or not a playlist was found; later segments
                                    // skip the probe because playlistTried is already set.
                                    return null
                                }

                                // Candidates are http requests made before capture that are
                                // neither segments nor static assets; since .mp4 is in STATIC_EXT,
                                // mp4 URLs are never candidates.
                                if (
                                    !captured.get() &&
                                    url.startsWith("http") &&
                                    !isSegment(url) &&
                                    !STATIC_EXT.containsMatchIn(url)
                                ) {
                                    val h = buildHeaders(request, url, lastPageUrl.get())
                                    synchronized(candidates) {
                                        // Newest request first; keep at most 8 candidates.
                                        candidates.add(0, url to h)
                                        // For example the ninth request is inserted at index 0 and
                                        // the oldest, now at index 8, is removed.
                                        while (candidates.size > 8) candidates.removeAt(candidates.size - 1)
                                    }
                                }
                                // Returning null lets the WebView load the request itself.
                                return null
                            }
                        }

                        if (contentView != null) {
                            // A 1x1 size keeps the page attached to the layout while taking almost
                            // no visible space.
                            contentView.addView(wv, FrameLayout.LayoutParams(1, 1))
                        }
                        wv.loadUrl(page)

                        // Autoclick is injected 4 s and 9 s after loading starts, each time only
                        // if no stream has been captured yet.
                        val ticks = listOf(4_000L, 9_000L)
                        for (delay in ticks) {
                            wv.postDelayed({
                                if (!captured.get()) {
                                    try {
                                        wv.evaluateJavascript(AUTOCLICK_JS, null)
                                    } catch (ignored: Throwable) { /* WebView torn down */ }
                                }
                            }, delay)
                        }
                    }
                }.also { result ->
                    if (result == null) Log.w(TAG, "sniff timed out / failed for $page")
                    else Log.d(TAG, "sniffed ${result.streamUrl} (${result.headers.size} headers)")
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation of the caller still propagates; the timeout itself is
                // absorbed by withTimeoutOrNull and yields null.
                throw e
            } catch (e: Throwable) {
                // Any other failure, such as WebView creation throwing, is logged and turned into
                // a null result.
                Log.w(TAG, "sniff error: ${e.message}")
                null
            } finally {
                // Runs on every exit path, including cancellation, so the WebView is always
                // detached and destroyed.
                cleanup()
            }
        }
}
