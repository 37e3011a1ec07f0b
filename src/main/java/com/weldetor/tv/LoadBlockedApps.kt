/*
 * Replaces the blocked-app list state with whatever PackageBlocker.findBlockedApps reports for the
 * given package string.
 */
package com.weldetor.tv

import android.content.Context
import androidx.compose.runtime.MutableState
import com.weldetor.tv.security.BlockedAppInfo
import com.weldetor.tv.security.PackageBlocker

suspend fun loadBlockedApps(context: Context, blockedPackages: String, blockedApps: MutableState<List<BlockedAppInfo>>) {
    blockedApps.value = PackageBlocker.findBlockedApps(context, blockedPackages)
}
