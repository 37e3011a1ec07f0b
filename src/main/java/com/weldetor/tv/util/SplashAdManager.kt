/*
 * Tracks a support ad gate across restarts with three values in private preferences: a launch
 * flag, a completion flag and the last completion time. Callers mark launching, started and
 * completed in turn. shouldShow forces the gate while a started session is unfinished and
 * otherwise throttles it by minutes or hours. Every write uses commit, so state is stored before
 * the call returns.
 */
package com.weldetor.tv.util

import android.content.Context

object SplashAdManager {
    private const val PREF = "support_gate_pref"
    private const val KEY_LAST_TIME = "last_support_time"
    private const val KEY_COMPLETED = "support_completed"
    private const val KEY_AD_LAUNCHED = "ad_launched"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    fun markAdLaunching(context: Context) {
        prefs(context).edit().putBoolean(KEY_AD_LAUNCHED, true).commit()
    }

    fun isInProgress(context: Context): Boolean {
        val p = prefs(context)
        // Completion defaults to true, so a fresh install is never reported in progress.
        return p.getBoolean(KEY_AD_LAUNCHED, false) && !p.getBoolean(KEY_COMPLETED, true)
    }

    fun markStarted(context: Context) {
        prefs(context).edit().putBoolean(KEY_COMPLETED, false).putBoolean(KEY_AD_LAUNCHED, false).commit()
    }

    fun markCompleted(context: Context) {
        prefs(context).edit()
            .putLong(KEY_LAST_TIME, System.currentTimeMillis())
            .putBoolean(KEY_COMPLETED, true)
            .putBoolean(KEY_AD_LAUNCHED, false)
            .commit()
    }

    fun shouldShow(context: Context, amount: Int, unit: String = "hours"): Boolean {
        val p = prefs(context)
        // An unfinished started session reopens the gate whatever the interval.
        if (!p.getBoolean(KEY_COMPLETED, true)) return true
        if (amount == 0) return true
        val lastTime = p.getLong(KEY_LAST_TIME, 0L)
        // Any unit except "minutes" counts as hours; amount 30 with "minutes" gives 1,800,000 ms.
        val interval = if (unit == "minutes") amount.toLong() * 60_000L else amount.toLong() * 3_600_000L
        return System.currentTimeMillis() - lastTime >= interval
    }
}
