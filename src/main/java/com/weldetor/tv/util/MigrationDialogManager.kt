/*
 * Decides when to show a migration prompt and carries out its actions: launching another package,
 * opening this app's uninstall screen, or checking whether a package is installed. shouldShow
 * applies config gates, then an interval measured from a timestamp in private SharedPreferences.
 * markShown writes that timestamp, so it must be called after showing the prompt for the interval
 * to throttle anything.
 */
package com.weldetor.tv.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.weldetor.tv.core.model.AppConfig

object MigrationDialogManager {

    private const val PREF                = "migration_dialog_pref"
    private const val KEY_LAST_SHOWN      = "last_shown"

    // ── Condition check ──────────────────────────────────────────────────────
    fun shouldShow(context: Context, c: AppConfig.Config): Boolean {
        if (!c.migration_enabled) return false
        // There is nothing to migrate to when both the URL and the new package are blank.
        if (c.migration_url.isBlank() && c.migration_new_package.isBlank()) return false

        // Version condition: skip when max_version is set and below 72
        if (c.migration_max_version > 0 && 72 > c.migration_max_version) return false

        // migration_force bypasses the interval
        if (c.migration_force) return true

        // Interval condition
        return intervalElapsed(context, c.migration_interval_hours, c.migration_interval_unit)
    }

    // ── Records ──────────────────────────────────────────────────────────────
    fun markShown(context: Context) {
        prefs(context).edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    // ── Actions ──────────────────────────────────────────────────────────────
    fun openNewApp(context: Context, pkg: String): Boolean = runCatching {
        // A package without a launch intent makes the whole function return false, and so does any
        // exception.
        val intent = context.packageManager.getLaunchIntentForPackage(pkg) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    }.getOrDefault(false)

    /**
     * Failures while starting the uninstall screen are swallowed silently.
     */
    @Suppress("DEPRECATION")
    fun uninstallSelf(context: Context) {
        runCatching {
            // FLAG_ACTIVITY_NEW_TASK is required when launching from a non-Activity context
            context.startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    // ── Helpers ──────────────────────────────────────────────────────────────
    private fun intervalElapsed(context: Context, hours: Int, unit: String?): Boolean {
        // A non-positive interval disables throttling.
        if (hours <= 0) return true
        // With no stored timestamp, last is 0, so the first check passes.
        val last = prefs(context).getLong(KEY_LAST_SHOWN, 0L)
        // The value "minutes" selects 60,000 ms steps; any other unit, including null, uses hours.
        // So 6 hours requires 21,600,000 ms since markShown.
        val step = if (unit == "minutes") 60_000L else 3_600_000L
        return System.currentTimeMillis() - last >= hours.toLong() * step
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    // ── Detection ────────────────────────────────────────────────────────────
    fun isNewAppInstalled(context: Context, pkg: String): Boolean {
        // Installed means the package manager returns a launch intent, so a package without a
        // launcher activity counts as absent.
        if (pkg.isBlank()) return false
        return runCatching {
            context.packageManager.getLaunchIntentForPackage(pkg) != null
        }.getOrDefault(false)
    }
}
