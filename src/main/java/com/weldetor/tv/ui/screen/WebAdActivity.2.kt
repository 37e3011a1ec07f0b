package com.weldetor.tv.ui.screen

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebAdScreen(
    url: String,
    seconds: Int,
    onComplete: () -> Unit
) {
    val countdownText = remember { mutableStateOf("Loading ads...") }
    val timerStarted = remember { mutableStateOf(false) }
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val progress = remember { mutableStateOf(1f) }

    // Keyed on the flag, so the countdown runs once it flips to true; the flag is never reset, so
    // it starts only once.
    LaunchedEffect(timerStarted.value) {
        if (!timerStarted.value) return@LaunchedEffect

        for (i in seconds downTo 1) {
            // Fraction of time left, e.g. seconds = 5 gives 1.0, 0.8, … 0.2. With seconds ≤ 0 the
            // loop is empty, so the division never runs.
            val f = (i / seconds.toFloat())
            // Drops the plural "s" only for the final second.
            countdownText.value = "Returning to app in $i second${if (i != 1) "s" else ""}..."
            progress.value = f
            delay(1000L)
        }
        // The loop stops at 1/seconds, so the bar is emptied here before finishing.
        progress.value = 0f
        onComplete()
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { ctx: Context ->
                WebView(ctx).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadsImagesAutomatically = true
                        mediaPlaybackRequiresUserGesture = false
                        allowFileAccess = false
                        allowContentAccess = false
                    }

                    webChromeClient = WebChromeClient()
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            // Can be called more than once for one load; the guard keeps the flag
                            // write to the first call.
                            if (!timerStarted.value) {
                                timerStarted.value = true
                            }
                        }
                        // False keeps every navigation inside this WebView instead of handing
                        // links to another app.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            return false
                        }
                    }

                    // Start the countdown even if the page never reports it finished loading
                    postDelayed({
                        if (!timerStarted.value) timerStarted.value = true
                    }, 5000)

                    loadUrl(url)
                    // Kept so the WebView can be torn down when this screen leaves composition.
                    webViewRef.value = this
                }
            },
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            onRelease = { wv ->
                wv.stopLoading()
                wv.webChromeClient = null
                wv.webViewClient = WebViewClient()
                wv.removeAllViews()
                wv.destroy()
            }
        )

        // Declared after the WebView in the Box, so it is drawn on top of the page at the bottom
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.Black.copy(alpha = 0.85f))
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // The lambda reads the state at draw time, so each tick redraws the bar.
            LinearProgressIndicator(
                progress = { progress.value },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(2.dp)),
                color = Color(0xFF22C10C),
                trackColor = Color.White.copy(alpha = 0.15f),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = countdownText.value,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            webViewRef.value?.let { wv ->
                wv.stopLoading()
                wv.removeAllViews()
                wv.destroy()
            }
        }
    }
}
