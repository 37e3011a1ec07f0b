/*
 * Limits a promo to once per given number of hours, persisting the last display time in private
 * preferences.
 */
package com.weldetor.tv.util

import android.content.Context

object PromoGateManager {
    private const val PREF = "promo_gate_pref"
    private const val KEY_LAST_TIME = "last_promo_time"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    fun markShown(context: Context) {
        // commit writes synchronously, so the timestamp is stored before this returns.
        prefs(context).edit().putLong(KEY_LAST_TIME, System.currentTimeMillis()).commit()
    }

    fun shouldShow(context: Context, hours: Int): Boolean {
        if (hours <= 0) return true
        val lastTime = prefs(context).getLong(KEY_LAST_TIME, 0L)
        // The Long literal makes the product a Long, so hours 6 gives 21,600,000 ms.
        val interval = hours * 3600000L
        return System.currentTimeMillis() - lastTime >= interval
    }
}
