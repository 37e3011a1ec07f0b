/*
 * Compose drawer and dialog helpers, plus Context extensions that decide where a URL opens.
 * LoadExtarnalUrl sends URLs to TvWebViewActivity when the UI mode is television; elsewhere it
 * uses a system view intent and falls back to that activity if the start throws. LoadInternalUrl
 * tries a Custom Tab first, then a plain view intent. openTelegramOnTv rewrites Telegram resolve
 * links to t.me pages before the web view. The dialogs draw only while their show flag is true and
 * report closing through onDismiss.
 */
package com.weldetor.tv.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.weldetor.tv.TvWebViewActivity
import kotlinx.coroutines.launch

@Composable
fun DrawerItem(text: String, drawable: ImageVector, drawerState: DrawerState, onClick: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Toggles the drawer and runs the item's action
    val onItemClick: () -> Unit = {
        coroutineScope.launch {
            // The state is read when the coroutine runs. onClick runs right after launch returns,
            // so the item's action does not wait for the open or close animation to finish.
            if (drawerState.currentValue == DrawerValue.Closed) {
                drawerState.open()
            } else {
                drawerState.close()
            }
        }
        onClick()
    }

    DropdownMenuItem(
        text = {
            Row {
                Icon(
                    imageVector = drawable,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
                Text(text = text, fontWeight = FontWeight.Bold)
            }
        },
        onClick = onItemClick
    )
}


@SuppressLint("QueryPermissionsNeeded")
fun Context.LoadExtarnalUrl(url: String?) {
    // Null, empty or whitespace-only input returns without starting anything.
    if (url.isNullOrBlank()) return
    val target = url.trim()
    if (isAndroidTv()) {
        openInTvWebView(target)
        return
    }
    try {
        val intent = Intent(Intent.ACTION_VIEW, target.toUri()).apply {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, or
            // startActivity throws.
            if (this@LoadExtarnalUrl !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        startActivity(intent)
    } catch (_: Exception) {
        // Reached when no app handles the view intent. The URL then goes to the in-app web view,
        // and a failure there is swallowed silently.
        try {
            openInTvWebView(target)
        } catch (_: Exception) {}
    }
}


fun Context.LoadInternalUrl(url:String){
    if (url.isBlank()) return
    try {
        // Both attempts swallow their exceptions, so a URL that neither can open produces no
        // visible result.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(this, url.trim().toUri())
    }catch (_:Exception){
        try {
            startActivity(Intent(Intent.ACTION_VIEW, url.trim().toUri()))
        }catch (_:Exception){}
    }
}

@Composable
fun ShowCopyrightDialog(withCpr: Boolean, message: String, onDismiss: () -> Unit) {
    ShowTextDialog(
        title = "Copyright",
        message = message,
        show = withCpr,
        onDismiss = onDismiss
    )
}


@Composable
fun Context.ShowShareDialog(
    show: Boolean,
    message: String,
    onDismiss: () -> Unit
) {
    // Returning early leaves the dialog out of composition, so the caller shows or hides it by
    // flipping show.
    if (!show) return

    // Keeps the receiver Context for the button lambdas below.
    val context = this

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        // The same message is shown in the dialog body and sent as the shared
                        // text.
                        putExtra(Intent.EXTRA_TEXT, message)
                    }
                    context.startActivity(
                        Intent.createChooser(intent, "Share via")
                    )
                    onDismiss()
                }
            ) {
                Text("Share")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = {
            Text("Share")
        },
        text = {
            Text(message)
        }
    )
}

@Composable
fun ShowTextDialog(
    title: String,
    message: String,
    show: Boolean,
    onDismiss: () -> Unit
) {
    if (!show) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("OK")
            }
        },
        title = {
            Text(title)
        },
        text = {
            Text(message)
        }
    )
}


fun Context.isAndroidTv(): Boolean {
    // Only UI_MODE_TYPE_TELEVISION counts as TV. Every other mode type returns false.
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

fun Context.openInTvWebView(url: String) {
    if (url.isBlank()) return
    startActivity(
        Intent(this, TvWebViewActivity::class.java)
            .putExtra("tv_web_url", url.trim())
    )
}

// Telegram resolve links are opened as t.me pages in the TV web view
fun Context.openTelegramOnTv(url: String) {
    if (url.isBlank()) return
    val target = when {
        url.startsWith("tg:resolve?domain=", ignoreCase = true) ->
            "https://t.me/${url.substringAfter("domain=", url)}"
        url.startsWith("tg://resolve?domain=", ignoreCase = true) ->
            "https://t.me/${url.substringAfter("domain=", url)}"
        // This generic tg check must come after the resolve cases, or resolve links would never be
        // rewritten. Other tg links go to an installed handler, and if starting it throws, the
        // Telegram web home opens instead.
        url.startsWith("tg:", ignoreCase = true) || url.startsWith("tg://", ignoreCase = true) -> {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                return
            } catch (_: Exception) {
                "https://web.telegram.org/"
            }
        }
        else -> url
    }
    // Non-Telegram URLs reach here unchanged through the else branch.
    openInTvWebView(target)
}
