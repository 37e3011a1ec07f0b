/*
 * Decides whether the configured external video player can be used, and from that which dialog to
 * show. PlayerCheckDialog reads the config and stops at once unless external mode is on with a
 * package set. It then asks externalPlayerState for a PlayerState and caches the answer until the
 * resume count from rememberResumeCount or the package changes. MISSING draws a dialog that stays
 * up until a later check finds the package, OUTDATED draws one guarded by local showUpdate state,
 * and READY draws nothing.
 */
package com.weldetor.tv.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.ui.theme.primaryColor

internal enum class PlayerState { READY, MISSING, OUTDATED }

/**
 * The external player's state: MISSING when the package is not installed, OUTDATED when it has no
 * `<package>.VideoActivity` (the screen the app starts), else READY.
 */
internal fun externalPlayerState(context: Context, pkg: String): PlayerState {
    val pm = context.packageManager
    // getPackageInfo throws when the package is not installed, and runCatching turns any such
    // throw into MISSING, so the activity lookup below only runs for installed packages.
    if (runCatching { pm.getPackageInfo(pkg, 0) }.isFailure) return PlayerState.MISSING
    // An explicit component name: for pkg "a.b" it names "a.b.VideoActivity", and resolveActivity
    // returns null when no such activity exists.
    val player = Intent().setClassName(pkg, "$pkg.VideoActivity")
    return if (pm.resolveActivity(player, 0) == null) PlayerState.OUTDATED else PlayerState.READY
}

/**
 * With player_mode "external", the app plays through another app (external_player_package). When
 * that is not installed, this dialog asks to install it or leave (it cannot be dismissed); when it
 * is too old, it offers the update once. The check runs again on each resume.
 */
@Composable
fun PlayerCheckDialog(context: Context) {
    val config = ConfigRepository.getConfig()
    val pkg = config.external_player_package
    // The mode compare ignores case, so "External" also passes; any other mode, or a blank
    // package, shows nothing.
    if (!config.player_mode.equals("external", ignoreCase = true) || pkg.isBlank()) return
    val resumes = rememberResumeCount()
    // Keyed on the resume count, so after the user leaves for the store and comes back the check
    // runs again, and a fresh install makes the dialog go away.
    val state = remember(resumes, pkg) { externalPlayerState(context, pkg) }
    // Not keyed on anything, so once it turns false it stays false across resumes for as long as
    // this composable stays in the composition.
    var showUpdate by remember { mutableStateOf(true) }
    when (state) {
        PlayerState.MISSING -> AlertDialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            containerColor = PromoSurface,
            titleContentColor = Color.White,
            textContentColor = Color.White.copy(alpha = 0.8f),
            title = { Text("Player required", fontWeight = FontWeight.Bold) },
            text = { Text("Streams play in our video player app. Install it to continue.") },
            confirmButton = {
                Button(
                    onClick = { openLink(context, storeUrl(pkg)) },
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor, contentColor = Color.Black)
                ) { Text(text = "Install", fontWeight = FontWeight.SemiBold) }
            },
            dismissButton = {
                TextButton(onClick = { (context as? Activity)?.finish() }) {
                    // Exit finishes the host only when context is itself an Activity; any other
                    // context makes the button do nothing.
                    Text(text = "Exit", color = Color.White.copy(alpha = 0.45f))
                }
            }
        )
        PlayerState.OUTDATED -> if (showUpdate) AlertDialog(
            onDismissRequest = { showUpdate = false },
            containerColor = PromoSurface,
            titleContentColor = Color.White,
            textContentColor = Color.White.copy(alpha = 0.8f),
            title = { Text("Player update", fontWeight = FontWeight.Bold) },
            text = { Text("A newer version of the video player is needed to play streams.") },
            confirmButton = {
                Button(
                    onClick = {
                        showUpdate = false
                        openLink(context, storeUrl(pkg))
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor, contentColor = Color.Black)
                ) { Text(text = "Update Now", fontWeight = FontWeight.SemiBold) }
            }
        )
        PlayerState.READY -> Unit
    }
}
