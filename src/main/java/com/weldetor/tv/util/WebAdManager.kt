package com.weldetor.tv.util

import android.content.Context

/**
 * Whether the web ad goes before this play: on every [frequency]-th play (0 or 1: every play), and
 * no sooner than the interval after the last ad. A yes is recorded as the last ad.
 */
object WebAdManager {
    private const val PREF = "web_ad_pref"
    private const val KEY_PLAYS = "plays_since_ad"
    private const val KEY_LAST_TIME = "last_ad_time"

    fun shouldShowAd(context: Context, frequency: Int, intervalTime: Int, intervalUnit: String): Boolean {
        val p = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val plays = p.getInt(KEY_PLAYS, 0) + 1
        // Any unit other than "minutes" counts as hours, as in the other interval managers.
        val interval = if (intervalUnit == "minutes") intervalTime * 60_000L else intervalTime * 3_600_000L
        val now = System.currentTimeMillis()
        val due = plays >= frequency && now - p.getLong(KEY_LAST_TIME, 0L) >= interval
        if (due) p.edit().putInt(KEY_PLAYS, 0).putLong(KEY_LAST_TIME, now).apply()
        else p.edit().putInt(KEY_PLAYS, plays).apply()
        return due
    }
}
