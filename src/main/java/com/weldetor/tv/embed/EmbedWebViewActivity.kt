/*
 * Shows one URL, passed as the intent extra, in a full-screen WebView with JavaScript, DOM storage
 * and gesture-free media playback on. Each resource request is checked by AdBlocker. On each
 * finished page the spinner and refresh indicator are cleared, and EmbedResolver's autoclick
 * script runs at once and again two seconds later. Pull-to-refresh reloads the page, and start
 * builds the intent.
 */
package com.weldetor.tv.embed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.weldetor.tv.databinding.LayoutWebBinding

/**
 * Fallback for embed pages whose stream can't be sniffed: the page itself plays in a full-screen
 * WebView, with ads blocked and the page's play controls clicked.
 */
class EmbedWebViewActivity : AppCompatActivity() {

    private lateinit var binding: LayoutWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra(EXTRA_URL)
        // With no URL there is nothing to load, so the activity closes.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val webView = binding.webview
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
        webView.webViewClient = object : WebViewClient() {
            // WebView calls this off the main thread for every resource, including the page's
            // scripts and media.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                if (AdBlocker.isAd(request.url.toString())) AdBlocker.blockedResponse() else super.shouldInterceptRequest(view, request)

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
                binding.swiperefresh.isRefreshing = false
                // Players often build their controls late, so the clicks run again a little later.
                view.evaluateJavascript(EmbedResolver.AUTOCLICK_JS, null)
                Handler(Looper.getMainLooper()).postDelayed({ view.evaluateJavascript(EmbedResolver.AUTOCLICK_JS, null) }, 2000)
            }
        }
        binding.swiperefresh.setOnRefreshListener { webView.reload() }
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Destroying the WebView releases it before the activity goes; the check covers a binding
        // that was never set.
        if (::binding.isInitialized) binding.webview.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, EmbedWebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // A non-Activity context, such as the application, needs a new task to start an
            // activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
