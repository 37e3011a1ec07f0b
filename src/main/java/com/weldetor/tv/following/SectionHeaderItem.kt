/*
 * Supplies header content that passes the title Players and the list size to SectionHeader, for
 * example 3 for three players.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.auth.data.FollowedPlayer

internal fun sectionHeaderItem(players: List<FollowedPlayer>): @Composable LazyGridItemScope.() -> Unit = {
    SectionHeader("Players", players.size)
}
