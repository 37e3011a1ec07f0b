/*
 * Shows the match player screen: the player content is always drawn, and an opaque black panel
 * covers it when the view model reports that the match has ended or that there are no stream links
 * yet. The ended panel takes priority over the no-stream overlay. Orientation sets the layout: in
 * landscape the video area fills the column height, while in portrait it is a 16:9 box under the
 * status bar. Phones in portrait also get a button that turns the activity to landscape.
 */
package com.weldetor.tv.player

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.SignalWifiOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.player.PlayerScreen.PlayerContent

/**
 * Picks the icon and both text lines from matchStatus. An empty string means the stream is still
 * connecting and shows a spinner. "live" means the stream is unavailable. Any other value is
 * treated as a match that has not started.
 */
@Composable
private fun NoStreamOverlay(
    matchStatus: String,
    startTimeMs: Long,
) {
    // Keyed on startTimeMs, so the time is formatted again only when the start time changes. A
    // value of zero or below gives an empty string, which the subtitle below checks to decide
    // whether a kickoff time can be shown.
    val kickoffTime = remember(startTimeMs) {
        if (startTimeMs > 0) SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(startTimeMs)) else ""
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the connecting state shows a spinner; every other status gets a static icon.
            if (matchStatus == "") {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = Color.White,
                    strokeWidth = 2.5.dp,
                )
            } else {
                Icon(
                    imageVector = when (matchStatus) {
                        "live"  -> Icons.Outlined.SignalWifiOff
                        else    -> Icons.Outlined.Schedule
                    },
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = Color.White.copy(alpha = 0.75f),
                )
            }
            Spacer(Modifier.size(14.dp))
            Text(
                text = when (matchStatus) {
                    ""       -> "Connecting…"
                    "live"   -> "Stream unavailable"
                    else     -> "Match hasn't started"
                },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.size(4.dp))
            // For a match that has not started, a positive start time gives "Kicks off at <time> ·
            // auto-plays when live". A start time of 0 gives the generic auto-play line instead.
            Text(
                text = when (matchStatus) {
                    ""       -> "We're checking for a live stream"
                    "live"   -> "No stream available right now"
                    else     -> if (kickoffTime.isNotEmpty()) "Kicks off at $kickoffTime · auto-plays when live" else "Auto-plays the moment it's live"
                },
                color = Color.White.copy(alpha = 0.55f),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Forwards its arguments unchanged and supplies the view model explicitly instead of using the
 * default viewModel() lookup.
 */
@Composable
fun PlayerScreenRoute(viewModel: PlayerViewModel, inMultiWindowMode: Boolean = false, allowSystemBack: Boolean = true) {
    PlayerScreenScreen(model = viewModel, inMultiWindowMode = inMultiWindowMode, allowSystemBack = allowSystemBack)
}

@Composable
fun PlayerScreenScreen(
    model: PlayerViewModel = viewModel(),
    inMultiWindowMode: Boolean = false,
    allowSystemBack: Boolean = true,
) {
    val context = LocalContext.current
    // This is null when the composition context is not an Activity, and the fullscreen click then
    // does nothing.
    val activity = context as? Activity
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    // Without a key, remember keeps the first result for as long as this call stays in the
    // composition. TV UI mode, or a smallest width of at least 600dp, counts as a large screen.
    // The result is passed as isTablet and hides the fullscreen button.
    val isTV = remember {
        val uiManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
        context.resources.configuration.smallestScreenWidthDp >= 600
    }

    // Status bar padding is applied only in portrait, so landscape playback can draw edge to edge.
    val rootModifier = Modifier
        .fillMaxSize()
        .background(Color.Black)
        .then(if (!isLandscape) Modifier.statusBarsPadding() else Modifier)

    Column(modifier = rootModifier) {
        // In landscape, weight(1f) gives the video all of the column's height. In portrait, the
        // height comes from the width at 16:9, which leaves room below for the fullscreen row.
        Box(
            modifier = if (isLandscape) Modifier.weight(1f).fillMaxWidth() else Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        ) {
            // The player is always composed; the overlays sit on top of it
            PlayerContent(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                isTablet = isTV,
                onPip = model.isPip,
                isFullscreen = true,
                isPortrait = !isLandscape,
                showControls = true,
                onPipMode = { model.setIsPip(!model.isPip) },
                viewModel = model,
            )

            // collectAsState recomposes the overlays each time one of these flows emits.
            val matchEnded       by model.matchEnded.collectAsState()
            val matchStatus      by model.matchStatus.collectAsState()
            val startTimeMs      by model.startTimeMs.collectAsState()
            // The screen counts as loading while linkItems is empty. This is what shows the
            // no-stream overlay, unless the match has already ended.
            val isLoading        = model.linkItems.isEmpty()

            // Both overlays fill the box with opaque black, so the player underneath stays
            // composed but cannot be seen.
            if (matchEnded) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("🏆", fontSize = 30.sp)
                        Spacer(Modifier.size(12.dp))
                        Text(
                            "Match has ended",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        )
                        Spacer(Modifier.size(4.dp))
                        Text(
                            "Thanks for watching",
                            color = Color.White.copy(alpha = 0.55f),
                            fontSize = 12.sp,
                        )
                    }
                }
            } else if (isLoading) {
                NoStreamOverlay(
                    matchStatus = matchStatus,
                    startTimeMs = startTimeMs,
                )
            }
        }

        // Fullscreen button: mobile portrait only
        if (!isTV && !isLandscape) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // SENSOR_LANDSCAPE lets the sensor choose either landscape direction. Once the
                // configuration turns to landscape, isLandscape is true and this button is no
                // longer composed.
                IconButton(
                    onClick = {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    },
                ) { Icon(Icons.Filled.Fullscreen, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White) }
            }
        }
    }
}

/**
 * The preview gets its view model through viewModel() and so relies on that default being able to
 * build a PlayerViewModel.
 */
@Preview
@Composable
fun PreviewPlayerScreenScreen() {
    PlayerScreenScreen(model = viewModel())
}
