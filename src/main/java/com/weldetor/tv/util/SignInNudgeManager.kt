/*
 * Decides when to nudge the user to sign in, keeping the time of the last nudge and a dismissal
 * count in private preferences. markShown and markDismissed update them, and resetOnSignIn clears
 * the count. shouldShow uses the count to pick the base or fallback interval, then compares the
 * elapsed time against it.
 */
package com.weldetor.tv.util

import android.content.Context

object SignInNudgeManager {
    private const val PREF = "signin_nudge_pref"
    private const val KEY_LAST = "last_shown"
    private const val KEY_DISMISSED = "dismiss_count"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    fun markShown(context: Context) {
        prefs(context).edit().putLong(KEY_LAST, System.currentTimeMillis()).apply()
    }

    fun markDismissed(context: Context) {
        val p = prefs(context)
        // Reads the stored count, defaulting to 0, and writes it back plus one.
        p.edit().putInt(KEY_DISMISSED, p.getInt(KEY_DISMISSED, 0) + 1).apply()
    }

    fun resetOnSignIn(context: Context) {
        prefs(context).edit().putInt(KEY_DISMISSED, 0).apply()
    }

    /**
     * With dismissLimit 3, three dismissals and fallbackHours 72, the interval is 72 hours. A
     * dismissLimit of 0 always keeps baseHours.
     */
    fun shouldShow(context: Context, baseHours: Int, dismissLimit: Int, fallbackHours: Int): Boolean {
        val p = prefs(context)
        val dismissCount = p.getInt(KEY_DISMISSED, 0)
        // Once the user has dismissed often enough, the fallback interval applies
        val effectiveHours = if (dismissLimit > 0 && dismissCount >= dismissLimit) fallbackHours else baseHours
        // A non-positive interval shows the nudge on every call.
        if (effectiveHours <= 0) return true
        val last = p.getLong(KEY_LAST, 0L)
        val interval = effectiveHours * 3600000L
        return System.currentTimeMillis() - last >= interval
    }
}
