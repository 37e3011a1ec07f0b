/*
 * Shows a blocking full-screen maintenance notice and lets the user check the remote config again.
 * The displayed text starts as message and is replaced by the fetched maintenance_message whenever
 * a retry finds maintenance still active. While a fetch runs, isChecking swaps the retry button
 * for a spinner. The back key is consumed, so the only way out from here is onMaintenanceLifted,
 * which is called after a fetch reports maintenance_mode as false.
 */
package com.weldetor.tv.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.ui.theme.primaryColor
import com.weldetor.tv.ui.theme.stvBackgroundColor
import kotlinx.coroutines.launch

/**
 * Full-screen maintenance overlay.
 * Tapping the button re-fetches the config. If maintenance is lifted,
 * calls [onMaintenanceLifted]; otherwise the shown message is updated.
 */
@Composable
fun MaintenanceScreen(
    message:              String,
    onMaintenanceLifted:  () -> Unit,
) {
    // Set to true on click. It is reset only in the still-in-maintenance branch, so after a lift
    // the spinner stays until the caller removes the screen.
    var isChecking by remember { mutableStateOf(false) }
    // remember has no key, so a later change to the message parameter is ignored after the first
    // composition; only a retry updates the text.
    var displayMessage by remember { mutableStateOf(message) }
    // The scope is tied to this composition, so leaving the screen cancels a fetch that is still
    // running.
    val scope = rememberCoroutineScope()

    // Block back navigation while maintenance is active
    BackHandler(enabled = true) { /* swallow back press */ }

    // Fills the whole screen with the background colour so nothing behind the notice shows
    // through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(stvBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier            = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector        = Icons.Filled.Build,
                contentDescription = null,
                tint               = primaryColor,
                modifier           = Modifier.size(72.dp),
            )
            Text(
                "Under Maintenance",
                color      = Color.White,
                fontSize   = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                displayMessage,
                color     = Color.White.copy(alpha = 0.65f),
                fontSize  = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))

            // Removing the button while checking also prevents a second overlapping fetch from
            // being launched by repeated clicks.
            if (isChecking) {
                CircularProgressIndicator(color = primaryColor)
            } else {
                Button(
                    onClick = {
                        isChecking = true
                        scope.launch {
                            // fetch suspends inside the coroutine, so config is read only after it
                            // returns and reflects the new result.
                            ConfigRepository.fetch()
                            val cfg   = ConfigRepository.config
                            // Example: maintenance_mode false calls onMaintenanceLifted; true
                            // keeps the screen, shows the new message and brings the button back.
                            val stillMaintenance = cfg.maintenance_mode
                            if (!stillMaintenance) {
                                // isChecking is deliberately left true here, so the spinner
                                // remains while the caller reacts.
                                onMaintenanceLifted()
                            } else {
                                // The text is replaced even when it equals the current one,
                                // keeping the display in sync with the latest config.
                                displayMessage = cfg.maintenance_message
                                isChecking     = false
                            }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                ) {
                    // The icon has no content description because the "Try Again" text beside it
                    // already labels the button.
                    Icon(Icons.Filled.Refresh, contentDescription = null,
                        modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("Try Again", fontSize = 13.sp)
                }
            }
        }
    }
}
