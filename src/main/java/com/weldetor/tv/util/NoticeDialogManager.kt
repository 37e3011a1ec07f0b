/*
 * Limits how often a notice dialog appears by storing when it was last shown and comparing the
 * elapsed time against an interval in minutes or hours.
 */
package com.weldetor.tv.util

import android.content.Context

object NoticeDialogManager {
    private const val PREF = "notice_dialog_pref"
    private const val KEY_LAST_SHOWN = "last_shown"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    fun markShown(context: Context) {
        prefs(context).edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    fun shouldShow(context: Context, amount: Int, unit: String): Boolean {
        // An amount of zero shows the dialog every time.
        if (amount == 0) return true
        val last = prefs(context).getLong(KEY_LAST_SHOWN, 0L)
        // Any unit other than "minutes" counts as hours, so amount 2 with "days" gives 7,200,000
        // ms.
        val interval = when (unit) {
            "minutes" -> amount.toLong() * 60_000L
            else -> amount.toLong() * 3_600_000L
        }
        return System.currentTimeMillis() - last >= interval
    }
}
