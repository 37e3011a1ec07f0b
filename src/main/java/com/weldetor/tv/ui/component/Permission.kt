/*
 * Asks for the notification-posting permission when the app runs on Android 13 (TIRAMISU) or later
 * and the permission is not yet granted. The callback ignores the result.
 */
package com.weldetor.tv.ui.component

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.content.ContextCompat

@Composable
fun Context.TakeNotificationPermission() {
    val requestLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) {}
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    ) {
        // SideEffect launches the system dialog after composition is applied, not during it, and
        // runs again after each composition in which the permission is still missing.
        SideEffect {
            requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
