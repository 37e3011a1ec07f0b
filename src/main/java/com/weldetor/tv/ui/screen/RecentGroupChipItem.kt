/*
 * Renders the Recent chip in the theme's primary color.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.theme.primaryColor

@Composable
fun LazyItemScope.RecentGroupChipItem(
    recentCount: Int,
    selectedGroup: String?,
    onGroupSelect: (String?) -> Unit,
) {
    // Uses the key "__RECENT__" through the shared callback, and is highlighted only when
    // selectedGroup equals that key exactly.
    GroupChip(
        label = "Recent",
        count = recentCount,
        isSelected = selectedGroup == "__RECENT__",
        onClick = { onGroupSelect("__RECENT__") },
        color = primaryColor
    )
}
