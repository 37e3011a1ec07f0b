/*
 * Renders a modal that lists each BlockedAppInfo as a row with an optional icon, the name and an
 * uninstall button, plus one close action. The dialog keeps no state: the list comes from the
 * caller, which also decides when it goes away (in MainAppContent, once the list is empty). Each
 * button only forwards to the caller's callbacks.
 */
package com.weldetor.tv.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.weldetor.tv.security.BlockedAppInfo
import com.weldetor.tv.ui.theme.primaryColor

/**
 * Lists the installed apps the config blocks. It cannot be dismissed: each app can be uninstalled
 * (onUninstall gets its package name), or the app is closed.
 */
@Composable
fun BlockedAppsDialog(apps: List<BlockedAppInfo>, onUninstall: (String) -> Unit, onClose: () -> Unit) {
    // The empty onDismissRequest, together with both dismiss flags turned off, means back presses
    // and outside taps leave the dialog open. Only the callbacks can change what is shown.
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        containerColor = PromoSurface,
        titleContentColor = Color.White,
        textContentColor = Color.White.copy(alpha = 0.8f),
        title = { Text("Blocked apps found", fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Uninstall these apps to keep using this app.")
                // One row per entry, in the given order. An empty list leaves only the heading
                // text.
                apps.forEach { app ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // An app without an icon bitmap gets no image, so its name starts at the
                        // row's left edge.
                        app.icon?.let {
                            Image(it.asImageBitmap(), null, Modifier.size(32.dp).clip(RoundedCornerShape(8.dp)))
                        }
                        // weight(1f) lets the name take whatever width the icon and button leave.
                        // A long name is cut to one line with an ellipsis.
                        Text(
                            app.displayName,
                            modifier = Modifier.weight(1f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Passes the package name, not the display name, which is what the
                        // Intent.ACTION_DELETE URI in MainAppContent needs.
                        OutlinedButton(onClick = { onUninstall(app.packageName) }) {
                            Text("Uninstall", color = primaryColor)
                        }
                    }
                }
            }
        },
        confirmButton = {
            Button(
                onClick = onClose,
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor, contentColor = Color.Black)
            ) { Text("Close App", fontWeight = FontWeight.SemiBold) }
        }
    )
}
