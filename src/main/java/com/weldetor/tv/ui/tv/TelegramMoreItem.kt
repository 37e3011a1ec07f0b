/*
 * Adds a Telegram row to a lazy list of More items. Clicking it passes the configured telegram_url
 * to openTelegramOnTv. Its modifier comes from firstMod on the shared flag and focus requester,
 * like the Football Score and Live Score rows.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.openTelegramOnTv
import kotlin.jvm.internal.Ref

internal class TelegramMoreItem(
  private val context: Context,
  private val config: AppConfig.Config,
  private val firstAssigned: Ref.BooleanRef,
  private val firstItemFocus: FocusRequester
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    MoreItem(
      icon     = C0.c_2.b0(),
      title    = "Telegram",
      modifier = firstAssigned.firstMod(firstItemFocus),
      onClick  = { context.openTelegramOnTv(config.telegram_url) },
    )
  }
}
