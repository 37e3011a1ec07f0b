/*
 * Supplies the App Update row for a lazy TV list: invoking it on a LazyItemScope emits a MoreItem
 * whose click passes cfg.app_update_url and the context to openInTvWebView.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.openInTvWebView
import updateicons.UpdateIcons

internal class TvMorePanelAppUpdateItem(
    private val context: Context,
    private val cfg: AppConfig.Config,
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester
) {
    /**
     * cfg.app_update_url is read inside the click lambda, so its value is looked up on each click.
     */
    @Composable
    operator fun LazyItemScope.invoke() = MoreItem(UpdateIcons.appUpdate(), "App Update",
        modifier = firstMod(firstAssigned, firstItemFocus)
    ) { openInTvWebView(context, cfg.app_update_url) }
}
