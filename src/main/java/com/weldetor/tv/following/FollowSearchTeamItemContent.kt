/*
 * Builds the lazy-list row for one team search result by index. The team counts as followed only
 * when favorites holds "team:<id>:<sport>", so the same id under another sport is a separate
 * entry.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldetor.tv.auth.data.SearchTeam

/**
 * The click lambdas are remembered per callback and team, so recomposition reuses them until
 * either changes.
 */
class FollowSearchTeamItemContent(
    private val items: List<SearchTeam>,
    private val favorites: Set<String>,
    private val onToggleFollowTeam: (SearchTeam) -> Unit,
    private val onOpenTeam: (SearchTeam) -> Unit,
) {
    // Row content for one team in the search results list
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val team = this@FollowSearchTeamItemContent.items[index]
        val isFollowed = favorites.contains("team:${team.id}:${team.sport}")
        val onClick0 = remember(onToggleFollowTeam, team) { { onToggleFollowTeam(team) } }
        val onClick1 = remember(onOpenTeam, team) { { onOpenTeam(team) } }
        SearchResultRow(team, isFollowed, onClick0, onClick1)
    }
}
