/*
 * Supplies the Privacy Policy row for a lazy TV list: invoking it on a LazyItemScope emits a
 * MoreItem whose click hands cfg.privacy_text and the context to openInTvWebView.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.openInTvWebView
import privacyicons.PrivacyIcons

internal class TvMorePanelPrivacyItem(
    private val context: Context,
    private val cfg: AppConfig.Config,
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester
) {
    /**
     * cfg.privacy_text is read inside the click lambda, so the value held by cfg at click time is
     * used.
     */
    @Composable
    operator fun LazyItemScope.invoke() = MoreItem(PrivacyIcons.privacyPolicy(), "Privacy Policy",
        modifier = firstMod(firstAssigned, firstItemFocus)
    ) { openInTvWebView(context, cfg.privacy_text) }
}
