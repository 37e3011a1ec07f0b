package com.weldetor.tv.ui.tv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import moreicons.MoreIcons

internal class TvMorePanelCopyrightItem(
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester,
    private val showCopyrightDialog: MutableState<Boolean>
) {
    /**
     * This class never sets the flag back to false.
     */
    @Composable
    operator fun LazyItemScope.invoke() = MoreItem(MoreIcons.copyright(), "Copyright",
        modifier = firstMod(firstAssigned, firstItemFocus)
    ) { showCopyrightDialog.value = true }
}
