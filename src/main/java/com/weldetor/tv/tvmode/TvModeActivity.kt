/*
 * Runs a landscape-locked, immersive player screen and feeds the composed screen through three
 * flows: typed digits, exit requests raised by portrait orientation requests, and a fullscreen
 * flag. The screen and the activity share that flag: BACK clears it and entering
 * picture-in-picture sets it. BACK is consumed in dispatchKeyEvent without calling super, so it
 * never reaches onKeyDown.
 */
package com.weldetor.tv.tvmode

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import com.weldetor.tv.ui.theme.STVTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.player.PlayerHelper

/**
 * Full-screen, landscape-only TV mode hosting [TvModeScreen]. Remote digit keys,
 * fullscreen exit requests and the fullscreen state are passed to the screen as flows.
 */
@AndroidEntryPoint
class TvModeActivity : Hilt_TvModeActivity() {

    private val viewModel: PlayerViewModel by viewModels()

    /**
     * With no replay, digits emitted while nothing collects are dropped; if 16 are already
     * pending, tryEmit returns false and the digit is lost.
     */
    internal val digitFlow: MutableSharedFlow<Char> = MutableSharedFlow(extraBufferCapacity = 16)
    /**
     * Same rules as the digit flow, with room for four pending exit requests.
     */
    internal val exitFullscreenFlow: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 4)
    /**
     * Starts false even though the view model is told fullscreen in onCreate.
     */
    internal val fullscreen: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // A portrait request only signals leaving fullscreen.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // The tryEmit result is ignored, so a request is lost if the buffer is full.
            exitFullscreenFlow.tryEmit(Unit)
        }
        // Always enforce landscape, whatever was requested.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // BACK leaves fullscreen first, otherwise closes the activity.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Both DOWN and UP are consumed, but only UP acts, so one press changes state once.
            if (event.action == KeyEvent.ACTION_UP) {
                if (fullscreen.value) {
                    fullscreen.value = false
                } else {
                    finish()
                }
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through the override above, which passes landscape to super and emits no exit
        // request.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Drawing behind the system bars and hiding them gives an immersive window; a swipe shows
        // the bars only for a moment.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val winController = WindowInsetsControllerCompat(window, window.decorView)
        winController.hide(WindowInsetsCompat.Type.systemBars())
        winController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        viewModel.setIsFullScreen(true)

        setContent {
            STVTheme {
                TvModeScreen(
                    playerViewModel = viewModel,
                    onExit = { finish() },
                    digitKeys = digitFlow,
                    exitFullscreen = exitFullscreenFlow,
                    fullscreenState = fullscreen,
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Remote number keys (KEYCODE_0 = 7 … KEYCODE_9 = 16) are forwarded as digits.
        val digit: Char? = when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ->
                '0' + (keyCode - KeyEvent.KEYCODE_0)
            // Also accept a numeric keypad's digits.
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 ->
                '0' + (keyCode - KeyEvent.KEYCODE_NUMPAD_0)
            else -> null
        }
        if (digit != null) {
            // Returns true even if tryEmit dropped the digit, so the key is never passed on.
            digitFlow.tryEmit(digit)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.setIsPip(isInPictureInPictureMode)
        // Any exception is swallowed, so the fullscreen update below still runs.
        try {
            val view = PlayerHelper.defaultPlayerView
            if (isInPictureInPictureMode) {
                view.useController = false
                // Controls are hidden in picture-in-picture; leaving it does not restore them
                // here. Playback goes on as it was.
            }
        } catch (e: Exception) {
        }
        // Leaving picture-in-picture does not set the flag back to false.
        if (isInPictureInPictureMode) {
            fullscreen.value = true
        }
    }

}
