/*
 * Runs the same lookup as loadBlockedApps, but only while the lifecycle state is RESUMED. In any
 * other state the current list is kept as it is.
 */
package com.weldetor.tv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import android.content.Context
import com.weldetor.tv.security.BlockedAppInfo
import com.weldetor.tv.security.PackageBlocker

suspend fun loadBlockedAppsWhenResumed(
    context: Context,
    blockedPackages: String,
    lifecycleStateForBlock: State<Lifecycle.State>,
    blockedApps: MutableState<List<BlockedAppInfo>>
) {
    // The state is read once, at call time, so a later resume needs another call.
    if (lifecycleStateForBlock.value == Lifecycle.State.RESUMED) {
        blockedApps.value = PackageBlocker.findBlockedApps(context, blockedPackages)
    }
}
