package com.weldetor.tv.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.MigrationDialogManager

/**
 * Asks the user to move to the new app. It counts as shown when it first appears. While the new
 * app is missing it offers its download (migration_url); once it is installed (checked again on
 * each resume) it offers to open it and to uninstall this one. A forced migration cannot be put off.
 */
@Composable
fun MigrationDialogHost(config: AppConfig.Config, onDismiss: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(Unit) { MigrationDialogManager.markShown(context) }
    val resumes = rememberResumeCount()
    val installed = remember(resumes, config.migration_new_package) {
        MigrationDialogManager.isNewAppInstalled(context, config.migration_new_package)
    }
    PromoDialogHost(force = config.migration_force, onDismiss = onDismiss) {
        PromoTitle("We have moved")
        if (installed) {
            PromoMessage("The new app is installed. Open it and remove this one.")
            PromoButton("Open New App") {
                if (MigrationDialogManager.openNewApp(context, config.migration_new_package) && !config.migration_force) onDismiss()
            }
            PromoTextButton("Uninstall This App") { MigrationDialogManager.uninstallSelf(context) }
        } else {
            PromoMessage("This app has a new home. Install the new app to keep watching.")
            PromoButton("Install New App") {
                openLink(context, config.migration_url.ifBlank { storeUrl(config.migration_new_package) })
            }
        }
        if (!config.migration_force) PromoTextButton("Later", onDismiss)
    }
}

internal fun storeUrl(pkg: String) = if (pkg.isBlank()) "" else "https://play.google.com/store/apps/details?id=$pkg"
