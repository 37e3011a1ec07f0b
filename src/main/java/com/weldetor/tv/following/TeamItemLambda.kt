/*
 * Builds a team cell's grid content: it finds the team by index, remembers a click action and
 * passes both to TeamCard.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldetor.tv.auth.data.FollowedTeam

internal fun teamItem(
    items: List<FollowedTeam>,
    onOpenTeam: (FollowedTeam) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val team = items.get(index)
    val onClick = remember(onOpenTeam, team) {
        TeamOpenAction(onOpenTeam, team)
    }
    TeamCard(team, onClick)
}
