/*
 * Shows the configured promo image full screen over black, with a close button in the top-right
 * corner. Back, a tap on the image and the close button all run the same `dismiss` action, so each
 * way out is recorded the same way. The image URL is read from ConfigRepository.config when the
 * screen composes.
 */
package com.weldetor.tv.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.util.PromoGateManager

/**
 * Full-screen promo image from the config (promo_gate_image). Closing it or tapping the image
 * records the showing, so PromoGateManager waits promo_gate_interval_hours before the next one,
 * and hands on through [onDismiss].
 */
@Composable
fun PromoGateScreen(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val config = ConfigRepository.config
    // The showing is marked before `onDismiss` runs, so it is already saved when the caller
    // navigates away from this screen.
    val dismiss = {
        PromoGateManager.markShown(context)
        onDismiss()
    }
    BackHandler { dismiss() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = config.promo_gate_image,
            contentDescription = "Promotion",
            modifier = Modifier.fillMaxSize().clickable { dismiss() },
            contentScale = ContentScale.Fit,
        )
        // `systemBarsPadding` keeps the button clear of the system bars, and the 8 dp padding is
        // added inside that inset.
        IconButton(onClick = dismiss, modifier = Modifier.align(Alignment.TopEnd).systemBarsPadding().padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
        }
    }
}
