/*
 * Filters locally held matches, channels, playlists and highlights by a search text and publishes
 * the result as a state stream. The four source lists are loaded once, at construction, into
 * private holders. The debounced query is combined with them, so a new query or a refreshed list
 * recomputes the filtered state. Matching is a case-insensitive substring test on the trimmed
 * query.
 */
package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.ChannelRepository
import com.weldetor.tv.core.data.repository.HighlightRepository
import com.weldetor.tv.core.database.dao.ChannelDao
import com.weldetor.tv.core.database.dao.LiveDao
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.core.model.highlight.NetworkHighlight
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@OptIn(FlowPreview::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val liveDao: LiveDao,
    private val channelDao: ChannelDao,
    private val channelRepository: ChannelRepository,
    private val highlightRepository: HighlightRepository
) : ViewModel() {

    /**
     * The UI writes this directly; fast typing is filtered only once a value has held for 300 ms.
     */
    val query = MutableStateFlow("")

    /**
     * Unfiltered sources start empty, so a search made before loading finishes finds nothing in
     * those categories.
     */
    private val _allMatches = MutableStateFlow<List<LiveWithLinks>>(emptyList())
    private val _allChannels = MutableStateFlow<List<ChannelWithLinks>>(emptyList())
    private val _allPlaylists = MutableStateFlow<List<NetworkPlaylist>>(emptyList())
    private val _allHighlights = MutableStateFlow<List<NetworkHighlight>>(emptyList())

    /**
     * Only the query is debounced; list updates reach combine at once. Filtering keeps running 5 s
     * after the last collector leaves.
     */
    val uiState: StateFlow<SearchUiState> = combine(
        query.debounce(300),
        _allMatches,
        _allChannels,
        _allPlaylists,
        _allHighlights
    ) { q, matches, channels, playlists, highlights ->
        // Queries shorter than two characters yield an empty result
        if (q.trim().length < 2) return@combine SearchUiState()

        // Trimmed once, so "  ab " searches for "ab".
        val term = q.trim()
        // Channels and playlists match on name only; matches and highlights check several fields
        // through the helpers below.
        SearchUiState(
            isLoading = false,
            matches = matches.filter { it.matchesQuery(term) },
            channels = channels.filter { it.channel.name.contains(term, ignoreCase = true) },
            playlists = playlists.filter { it.name.contains(term, ignoreCase = true) },
            highlights = highlights.filter { it.matchesQuery(term) }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SearchUiState())

    init {
        loadData()
    }

    private fun loadData() {
        // Database reads run on the IO dispatcher, matches before channels, and each is published
        // as soon as it is read.
        viewModelScope.launch(Dispatchers.IO) {
            _allMatches.value = liveDao.getAllMatches()
            _allChannels.value = channelDao.getAll()
        }
        // Each emission replaces the held list, so later emissions refresh results; collection
        // runs on the view model scope's main dispatcher.
        channelRepository.fetchPlaylists({}, {}, {}).onEach { list -> _allPlaylists.value = list }.launchIn(viewModelScope)
        highlightRepository.fetchHighlights({}, {}, {}).onEach { list -> _allHighlights.value = list }.launchIn(viewModelScope)
    }

    /**
     * A match qualifies if either team, the tournament, the event or the match type contains the
     * term, ignoring case.
     */
    private fun LiveWithLinks.matchesQuery(q: String): Boolean =
        live.teamAName.contains(q, ignoreCase = true) ||
                live.teamBName.contains(q, ignoreCase = true) ||
                live.tournamentName.contains(q, ignoreCase = true) ||
                live.eventName.contains(q, ignoreCase = true) ||
                live.matchType.contains(q, ignoreCase = true)

    /**
     * The positional true is ignoreCase.
     */
    private fun NetworkHighlight.matchesQuery(q: String): Boolean =
        team1.name.contains(q, true) ||
                team2.name.contains(q, true) ||
                tournament.name.contains(q, true) ||
                sport.name.contains(q, true)
}
