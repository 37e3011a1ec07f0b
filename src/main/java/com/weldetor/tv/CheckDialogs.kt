/*
 * Decides which of three startup dialogs to show by setting Compose state flags from the fetched
 * config, with migration first, then notice, then Telegram. Each dialog's manager applies its own
 * context-based and interval checks.
 */
package com.weldetor.tv

import android.content.Context
import androidx.compose.runtime.MutableState
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import com.weldetor.tv.util.MigrationDialogManager
import com.weldetor.tv.util.NoticeDialogManager
import com.weldetor.tv.util.TelegramDialogManager

suspend fun checkDialogs(
    configViewModel: ConfigViewModel,
    context: Context,
    showMigrationDialog: MutableState<Boolean>,
    showNoticeDialog: MutableState<Boolean>,
    showTelegramDialog: MutableState<Boolean>
) {
    // Until the config has been fetched, the function returns without touching any flag, so all
    // three flags keep their previous values.
    if (!configViewModel.configFetched) {
        return
    }

    val config = ConfigRepository.getConfig()

    // ── Migration dialog ──────────────────────────────────────────────────────
    val showMigration = MigrationDialogManager.shouldShow(context, config)
    // This flag is written even when false, so a migration dialog shown earlier is cleared.
    showMigrationDialog.value = showMigration

    // ── Notice dialog ─────────────────────────────────────────────────────────
    val showNotice = !showMigration &&
            config.notice_dialog_enabled &&
            !config.notice_dialog_text.isBlank() &&
            NoticeDialogManager.shouldShow(
                context,
                config.notice_dialog_interval_hours,
                config.notice_dialog_interval_unit
            )
    showNoticeDialog.value = showNotice

    // ── Telegram dialog ───────────────────────────────────────────────────────
    if (!showMigration && !showNotice) {
        val shouldShowTelegram = config.telegram_dialog_enabled &&
                config.telegram_url.isNotEmpty() &&
                TelegramDialogManager.shouldShow(
                    context,
                    config.telegram_dialog_interval_hours,
                    config.telegram_dialog_interval_unit,
                    config.telegram_dialog_token
                )
        showTelegramDialog.value = shouldShowTelegram
    }
}
