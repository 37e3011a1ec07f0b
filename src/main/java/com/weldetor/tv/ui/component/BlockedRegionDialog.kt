/*
 * Compose AlertDialog with fixed dark colours whose confirm slot hands redirectUrl to openLink.
 * openLink fires a VIEW intent and swallows any failure.
 */
package com.weldetor.tv.ui.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties
import com.weldetor.tv.ui.theme.primaryColor

/**
 * Shown in place of the app where it is not available. It cannot be dismissed; its one button
 * opens redirectUrl, and there is no button at all when that is blank.
 */
@Composable
fun BlockedRegionDialog(title: String, message: String, buttonText: String, redirectUrl: String) {
    // Read during composition because the click lambda runs outside it and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // An empty onDismissRequest plus both DialogProperties flags set to false means back presses
    // and outside taps do nothing.
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        containerColor = Color(0xFF0F1F0F),
        titleContentColor = Color.White,
        textContentColor = Color.White.copy(alpha = 0.8f),
        title = { Text(title, fontWeight = FontWeight.Bold) },
        text = { Text(message) },
        confirmButton = {
            if (redirectUrl.isNotBlank()) {
                // A blank redirectUrl leaves the confirm slot empty, so the dialog then has no way
                // out.
                Button(
                    onClick = { openLink(context, redirectUrl) },
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor, contentColor = Color.Black)
                ) { Text(buttonText, fontWeight = FontWeight.SemiBold) }
            }
        }
    )
}

/**
 * Uri.parse does not validate, so a malformed string still reaches startActivity.
 */
private fun openLink(context: Context, url: String) {
    // Swallows failures such as no app handling the URL, so the click then does nothing.
    runCatching {
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity even when context is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
