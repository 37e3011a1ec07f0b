/*
 * Composable list item that shows the match at the given index as a card. Clicking it opens the
 * player with that entry's links and its live record, so the player receives both the streams and
 * the match they belong to.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.util.navigateToPlayerWithAd

class MatchItem(
    private val items: List<LiveWithLinks>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val links = items[index]
        val onClick = { context.navigateToPlayerWithAd(links.links, links.live) }
        MatchResultCard(links, onClick)
    }
}
