package com.weldetor.tv.util

import android.content.Context

/**
 * Decides whether a play goes through the web ad first (navigateToPlayerWithAd). The interval
 * follows SplashAdManager's rule: 0 means no wait, "minutes" counts minutes, any other unit hours.
 */
object WebAdManager {
    private const val PREF = "web_ad_pref"
    private const val KEY_PLAY_COUNT = "play_count"
    private const val KEY_LAST_TIME = "last_ad_time"

    /**
     * Counts this play. The ad is due on every [frequency]-th play (0 or 1: every play), and only
     * once the interval has passed since the last ad shown; a due ad is recorded as shown.
     */
    fun shouldShowAd(context: Context, frequency: Int, intervalTime: Int, intervalUnit: String = "hours"): Boolean {
        val prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val count = prefs.getInt(KEY_PLAY_COUNT, 0) + 1
        val now = System.currentTimeMillis()
        val interval = if (intervalUnit == "minutes") intervalTime * 60_000L else intervalTime * 3_600_000L
        val due = (frequency <= 1 || count % frequency == 0) && now - prefs.getLong(KEY_LAST_TIME, 0L) >= interval
        val edit = prefs.edit().putInt(KEY_PLAY_COUNT, count)
        if (due) edit.putLong(KEY_LAST_TIME, now)
        edit.apply()
        return due
    }
}
