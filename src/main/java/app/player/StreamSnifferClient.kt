/*
 * Sniffs media stream addresses out of pages loaded in a WebView by two routes. On the native
 * side, requests the WebView makes are checked for a manifest-like URL, and each hit is posted to
 * the main thread as a StreamFoundRunnable carrying the URL, the page URL and the request headers.
 * After a page finishes loading, a script is injected that hooks the page's network calls and
 * media elements and polls for video sources and player iframes. The shared AtomicBoolean is only
 * read here; once it is true, request checking stops.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import java.util.concurrent.atomic.AtomicBoolean

// Watches requests for HLS/DASH manifests and injects a script that reports stream URLs to AndroidBridge.
class StreamSnifferClient(
    val finished: AtomicBoolean,
    val viewModel: PlayerViewModel,
    val pageUrl: String,
    val webView: WebView
) : WebViewClient() {
    /**
     * WebView calls this on a background thread, so nothing here touches the view directly and
     * matches are handed to the main looper instead. The method always falls through to the base
     * implementation, so the page's responses are never replaced.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Several matching requests seen before the flag becomes true each post their own
        // runnable.
        if (!finished.get()) {
            val u = request.url.toString()
            // Lowercasing serves only the match; u keeps its original case, so for an address
            // ending /Live/INDEX.M3U8?t=AbC the check sees index.m3u8 while the token AbC is
            // passed on unchanged.
            val l = u.lowercase()
            // The m3u8 test matches anywhere, including a query such as ?type=m3u8, while the DASH
            // test needs the dot of .mpd; containers the injected script also accepts, like .mp4,
            // are not caught here.
            if (l.contains("m3u8") || l.contains(".mpd")) {
                // Headers are read now, on the request thread, so the runnable gets what this
                // exact request sent, such as any Referer or Cookie entries.
                val headers = request.requestHeaders
                // A new Handler on the main looper is made per match; the runnable runs later on
                // the UI thread, after this method has returned, and is also given the finished
                // flag.
                Handler(Looper.getMainLooper()).post(
                    StreamFoundRunnable(webView, viewModel, u, pageUrl, headers, finished)
                )
            }
        }
        // The base class returns null, so WebView fetches the resource itself.
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Overridden with only the base call, so load errors get the default handling and neither stop
     * sniffing nor touch the flag.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
    }

    /**
     * Runs on the UI thread when a page load ends, which can happen more than once; the
     * window.__ahInstalled marker keeps the hooks from being stacked in one window, while a new
     * document gets a fresh install. Inside, found makes stream reporting one-shot and embedSent
     * does the same for iframe reporting. deliver resolves a possibly relative URL against the
     * page and reports it via onVideoSrc only if isStream accepts it; deliverSrc, used for a
     * video's currentSrc, accepts any http address except blob:, data: and the listed ad hosts,
     * and reports via onStreamSrc.
     */
    override fun onPageFinished(view: WebView, url: String) {
        // Each timer tick that starts with no stream found also looks for a player iframe until
        // one is sent: frames whose lowercased src contains any skip-list word are passed over,
        // the first containing a prefer keyword wins at once, and otherwise the first remaining
        // frame is kept. For a disqus frame, then a frame with /ad in its path, then one with
        // /embed/, the /embed/ frame is sent; without it, the /ad frame is sent. Matching is by
        // substring, so words like tv or play can hit inside unrelated text.
        super.onPageFinished(view, url)
        // scanJson tries its patterns in order and stops at the first that matches, handing its
        // capture to deliver, so a match that isStream rejects ends the scan; an hls value holding
        // a plain page address with no m3u8 or .mpd matches the hls pattern yet reports nothing.
        // The XHR hooks record the resolved URL at open; send reports a stream-looking URL at
        // once, otherwise waits for load and checks content type, then an #EXTM3U body, then JSON.
        // The fetch hook does the same on the response, reading a clone so the page can still
        // consume the body, and preferring resp.url after redirects.
        val js = """
            (function() {
                if (window.__ahInstalled) return;
                window.__ahInstalled = true;

                var found = false;
                var embedSent = false;

                function resolveUrl(url) {
                    if (!url) return '';
                    try { return new URL(String(url), window.location.href).href; } catch(e) { return String(url); }
                }

                function isStream(url) {
                    if (!url || url.indexOf('blob:') === 0 || url.indexOf('data:') === 0) return false;
                    var l = url.toLowerCase();
                    return l.indexOf('m3u8') !== -1 || l.indexOf('.mpd') !== -1 || l.indexOf('.mp4') !== -1 ||
                           l.indexOf('.mkv') !== -1 || l.indexOf('/hls/') !== -1 || l.indexOf('/dash/') !== -1;
                }

                function deliver(url) {
                    if (found || !url || url === 'null') return;
                    var abs = resolveUrl(url);
                    if (!isStream(abs)) return;
                    found = true;
                    AndroidBridge.onVideoSrc(abs);
                }

                function deliverSrc(cs) {
                    if (found || !cs || cs === 'null') return;
                    var abs = resolveUrl(cs);
                    if (abs.indexOf('blob:') === 0 || abs.indexOf('data:') === 0) return;
                    var l = abs.toLowerCase();
                    if (l.indexOf('doubleclick') !== -1 || l.indexOf('2mdn.net') !== -1 ||
                        l.indexOf('imasdk.googleapis') !== -1 || l.indexOf('googlesyndication') !== -1) return;
                    if (abs.indexOf('http') === 0) { found = true; AndroidBridge.onStreamSrc(abs); }
                }

                function scanJson(text) {
                    if (!text || found) return;
                    var patterns = [
                        /"file"\s*:\s*"(https?:[^"]+m3u8[^"]*)"/i,
                        /"file"\s*:\s*"(https?:[^"]+\.mpd[^"]*)"/i,
                        /"src"\s*:\s*"(https?:[^"]+m3u8[^"]*)"/i,
                        /"source"\s*:\s*"(https?:[^"]+m3u8[^"]*)"/i,
                        /"url"\s*:\s*"(https?:[^"]+m3u8[^"]*)"/i,
                        /"hls"\s*:\s*"(https?:[^"]+)"/i,
                        /"stream"\s*:\s*"(https?:[^"]+)"/i,
                        /"manifestUrl"\s*:\s*"(https?:[^"]+)"/i,
                        /"(https?:\/\/[^"]{10,}m3u8[^"]*)"/i,
                        /"(https?:\/\/[^"]{10,}\.mpd[^"]*)"/i
                    ];
                    for (var pi = 0; pi < patterns.length; pi++) {
                        var pm = text.match(patterns[pi]);
                        if (pm) { deliver(pm[1]); return; }
                    }
                }

                var oxOpen = XMLHttpRequest.prototype.open;
                var oxSend = XMLHttpRequest.prototype.send;
                XMLHttpRequest.prototype.open = function(method, url) {
                    try { this._u = url ? new URL(String(url), window.location.href).href : ''; }
                    catch(e) { this._u = url ? String(url) : ''; }
                    return oxOpen.apply(this, arguments);
                };
                XMLHttpRequest.prototype.send = function() {
                    var self = this;
                    if (isStream(self._u)) {
                        deliver(self._u);
                    } else {
                        this.addEventListener('load', function() {
                            if (found) return;
                            try {
                                var ct = self.getResponseHeader('content-type') || '';
                                if (ct.indexOf('mpegurl') !== -1 || ct.indexOf('m3u8') !== -1 ||
                                    ct.indexOf('dash') !== -1) {
                                    deliver(self._u);
                                } else if (self.responseText) {
                                    if (self.responseText.indexOf('#EXTM3U') !== -1) {
                                        deliver(self._u);
                                    } else {
                                        scanJson(self.responseText);
                                    }
                                }
                            } catch(e) {}
                        });
                    }
                    return oxSend.apply(this, arguments);
                };

                var oFetch = window.fetch;
                if (oFetch) {
                    window.fetch = function(input, init) {
                        var rawUrl = typeof input === 'string' ? input
                                   : (input && input.url ? String(input.url) : '');
                        var url = resolveUrl(rawUrl);
                        if (isStream(url)) { deliver(url); return oFetch.apply(this, arguments); }
                        return oFetch.apply(this, arguments).then(function(resp) {
                            if (found) return resp;
                            try {
                                var ct = resp.headers.get('content-type') || '';
                                if (ct.indexOf('mpegurl') !== -1 || ct.indexOf('m3u8') !== -1 ||
                                    ct.indexOf('dash') !== -1) {
                                    deliver(resp.url || url);
                                } else {
                                    resp.clone().text().then(function(t) {
                                        if (t.indexOf('#EXTM3U') !== -1) deliver(resp.url || url);
                                        else scanJson(t);
                                    }).catch(function() {});
                                }
                            } catch(e) {}
                            return resp;
                        });
                    };
                }

                try {
                    var desc = Object.getOwnPropertyDescriptor(HTMLMediaElement.prototype, 'src');
                    if (desc && desc.set) {
                        Object.defineProperty(HTMLMediaElement.prototype, 'src', {
                            set: function(v) { if (v) deliver(String(v)); return desc.set.call(this, v); },
                            get: function() { return desc.get.call(this); },
                            configurable: true
                        });
                    }
                } catch(e) {}

                try {
                    var srcDesc = Object.getOwnPropertyDescriptor(HTMLSourceElement.prototype, 'src');
                    if (srcDesc && srcDesc.set) {
                        Object.defineProperty(HTMLSourceElement.prototype, 'src', {
                            set: function(v) { if (v) deliver(String(v)); return srcDesc.set.call(this, v); },
                            get: function() { return srcDesc.get.call(this); },
                            configurable: true
                        });
                    }
                } catch(e) {}

                try {
                    var origSetAttr = Element.prototype.setAttribute;
                    Element.prototype.setAttribute = function(name, value) {
                        var tag = this.tagName;
                        if ((tag === 'VIDEO' || tag === 'AUDIO' || tag === 'SOURCE') &&
                            name.toLowerCase() === 'src' && value) {
                            deliver(String(value));
                        }
                        return origSetAttr.apply(this, arguments);
                    };
                } catch(e) {}

                function attachVideoListeners(vid) {
                    if (vid.__ahL) return;
                    vid.__ahL = true;
                    var evts = ['loadstart', 'loadedmetadata', 'canplay', 'play', 'playing', 'timeupdate'];
                    for (var ei = 0; ei < evts.length; ei++) {
                        (function(v, evt) {
                            v.addEventListener(evt, function() {
                                if (!found) deliverSrc(v.currentSrc || '');
                            });
                        })(vid, evts[ei]);
                    }
                }
                try {
                    var initVids = document.querySelectorAll('video');
                    for (var iv = 0; iv < initVids.length; iv++) { attachVideoListeners(initVids[iv]); }
                    if (window.MutationObserver) {
                        new MutationObserver(function(muts) {
                            for (var mi = 0; mi < muts.length; mi++) {
                                var added = muts[mi].addedNodes;
                                for (var ai = 0; ai < added.length; ai++) {
                                    var n = added[ai];
                                    if (n.nodeName === 'VIDEO') attachVideoListeners(n);
                                    if (n.querySelectorAll) {
                                        var nv = n.querySelectorAll('video');
                                        for (var ni = 0; ni < nv.length; ni++) attachVideoListeners(nv[ni]);
                                    }
                                }
                            }
                        }).observe(document.documentElement, { childList: true, subtree: true });
                    }
                } catch(e) {}

                var ticks = 0;
                var timer = setInterval(function() {
                    if (found) { clearInterval(timer); return; }
                    var vids = document.querySelectorAll('video');
                    for (var i = 0; i < vids.length; i++) {
                        var vid = vids[i];
                        var cs = vid.currentSrc || '';
                        if (cs && cs !== 'null') { deliverSrc(cs); if (found) break; }
                        var vs = vid.src || '';
                        if (vs && vs !== 'null') { deliver(vs); if (found) break; }
                        var ds = vid.getAttribute('data-src') || vid.getAttribute('data-url') || '';
                        if (ds && ds !== 'null') { deliver(ds); if (found) break; }
                        var srcs = vid.querySelectorAll('source');
                        for (var s = 0; s < srcs.length; s++) {
                            var ss = srcs[s].src || srcs[s].getAttribute('src') || '';
                            if (ss && ss !== 'null') { deliver(ss); if (found) break; }
                        }
                        if (found) break;
                    }

                    if (!found) {
                        try {
                            var frames = document.querySelectorAll('iframe');
                            for (var j = 0; j < frames.length; j++) {
                                var fd = frames[j].contentDocument;
                                if (!fd) continue;
                                var fvids = fd.querySelectorAll('video');
                                for (var k = 0; k < fvids.length; k++) {
                                    var fv = fvids[k];
                                    var cs2 = fv.currentSrc || '';
                                    if (cs2 && cs2 !== 'null') { deliverSrc(cs2); if (found) break; }
                                    var fs = fv.src || '';
                                    if (fs && fs !== 'null') { deliver(fs); if (found) break; }
                                }
                                if (found) break;
                            }
                        } catch(e) {}
                    }

                    if (!embedSent) {
                        var skipDomains = [
                            'chatango', 'disqus', 'facebook', 'twitter', 'instagram',
                            'doubleclick', 'google-analytics', 'googletagmanager', 'taboola',
                            'outbrain', 'sharethrough', 'teads', 'openx', 'addthis',
                            'maps.google', 'recaptcha', 'googleapis', 'gstatic', 'googlesyndication'
                        ];
                        var preferKeywords = [
                            'player', 'embed', 'stream', 'watch', 'live', 'video',
                            'play', 'sport', 'tv', 'cast', 'media', 'hls', 'dash'
                        ];
                        var preferred = null;
                        var fallback = null;
                        var allF = document.querySelectorAll('iframe');
                        for (var fi = 0; fi < allF.length; fi++) {
                            var es = allF[fi].src;
                            if (!es || es === 'about:blank' || es === '') continue;
                            var esL = es.toLowerCase();
                            var skip = false;
                            for (var si = 0; si < skipDomains.length; si++) {
                                if (esL.indexOf(skipDomains[si]) !== -1) { skip = true; break; }
                            }
                            if (skip) continue;
                            var pref = false;
                            for (var ki = 0; ki < preferKeywords.length; ki++) {
                                if (esL.indexOf(preferKeywords[ki]) !== -1) { pref = true; break; }
                            }
                            if (pref) { preferred = es; break; }
                            if (!fallback) fallback = es;
                        }
                        var best = preferred || fallback;
                        if (best) { embedSent = true; AndroidBridge.onEmbedUrl(best); }
                    }

                    if (++ticks >= 60) clearInterval(timer);
                }, 500);
            })();
        """.trimIndent()
        // Runs the install script and ignores its result. Besides the network hooks, the script
        // wraps the src setters of media and source elements and setAttribute on VIDEO, AUDIO and
        // SOURCE tags, and marks each video with __ahL so its six playback listeners are added
        // once, including for videos added later and found by the MutationObserver. A timer every
        // 500 ms, stopped after 60 ticks (30 seconds) or on a find, checks video sources, data-src
        // or data-url, source children, and videos in iframes whose contentDocument is readable,
        // which cross-origin frames are not.
        view.evaluateJavascript(js, null)
    }
}
