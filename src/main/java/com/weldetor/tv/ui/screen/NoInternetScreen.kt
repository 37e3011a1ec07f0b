/*
 * Draws a full-screen notice for when there is no connection. It holds no state and checks no
 * network itself; the "Try Again" button only calls the caller's onRetry, and the caller decides
 * what to retry and when to leave this screen.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.theme.StvBackgroundColor

/** Full-screen offline notice; "Try Again" (dark label on the green button) calls [onRetry]. */
@Composable
fun NoInternetScreen(onRetry: () -> Unit) {
    // The background fills the whole screen, and the column of icon, texts and button is centred
    // both ways.
    Box(Modifier.fillMaxSize().background(StvBackgroundColor), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.WifiOff, contentDescription = null, tint = PrimaryColor, modifier = Modifier.size(72.dp))
            Text("No Internet Connection", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(
                "Check your connection and try again.",
                color = Color.White.copy(alpha = 0.65f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // PrimaryColor fills the button and also tints the icon above, so the two match.
            Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor)) {
                Text(
                    "Try Again",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = Color(0xFF001A09),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
