/*
 * Immutable search snapshot: query text, selected mode, team and player results, loading flag.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.SearchPlayer
import com.weldetor.tv.auth.data.SearchTeam

/**
 * Defaults describe an idle, empty TEAMS search.
 */
data class SearchState(
    val query: String = "",
    val mode: SearchMode = SearchMode.TEAMS,
    val teams: List<SearchTeam> = emptyList(),
    val players: List<SearchPlayer> = emptyList(),
    val loading: Boolean = false,
)
