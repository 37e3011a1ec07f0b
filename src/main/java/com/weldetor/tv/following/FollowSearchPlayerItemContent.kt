/*
 * Builds the lazy-list row for one player search result by index. The player counts as followed
 * only when the favorites set holds "player:" followed by its id. Both click callbacks are bound
 * to that player before they reach PlayerSearchResultRow.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldetor.tv.auth.data.SearchPlayer

/**
 * The two click lambdas are remembered per callback and player, so recomposition reuses them until
 * either changes.
 */
class FollowSearchPlayerItemContent(
    private val items: List<SearchPlayer>,
    private val favorites: Set<String>,
    private val onToggleFollowPlayer: (SearchPlayer) -> Unit,
    private val onOpenPlayer: (SearchPlayer) -> Unit,
) {
    // Row content for one player in the search results list
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val player = this@FollowSearchPlayerItemContent.items[index]
        val isFollowed = favorites.contains("player:${player.id}")
        val onClick0 = remember(onToggleFollowPlayer, player) { { onToggleFollowPlayer(player) } }
        val onClick1 = remember(onOpenPlayer, player) { { onOpenPlayer(player) } }
        PlayerSearchResultRow(player, isFollowed, onClick0, onClick1)
    }
}
