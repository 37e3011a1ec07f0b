/*
 * Draws one named group chip from a list of (group name, count) pairs. The chip is selected when
 * its name equals the current group read from selectedGroup.
 */
package com.weldetor.tv.ui.tv

import Z.V0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

class TvPlaylistGroupItemContent(
    private val items: List<Any?>,
    private val viewModel: PlaylistDetailViewModel,
    private val selectedGroup: V0_2
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // Generic types are erased, so this cast only checks for Pair: a non-Pair item throws
        // here, but wrong element types fail later, at first use.
        val pair = items[index] as Pair<String, Number>
        val group = pair.first
        val count = pair.second.toInt()
        val isSelected = selectedGroupOf(selectedGroup) == group

        // Keyed on viewModel and group, remember keeps one click handler across recompositions and
        // builds a new one only when either key changes.
        val onClick = remember(viewModel, group) { TvPlaylistGroupSelect(viewModel, group) }

        TvGroupChip(group, count, isSelected, onClick)
    }
}
