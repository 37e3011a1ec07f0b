/*
 * Holds one snapshot of search results in four categories plus a loading flag. It also derives
 * whether anything matched.
 */
package com.weldetor.tv.ui.viewnodel

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.core.model.highlight.NetworkHighlight

data class SearchUiState(
    val isLoading: Boolean = false,
    val matches: List<LiveWithLinks> = emptyList(),
    val channels: List<ChannelWithLinks> = emptyList(),
    val playlists: List<NetworkPlaylist> = emptyList(),
    val highlights: List<NetworkHighlight> = emptyList()
) {
    val hasResults: Boolean get() = matches.isNotEmpty() || channels.isNotEmpty() || playlists.isNotEmpty() || highlights.isNotEmpty()
    /**
     * False while loading, so a search still in progress never counts as empty, even with every
     * list empty.
     */
    val isEmpty: Boolean get() = !isLoading && !hasResults
}
