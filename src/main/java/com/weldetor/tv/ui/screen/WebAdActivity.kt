/*
 * Shows a web page full screen for a countdown and then reports success to the caller.
 * WebAdActivity reads the URL, the length in seconds, the mode and the link list from its intent,
 * and hosts WebAdScreen. WebAdScreen starts the timer when the page finishes loading or after five
 * seconds, whichever comes first, and calls back when the count reaches zero. That callback and
 * the blank-URL shortcut take the same steps: in splash mode mark the splash as done, in reward
 * mode open the player, then return RESULT_OK. Leaving before completion goes through onPause and
 * returns RESULT_CANCELED instead.
 */
package com.weldetor.tv.ui.screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.ui.theme.STVTheme
import com.weldetor.tv.util.SplashAdManager
import com.weldetor.tv.util.navigateToPlayer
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

class WebAdActivity : ComponentActivity() {
    
    /**
     * This is set once the ad has run its course, and onPause reads it to tell a finished ad from
     * an early exit.
     */
    private var isCompleted = false
    
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Dark, black system bars drawn edge to edge
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK))
        
        // Get ad data from intent
        val adUrl = intent.getStringExtra("ad_url")?.trim() ?: ""
        // Defaults to 10 and is clamped to at least 1, so 0 or a negative value becomes 1; this
        // keeps the countdown loop running at least once and the progress divisor nonzero.
        val adSeconds = intent.getIntExtra("ad_seconds", 10).let { if (it < 1) 1 else it }
        // Any other mode still shows the ad and returns RESULT_OK, but it neither marks the splash
        // nor opens the player.
        val mode = intent.getStringExtra("mode") ?: "reward"
        // This is null when the extra is absent, and then reward mode returns RESULT_OK without
        // opening the player.
        val linkList = intent.getParcelableArrayListExtra<LinkEntity>("linkList")
        
        // If ad URL is blank, skip ad and proceed directly
        if (adUrl.isBlank()) {
            // Mark as completed and navigate
            isCompleted = true
            if (mode == "splash") {
                SplashAdManager.markCompleted(this)
            }
            if (mode == "reward" && linkList != null) {
                navigateToPlayer(linkList, matchExtras = intent.extras)
            }
            setResult(RESULT_OK)
            // Returning here stops onCreate before setContent, so no WebView is created for a
            // blank URL.
            finish()
            return
        }
        
        setContent {
            STVTheme(true, false) {
                WebAdScreen(
                    adUrl,
                    adSeconds,
                    {
                        // The flag is set before navigateToPlayer so that the pause caused by
                        // starting the player does not replace RESULT_OK with RESULT_CANCELED.
                        isCompleted = true
                        
                        // Mark splash ad as completed if mode is splash
                        if (mode == "splash") {
                            SplashAdManager.markCompleted(this@WebAdActivity)
                        }
                        
                        // Navigate to Player if mode is reward
                        if (mode == "reward" && linkList != null) {
                            this@WebAdActivity.navigateToPlayer(linkList, matchExtras = intent.extras)
                        }
                        
                        setResult(RESULT_OK)
                        finish()
                    }
                )
            }
        }
    }
    
    /**
     * Not calling super swallows the back key, so the ad ends only when the countdown completes or
     * the activity is paused.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back press is ignored
    }
    
    override fun onPause() {
        super.onPause()
        // If user tries to leave before completion, finish without success
        if (!isCompleted) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebAdScreen(
    url: String,
    seconds: Int,
    onComplete: () -> Unit
) {
    // This text shows until the page loads or the five-second fallback fires, then the countdown
    // replaces it each second.
    val countdownText = remember { mutableStateOf("Loading ads...") }
    val timerStarted = remember { mutableStateOf(false) }
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val progress = remember { mutableStateOf(1f) }

    // The effect is keyed on timerStarted, so it runs again when the flag flips; the first run,
    // with false, returns at once. The flag is only ever set to true, so the countdown starts at
    // most once.
    LaunchedEffect(timerStarted.value) {
        if (!timerStarted.value) return@LaunchedEffect

        for (i in seconds downTo 1) {
            // This is the fraction of time left: with seconds = 4 the bar shows 1.0, 0.75, 0.5 and
            // 0.25 before each one-second wait, then 0 at the end.
            val f = (i / seconds.toFloat())
            // The plural "s" is dropped only at 1, giving "2 seconds..." then "1 second...".
            countdownText.value = "Returning to app in $i second${if (i != 1) "s" else ""}..."
            progress.value = f
            delay(1000L)
        }
        progress.value = 0f
        // This runs about seconds × 1000 ms after the timer starts, unless the effect is cancelled
        // because WebAdScreen left composition first.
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
                            // The guard makes any later call a no-op once the timer has started.
                            if (!timerStarted.value) {
                                timerStarted.value = true
                            }
                        }
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            // Returning false lets the WebView load every navigation itself
                            // instead of passing links to another app.
                            return false
                        }
                    }

                    // Start the countdown even if the page never reports it finished loading
                    postDelayed({
                        // Both this and onPageFinished only set the flag, so whichever fires first
                        // starts the countdown and the other has no effect.
                        if (!timerStarted.value) timerStarted.value = true
                    }, 5000)

                    loadUrl(url)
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

        // This overlay sits across the bottom of the WebView, padded above the navigation bar, and
        // holds the progress bar and the countdown text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.Black.copy(alpha = 0.85f))
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // The progress is passed as a lambda, so the bar reads the current fraction each time
            // it draws.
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
}
