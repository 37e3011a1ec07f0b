/*
 * Supplies the Share App row for a lazy TV list; clicking it only sets the shared showShareDialog
 * flag to true and draws no dialog itself.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import moreicons.MoreIcons

internal class TvMorePanelShareItem(
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester,
    private val showShareDialog: MutableState<Boolean>
) {
    /**
     * This class never sets the flag back to false.
     */
    @Composable
    operator fun LazyItemScope.invoke() = MoreItem(MoreIcons.shareApp(), "Share App",
        modifier = firstMod(firstAssigned, firstItemFocus)
    ) { showShareDialog.value = true }
}
