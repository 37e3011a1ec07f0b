package com.weldetor.tv.ui.screen

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.ui.theme.STVTheme
import com.weldetor.tv.util.SplashAdManager
import com.weldetor.tv.util.navigateToPlayer

class WebAdActivity : ComponentActivity() {
    
    private var isCompleted = false
    
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Dark, black system bars drawn edge to edge
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.BLACK))
        
        // Get ad data from intent
        val adUrl = intent.getStringExtra("ad_url")?.trim() ?: ""
        // A missing extra gives 10 seconds, and values below 1 clamp to 1, so -5 becomes 1.
        val adSeconds = intent.getIntExtra("ad_seconds", 10).let { if (it < 1) 1 else it }
        val mode = intent.getStringExtra("mode") ?: "reward"
        val linkList = intent.getParcelableArrayListExtra<LinkEntity>("linkList")
        
        // If ad URL is blank, skip ad and proceed directly
        if (adUrl.isBlank()) {
            // Mark as completed and navigate
            isCompleted = true
            if (mode == "splash") {
                SplashAdManager.markCompleted(this)
            }
            if (mode == "reward" && linkList != null) {
                navigateToPlayer(this, linkList)
            }
            // Modes other than splash or reward skip both branches and only return RESULT_OK.
            setResult(RESULT_OK)
            finish()
            return
        }
        
        setContent {
            STVTheme(true, false) {
                WebAdScreen(
                    adUrl,
                    adSeconds,
                    {
                        // Set first, because navigating and finish() both pause this activity, and
                        // onPause would otherwise replace RESULT_OK with RESULT_CANCELED.
                        isCompleted = true
                        
                        // Mark splash ad as completed if mode is splash
                        if (mode == "splash") {
                            SplashAdManager.markCompleted(this@WebAdActivity)
                        }
                        
                        // Navigate to Player if mode is reward
                        if (mode == "reward" && linkList != null) {
                            navigateToPlayer(this@WebAdActivity, linkList)
                        }
                        
                        setResult(RESULT_OK)
                        finish()
                    }
                )
            }
        }
    }
    
    /**
     * Back cannot close the ad. Leaving by other means goes through onPause.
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
