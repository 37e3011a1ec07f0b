/*
 * Renders an unselected "Group Stage" chip followed by a 6dp gap inside a lazy row item, and calls
 * onShowGroups when it is clicked.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class KnockoutContentChipAction(
    val onShowGroups: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Chip("Group Stage", false, { onShowGroups() })
        Spacer(Modifier.width(6.dp))
    }
}
