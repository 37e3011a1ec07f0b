package com.weldetor.tv.util

import android.content.Context

/**
 * When to offer the Telegram dialog: after its interval, unless "never" was chosen for the
 * current token (a new token in the config offers it again).
 */
object TelegramDialogManager {
    private const val PREF = "telegram_dialog_pref"
    private const val KEY_LAST_SHOWN = "last_shown"
    private const val KEY_NEVER_TOKEN = "never_token"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    fun shouldShow(context: Context, amount: Int, unit: String, token: String): Boolean {
        if (prefs(context).getString(KEY_NEVER_TOKEN, null) == token) return false
        if (amount == 0) return true
        val last = prefs(context).getLong(KEY_LAST_SHOWN, 0L)
        val interval = when (unit) {
            "minutes" -> amount.toLong() * 60_000L
            else -> amount.toLong() * 3_600_000L
        }
        return System.currentTimeMillis() - last >= interval
    }

    fun markNeverShow(context: Context, token: String) {
        prefs(context).edit().putString(KEY_NEVER_TOKEN, token).apply()
    }

    fun markLater(context: Context) {
        prefs(context).edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }
}
