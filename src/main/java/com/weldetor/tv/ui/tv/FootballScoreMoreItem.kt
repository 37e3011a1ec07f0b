/*
 * Adds a Football Score row to a lazy list of More items. Clicking it opens the configured
 * live_football_url in a TV web view.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.openInTvWebView
import kotlin.jvm.internal.Ref

internal class FootballScoreMoreItem(
    private val context: Context,
    private val config: AppConfig.Config,
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MoreItem(
            icon = a.a_2.B(),
            title = "Football Score",
            modifier = firstAssigned.firstMod(firstItemFocus),
            onClick = { context.openInTvWebView(config.live_football_url) },
        )
    }
}
