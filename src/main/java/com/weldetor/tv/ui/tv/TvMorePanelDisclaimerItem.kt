/*
 * Supplies the Disclaimer row for a lazy TV list; clicking it only sets the shared
 * showDisclaimerDialog flag to true and draws no dialog itself.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import infoicons.InfoIcons

internal class TvMorePanelDisclaimerItem(
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester,
    private val showDisclaimerDialog: MutableState<Boolean>
) {
    /**
     * This class never sets the flag back to false.
     */
    @Composable
    operator fun LazyItemScope.invoke() = MoreItem(InfoIcons.disclaimer(), "Disclaimer",
        modifier = firstMod(firstAssigned, firstItemFocus)
    ) { showDisclaimerDialog.value = true }
}
