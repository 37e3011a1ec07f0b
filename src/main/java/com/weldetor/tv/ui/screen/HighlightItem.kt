/*
 * Composable list item that shows the highlight at the given index as a card. On click it turns
 * that highlight's videos into link entities and opens the player with them.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.model.highlight.NetworkHighlight
import com.weldetor.tv.util.navigateToPlayerWithAd

class HighlightItem(
    private val items: List<NetworkHighlight>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val highlight = items[index]
        // For example, highlight id 7 with two videos gives link ids 700 and 701. Each link is
        // titled by its videoTitles entry, or "Team1 vs Team2" when that entry is missing or
        // blank.
        val onClick = {
            val urls = highlight.videoUrls.ifEmpty {
                // Used only when videoUrls is empty: the single videoUrl becomes the one link, and
                // a blank videoUrl gives no links at all.
                if (highlight.videoUrl.isBlank()) emptyList() else listOf(highlight.videoUrl)
            }
            val matchTitle = "${highlight.team1.name} vs ${highlight.team2.name}"
            val links = urls.mapIndexed { i, url ->
                LinkEntity(
                    // One link id per video of this highlight
                    (highlight.id * 100) + i,
                    highlight.videoTitles.getOrNull(i)?.takeIf { !it.isBlank() } ?: matchTitle,
                    0,
                    url,
                    null,
                    "highlight",
                    i,
                    0,
                )
            }
            context.navigateToPlayerWithAd(links)
        }
        HighlightResultCard(highlight, onClick)
    }
}
