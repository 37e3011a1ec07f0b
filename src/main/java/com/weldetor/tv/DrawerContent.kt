/*
 * Builds the contents of the side navigation drawer from the app config: a logo header, a column
 * of action rows, and a faint version label at the bottom. Most rows appear only when their config
 * field is non-empty, so the drawer's length follows the config. Three boolean states connect rows
 * to dialogs. Tapping a row sets its flag, the next recomposition shows the matching dialog, and
 * that dialog's dismiss callback clears the flag again.
 */
package com.weldetor.tv

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.scorecenter.ScoreCenterActivity
import com.weldetor.tv.util.DrawerItem
import com.weldetor.tv.util.LoadExtarnalUrl
import com.weldetor.tv.util.ShowCopyrightDialog
import com.weldetor.tv.util.ShowTextDialog

// ── Material 3 Drawer Sheet ──
@Composable
internal fun DrawerContent(cfg: AppConfig.Config, drawerState: DrawerState, context: Context) {
    // Plain remember keeps these flags across recompositions but not across configuration changes,
    // so an open dialog closes when the activity is recreated.
    var showPrivacyDialog by remember { mutableStateOf(false) }
    var showCopyrightDialog by remember { mutableStateOf(false) }
    var showDisclaimerDialog by remember { mutableStateOf(false) }

    // Content Dialogs
    if (showPrivacyDialog && cfg.privacy_text.isNotEmpty()) {
        ShowTextDialog(
            "Privacy Policy",
            cfg.privacy_text,
            showPrivacyDialog,
            { showPrivacyDialog = false }
        )
    }
    if (showCopyrightDialog && cfg.copyright_text.isNotEmpty()) {
        ShowCopyrightDialog(
            showCopyrightDialog,
            cfg.copyright_text,
            { showCopyrightDialog = false }
        )
    }
    if (showDisclaimerDialog && cfg.disclaimer_text.isNotEmpty()) {
        ShowTextDialog(
            "Disclaimer",
            cfg.disclaimer_text,
            showDisclaimerDialog,
            { showDisclaimerDialog = false }
        )
    }

    // The end padding leaves a strip of screen uncovered, so the sheet is narrower than the full
    // width by that amount.
    ModalDrawerSheet(
        modifier = Modifier.padding(end = 64.dp),
        drawerContainerColor = Color(0xFF0B180B)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0D1F0D))
                    .padding(vertical = 28.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes accessibility services treat the logo as
                // decorative.
                Image(
                    painter = painterResource(id = R.drawable.weldetor_tv_logo),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp)
                )
            }
            HorizontalDivider(thickness = 1.dp, color = Color(0xFF1C3320))

            if (cfg.telegram_url.isNotEmpty()) {
                DrawerItem("Telegram", Icons.AutoMirrored.Filled.Send, drawerState, {
                    context.LoadExtarnalUrl(cfg.telegram_url)
                })
            }
            // Unlike its neighbours this row has no guard, so it always shows and opens the score
            // screen with the "football" key even when live_football_url is empty.
            DrawerItem("Football Score", Icons.Filled.SportsSoccer, drawerState, {
                ScoreCenterActivity.open(
                    context,
                    "football",
                    cfg.live_football_url,
                    "Live Football Scores",
                )
            })
            // This row hands its URL to LoadExtarnalUrl, the same helper used by the Telegram and
            // Contact Us rows.
            if (cfg.app_update_url.isNotEmpty()) {
                DrawerItem("App Update", Icons.Filled.SystemUpdate, drawerState, {
                    context.LoadExtarnalUrl(cfg.app_update_url)
                })
            }
            if (cfg.privacy_text.isNotEmpty()) {
                DrawerItem("Privacy Policy", Icons.Filled.PrivacyTip, drawerState, {
                    showPrivacyDialog = true
                })
            }
            if (cfg.copyright_text.isNotEmpty()) {
                DrawerItem("Copyright", Icons.Filled.Copyright, drawerState, {
                    showCopyrightDialog = true
                })
            }
            if (cfg.disclaimer_text.isNotEmpty()) {
                DrawerItem("Disclaimer", Icons.Filled.Info, drawerState, {
                    showDisclaimerDialog = true
                })
            }
            if (cfg.contact_email.isNotEmpty()) {
                DrawerItem("Contact Us", Icons.Filled.Email, drawerState, {
                    val email = cfg.contact_email
                    val uri = if (email.contains("@")) "mailto:$email" else email
                    context.LoadExtarnalUrl(uri)
                })
            }
            // Sharing reuses the update URL as the shared link, so this row is gated on the same
            // field as App Update.
            if (cfg.app_update_url.isNotEmpty()) {
                DrawerItem("Share App", Icons.Filled.Share, drawerState, {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "⚽ Best Football Live TV App — Watch live matches anytime!\n${cfg.app_update_url}",
                        )
                    }
                    // Wrapping the intent in a chooser makes the system ask which app to share
                    // with each time, rather than using a remembered default.
                    context.startActivity(Intent.createChooser(intent, "Share App"))
                })
            }
            // The cast requires the context passed in to be a MainActivity; any other Context type
            // throws ClassCastException when Exit is tapped.
            DrawerItem("Exit", Icons.AutoMirrored.Filled.ExitToApp, drawerState, {
                (context as MainActivity).finish()
            })

            // Version
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The enclosing weight(1f) box takes whatever height the rows leave, and its
                // BottomCenter alignment pins this label to the foot of the drawer.
                Text(
                    text = "v5.3.9",
                    color = Color.White.copy(alpha = 0.4f),
                    fontSize = 12.sp
                )
            }
        }
    }
}
