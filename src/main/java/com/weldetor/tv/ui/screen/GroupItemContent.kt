/*
 * Builds an index-based lazy-list renderer that shows one chip per (group, count) pair and selects
 * that group on click.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun groupItemContent(
    items: List<Pair<String, Int>>,
    selectedGroup: String?,
    onGroupSelect: (String?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit {
    // The lambda captures items and selectedGroup, so rebuild it when either changes.
    return { index ->
        val (group, count) = items[index]
        GroupChip(
            label = group,
            count = count,
            isSelected = selectedGroup == group,
            onClick = { onGroupSelect(group) }
        )
    }
}
