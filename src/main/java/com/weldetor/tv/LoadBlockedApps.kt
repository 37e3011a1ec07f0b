package com.weldetor.tv

import android.content.Context
import Z.b0_2
import com.weldetor.tv.security.PackageBlocker

suspend fun loadBlockedApps(context: Context, blockedPackages: String, blockedApps: b0_2) {
    // Stores the findBlockedApps result through blockedApps, with no lifecycle check.
    `MainActivity$MainApp$1`.`invoke$lambda$21`(blockedApps, PackageBlocker.findBlockedApps(context, blockedPackages))
}
