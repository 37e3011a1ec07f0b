/*
 * Builds a player cell's grid content: it finds the player by index, remembers a click action and
 * passes both to PlayerCard.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldetor.tv.auth.data.FollowedPlayer

internal fun playerItem(
    items: List<FollowedPlayer>,
    onOpenPlayer: (FollowedPlayer) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val player = items.get(index)
    val onClick = remember(onOpenPlayer, player) {
        PlayerOpenAction(onOpenPlayer, player)
    }
    PlayerCard(player, onClick)
}
