/*
 * Renders the "All" chip with the total count. It is highlighted when no group is selected, and
 * clicking it clears the selection.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.AllGroupChipItem(
    totalCount: Int,
    selectedGroup: String?,
    onGroupSelect: (String?) -> Unit,
) {
    // A null group means "no filter".
    GroupChip(
        label = "All",
        count = totalCount,
        isSelected = selectedGroup == null,
        onClick = { onGroupSelect(null) }
    )
}
