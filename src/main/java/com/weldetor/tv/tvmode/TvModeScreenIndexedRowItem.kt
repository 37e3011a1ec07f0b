/*
 * Renders one channel entry of a lazy list from an untyped item list: an optional uppercased
 * category header, then a ChannelRailItem. The header appears only while the search query is blank
 * and the row has a category title. The current-channel marker compares channel numbers with the
 * row at currentIndex in rows. Clicks go through TvModeScreenChannelRowClick, which looks the row
 * up again at click time.
 */
package com.weldetor.tv.tvmode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.weldetor.tv.player.viewmodel.PlayerViewModel

private class TvModeScreenIndexedRowItem(
    private val items: List<Any?>,
    private val rows: State<List<TvChannelRow>>,
    private val playerViewModel: PlayerViewModel,
    private val tvViewModel: TvModeViewModel,
    private val firstRowFocus: FocusRequester,
    private val query: State<String>,
    private val currentIndex: State<Int>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Each item must be a TvChannelRow; any other type makes this cast throw.
        val row = items[index] as TvChannelRow
        // Group header BEFORE the row, only in the unfiltered list.
        if (query.value.isBlank() && row.categoryTitle != null) {
            Text(
                text = row.categoryTitle.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0C1218))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color(0xFF5C6B7A),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // Only index 0 gets firstRowFocus, so the focus requester is attached to at most one item
        // in this list.
        val focusMod = if (index == 0) Modifier.focusRequester(firstRowFocus) else Modifier

        ChannelRailItem(
            row = row,
            isCurrent = currentIndex.value.let { idx ->
                rows.value.getOrNull(idx)?.number == row.number
            },
            onClick = TvModeScreenChannelRowClick(rows, row, playerViewModel, tvViewModel),
            modifier = focusMod,
        )
    }
}
