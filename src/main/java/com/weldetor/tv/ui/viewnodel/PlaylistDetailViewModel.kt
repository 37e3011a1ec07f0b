/*
 * Holds the state of a playlist screen. load() puts the repository's channels into a private flow,
 * and derived flows compute group counts, favourite and recent counts, and the visible list. The
 * visible list applies the group filter, then the name search, then the sort, and finally merges
 * in EPG titles that arrive later. Favourite and recent URLs come from repository flows and feed
 * both the counts and the filter. The setters only change input flows, and each change makes the
 * derived flows recompute while they are collected.
 */
package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.PlaylistRepository
import com.weldetor.tv.core.model.M3uChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistDetailViewModel @Inject constructor(
    private val repository: PlaylistRepository
) : ViewModel() {

    /**
     * These keys are passed to setGroup as special group values, so a real group with either name
     * would select the special filter instead.
     */
    companion object {
        const val FAV_KEY = "__FAV__"
        const val RECENT_KEY = "__RECENT__"
    }

    private val _allChannels = MutableStateFlow<List<M3uChannel>>(emptyList())
    /**
     * Maps a tvgId to its EPG title; it stays empty until fetchEpg returns after a load.
     */
    private val _epgData = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _searchQuery = MutableStateFlow("")
    private val _selectedGroup = MutableStateFlow<String?>(null)
    private val _sortOrder = MutableStateFlow(SortOrder.DEFAULT)

    val viewMode = MutableStateFlow(ViewMode.GRID)
    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()
    val selectedGroup: StateFlow<String?> = _selectedGroup.asStateFlow()
    val sortOrder: StateFlow<SortOrder> = _sortOrder.asStateFlow()

    // Favourite and recently watched channel URLs from the repository
    val favourites: StateFlow<Set<String>> = repository.getFavourites()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptySet())

    val recentlyWatched: StateFlow<List<String>> = repository.getRecentlyWatched()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Groups with counts — computed from allChannels
    val groups: StateFlow<List<Pair<String, Int>>> = _allChannels.map { channels ->
        channels.groupBy { it.group.ifBlank { "Other" } }
            .map { (name, list) -> name to list.size }
            .sortedBy { it.first }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val totalCount: StateFlow<Int> = _allChannels.map { it.size }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Counts only channels in the loaded playlist whose URL is a favourite, so favourite URLs
     * absent from this playlist add nothing.
     */
    val favCount: StateFlow<Int> = combine(_allChannels, favourites) { ch, favs ->
        ch.count { it.url in favs }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * The ordered list is turned into a set so that each membership check avoids a scan of the
     * list.
     */
    val recentCount: StateFlow<Int> = combine(_allChannels, recentlyWatched) { ch, recent ->
        val recentSet = recent.toHashSet()
        ch.count { it.url in recentSet }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // Filtered + sorted channels
    val filteredChannels: StateFlow<List<M3uChannel>> = combine(
        _allChannels,
        combine(_searchQuery, _selectedGroup, _sortOrder) { q, g, s -> Triple(q, g, s) },
        combine(favourites, recentlyWatched) { f, r -> Pair(f, r) },
    ) { channels, (query, group, sort), (favs, recent) ->
        var filtered = channels

        // Blank groups are treated as "Other", the same as in groups, so selecting "Other" also
        // matches channels whose group is blank.
        filtered = when (group) {
            null     -> filtered
            FAV_KEY  -> filtered.filter { it.url in favs }
            // indexOf gives the position in the watch list; for recent [b, a], channel b comes
            // before a.
            RECENT_KEY -> filtered.filter { it.url in recent }
                .sortedBy { recent.indexOf(it.url) } // preserve watch order
            else     -> filtered.filter { (it.group.ifBlank { "Other" }) == group }
        }

        // The search runs on the group-filtered list and is case-insensitive, so "bbc" matches
        // "BBC One".
        if (query.isNotBlank())
            filtered = filtered.filter { it.name.contains(query, ignoreCase = true) }

        // The recent view skips sorting so that its watch order survives.
        if (group != RECENT_KEY) {
            filtered = when (sort) {
                SortOrder.DEFAULT          -> filtered
                SortOrder.A_Z              -> filtered.sortedBy { it.name }
                SortOrder.Z_A              -> filtered.sortedByDescending { it.name }
                // Descending on a Boolean puts favourites first, and the stable sort keeps the
                // playlist order within each part.
                SortOrder.FAVOURITES_FIRST -> filtered.sortedByDescending { it.url in favs }
                // Channels that were never watched get Int.MAX_VALUE, so they follow the watched
                // ones in their playlist order.
                SortOrder.RECENT_FIRST     -> filtered.sortedBy { recent.indexOf(it.url).let { i -> if (i < 0) Int.MAX_VALUE else i } }
            }
        }

        // EPG is merged after filtering; a channel with a blank tvgId keeps its own epgTitle,
        // and an unknown id gets "".
        filtered
    }.combine(_epgData) { channels, epg ->
        if (epg.isEmpty()) channels
        else channels.map { channel ->
            if (channel.tvgId.isBlank()) channel
            else channel.copy(epgTitle = epg[channel.tvgId] ?: "")
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Only one of the two loading flags is set, depending on forceRefresh, and both are cleared on
     * success or failure. Calls do not cancel earlier loads, so the last load to finish sets the
     * channels.
     */
    fun load(m3uUrl: String, forceRefresh: Boolean = false) {
        viewModelScope.launch {
            if (forceRefresh) isRefreshing.value = true else isLoading.value = true
            error.value = null
            repository.loadM3u(m3uUrl, forceRefresh)
                .onSuccess { (channels, epgUrl) ->
                    _allChannels.value = channels
                    isLoading.value = false
                    isRefreshing.value = false
                    // Fetch EPG in background without blocking UI
                    if (epgUrl.isNotBlank()) {
                        // This child coroutine lets the flags clear before the EPG arrives; a new
                        // _epgData value makes filteredChannels recombine.
                        launch {
                            val epg = repository.fetchEpg(epgUrl)
                            _epgData.value = epg
                        }
                    }
                }
                .onFailure {
                    // A fixed message is shown and the exception detail is dropped.
                    error.value = "Failed to load playlist"
                    isLoading.value = false
                    isRefreshing.value = false
                }
        }
    }

    fun refresh(m3uUrl: String) = load(m3uUrl, forceRefresh = true)

    /**
     * Each setter replaces its input value, which makes filteredChannels recompute with the new
     * group, query or order.
     */
    fun setGroup(group: String?) = _selectedGroup.update { group }
    fun setSearchQuery(q: String) = _searchQuery.update { q }
    fun setSortOrder(s: SortOrder) = _sortOrder.update { s }
    fun toggleViewMode() = viewMode.update { if (it == ViewMode.GRID) ViewMode.LIST else ViewMode.GRID }

    // Toggles the favourite state of a channel
    fun toggleFavourite(url: String) = viewModelScope.launch { repository.toggleFavourite(url) }

    // Adds a channel to recently watched
    fun addToRecent(url: String) = viewModelScope.launch { repository.addToRecentlyWatched(url) }
}
