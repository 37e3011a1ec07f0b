package com.weldetor.tv

import Z.V0_2
import Z.b0_2
import androidx.lifecycle.Lifecycle
import android.content.Context
import com.weldetor.tv.security.PackageBlocker

suspend fun loadBlockedAppsWhenResumed(
    context: Context,
    blockedPackages: String,
    lifecycleStateForBlock: V0_2,
    blockedApps: b0_2
) {
    // Skips the package scan unless lifecycleStateForBlock reads RESUMED, so blockedApps otherwise
    // keeps its previous value.
    if (`MainActivity$MainApp$1`.`invoke$lambda$23`(lifecycleStateForBlock) == Lifecycle.State.RESUMED) {
        `MainActivity$MainApp$1`.`invoke$lambda$21`(blockedApps, PackageBlocker.findBlockedApps(context, blockedPackages))
    }
}
