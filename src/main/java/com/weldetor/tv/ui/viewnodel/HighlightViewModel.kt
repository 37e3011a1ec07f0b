package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.HighlightRepository
import com.weldetor.tv.util.viewmodel.BaseViewModel
import com.weldetor.tv.util.viewmodel.ViewModelStateFlow
import com.weldetor.tv.util.viewmodel.viewModelStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * HighlightViewModel — manages highlight feed with tournament filter.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HighlightViewModel @Inject constructor(
    private val repository: HighlightRepository
) : BaseViewModel() {

    internal val uiState: ViewModelStateFlow<HighlightUiState> = viewModelStateFlow<HighlightUiState>(HighlightUiState.Loading)

    // Tournament filter: persists across refreshes
    val selectedTournament = MutableStateFlow("all")

    /**
     * Shared with WhileSubscribed(5000), so fetching starts only once something collects and stops
     * five seconds after the last collector leaves. Until the first list arrives, the value is
     * emptyList().
     */
    private val refreshRequests = MutableStateFlow(0)
    private val _rawHighlights = refreshRequests.flatMapLatest { repository.fetchHighlights(
        onStart = { uiState.value = HighlightUiState.Loading },
        // An error stays the state until the next load starts.
        onIdle = { if (uiState.value !is HighlightUiState.Error) uiState.value = HighlightUiState.Idle },
        onError = { msg -> uiState.value = HighlightUiState.Error(msg) }
    ) }.stateIn(
        viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000), emptyList()
    )

    // Filtered highlights based on selected tournament
    val highlights = combine(_rawHighlights, selectedTournament) { raw, filter ->
        raw.filter { h ->
            filter == "all" || h.tournament.name.contains(filter, ignoreCase = true)
        }.sortedByDescending { it.matchTimestamp }
    }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000), emptyList())

    // Unique tournament names (sorted by highlight count, with logo)
    val tournaments = _rawHighlights
        .map { list ->
            list.groupBy { it.tournament.name }
                .filterKeys { it.isNotBlank() }
                .map { (name, items) ->
                    val logo = items.firstOrNull { !it.tournament.logo.isNullOrBlank() }?.tournament?.logo.orEmpty()
                    // The logo comes from the first item with a non-blank logo, otherwise "". For
                    // example, logos null, "", "x" give logo "x" with count 3.
                    TournamentInfo(name = name, logoUrl = logo, count = items.size)
                }
                .sortedByDescending { it.count }
        }
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Restarts the fetch behind the list, so the refreshed highlights replace the shown ones.
     */
    fun refresh() {
        refreshRequests.value++
    }

    /** Filter by tournament name. Use "all" to show everything. */
    fun setTournamentFilter(tournament: String) {
        // "all" turns filtering off. Other values are matched as case-insensitive substrings, so
        // one value can match several tournaments.
        selectedTournament.value = tournament
    }
}
