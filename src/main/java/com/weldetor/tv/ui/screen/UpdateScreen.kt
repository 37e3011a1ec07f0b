/*
 * `UpdateScreenRoute` passes its four strings unchanged to `UpdateScreen`, which draws a centred
 * icon, heading, message and buttons. Every argument defaults to empty, and a blank one changes
 * the screen. A blank version name hides the version line, and a blank message shows a stock text.
 * A blank download URL makes "Update Now" use the web URL, and a blank web URL hides the second
 * button. Both buttons hand their URL to `LoadExtarnalUrl` on the current context.
 */
package com.weldetor.tv.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.theme.StvBackgroundColor
import com.weldetor.tv.util.LoadExtarnalUrl

/** The forced-update gate reached through AppDestination.Update. */
@Composable
fun UpdateScreenRoute(
    downloadUrl: String = "",
    webUrl: String = "",
    message: String = "",
    versionName: String = "",
) = UpdateScreen(downloadUrl, webUrl, message, versionName)

/**
 * Forced update: back is blocked. "Update Now" opens the APK download (the web page when there is
 * none), "Download From web" opens the web page.
 */
@Composable
fun UpdateScreen(
    downloadUrl: String = "",
    webUrl: String = "",
    message: String = "",
    versionName: String = "",
) {
    val context = LocalContext.current
    // The empty handler takes every back press while this screen is composed, so back never
    // reaches an earlier destination.
    BackHandler(enabled = true) { }
    Box(Modifier.fillMaxSize().background(StvBackgroundColor), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.SystemUpdate, contentDescription = null, tint = PrimaryColor, modifier = Modifier.size(72.dp))
            Text("Update Required", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // The version line appears only when a version name was passed.
            if (versionName.isNotBlank()) Text("Version $versionName", color = PrimaryColor, fontSize = 14.sp)
            // A blank message is replaced by the stock update text.
            Text(
                message.ifBlank { "A new version of the app is available. Please update to continue." },
                color = Color.White.copy(alpha = 0.65f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Button(
                onClick = { context.LoadExtarnalUrl(downloadUrl.ifBlank { webUrl }) },
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
            ) { Text("Update Now", color = Color(0xFF001A09), fontWeight = FontWeight.SemiBold) }
            // With only a web URL, both buttons open that same page.
            if (webUrl.isNotBlank()) {
                OutlinedButton(onClick = { context.LoadExtarnalUrl(webUrl) }) { Text("Download From web") }
            }
        }
    }
}
