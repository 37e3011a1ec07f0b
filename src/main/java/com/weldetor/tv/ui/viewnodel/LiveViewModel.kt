/*
 * Turns a repository's live matches into the lists a screen shows, filtered by a status tab and a
 * tournament key. A refresh counter drives one shared fetch flow, and its callbacks move uiState
 * between loading, idle and error. Three derived flows combine those rows with the two selections
 * to give the visible list, the count for each tab and the tournament chips. Each derived flow
 * keeps running for five seconds after its last subscriber leaves. The top-level helpers classify
 * each entity using the current clock and an ended-hide window read from config.
 */
package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.data.repository.LiveRepository
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.util.viewmodel.BaseViewModel
import com.weldetor.tv.util.viewmodel.ViewModelStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LiveViewModel @Inject constructor(
    private val repository: LiveRepository
) : BaseViewModel() {

    internal val uiState: ViewModelStateFlow<LiveUiState> = viewModelStateFlow(LiveUiState.Loading as LiveUiState)
    val selectedStatus = MutableStateFlow("today")
    val selectedTournament = MutableStateFlow("all")

    /**
     * The value only acts as a trigger. Each increment makes flatMapLatest cancel the running
     * fetch flow and start a new one, and the initial 0 starts the first fetch once _rawMatches
     * has a subscriber.
     */
    private val refreshRequests = MutableStateFlow(0)
    // Each refresh request restarts the fetch, so its new rows reach the lists below.
    private val _rawMatches: StateFlow<List<LiveWithLinks>> = refreshRequests.flatMapLatest { repository.fetchAllMatches(
        onLoading = { uiState.value = LiveUiState.Loading },
        // An error stays the state until the next load starts.
        onFinished = { if (uiState.value !is LiveUiState.Error) uiState.value = LiveUiState.Idle },
        onError = { msg -> uiState.value = LiveUiState.Error(msg) }
    ) }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Rows are filtered by status, then by a case-insensitive tournament key unless the key is
     * "all", then ordered by compareLives.
     */
    val lives: StateFlow<List<LiveWithLinks>> = combine(
        _rawMatches, selectedStatus, selectedTournament
    ) { list, status, tournament ->
        list
            .filterByStatus(status)
            .filter { tournament == "all" || it.live.filterKey().equals(tournament, ignoreCase = true) }
            .sortedWith { a, b -> compareLives(a, b) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The counts ignore the selected status, so each tab's badge shows what choosing that tab
     * would list. The keys mirror filterByStatus, so "all" leaves out ended rows past their hide
     * window.
     */
    val statusCounts: StateFlow<Map<String, Int>> = combine(_rawMatches, selectedTournament) { list, tournament ->
        val tournamentFiltered = if (tournament == "all") list else list.filter {
            it.live.filterKey().equals(tournament, ignoreCase = true)
        }
        mapOf(
            "today"    to tournamentFiltered.count { it.live.isToday() },
            "live"     to tournamentFiltered.count { it.live.effectiveStatus() == "live" },
            "upcoming" to tournamentFiltered.count { it.live.isUpcoming() },
            "ended"    to tournamentFiltered.count {
                it.live.effectiveStatus() == "ended" && !it.live.isExpiredEnded()
            },
            "all"      to tournamentFiltered.count {
                !(it.live.effectiveStatus() == "ended" && it.live.isExpiredEnded())
            }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Chips follow the current status tab but ignore the selected tournament. Blank keys are
     * dropped, and groups are ordered largest first.
     */
    val tournaments: StateFlow<List<TournamentInfo>> = combine(_rawMatches, selectedStatus) { list, status ->
        list.filterByStatus(status)
            .groupBy { it.live.filterKey() }
            .filterKeys { it.isNotBlank() }
            .map { (key, groupItems) ->
                val logo = if (groupItems.first().live.contentType == "event" && groupItems.first().live.tournamentName.isBlank()) {
                    groupItems.firstNotNullOfOrNull { item -> item.live.eventBannerImage?.takeIf { it.isNotBlank() } } ?: ""
                } else {
                    groupItems.firstNotNullOfOrNull { item -> item.live.tournamentLogo?.takeIf { it.isNotBlank() } } ?: ""
                }
                TournamentInfo(key, logo, groupItems.size)
            }
            .sortedByDescending { it.count }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun refreshLives() {
        refreshRequests.value++
    }

    /**
     * The tournament goes back to "all" because the chip list is rebuilt per status, and the old
     * key may not appear in it.
     */
    fun setStatusFilter(status: String) {
        selectedStatus.value = status
        selectedTournament.value = "all"
    }

    fun setTournamentFilter(tournament: String) {
        selectedTournament.value = tournament
    }
}

/**
 * Events without a tournament name are keyed by their event name, so they group and filter the
 * same way tournaments do.
 */
private fun LiveEntity.filterKey(): String =
    if (contentType == "event" && tournamentName.isBlank()) eventName else tournamentName

/**
 * An ended row is hidden once now passes endTime plus the configured hours; for example, 6 hours
 * means 21,600,000 ms after endTime. Zero or negative hours, or an endTime of 0, turns hiding off.
 */
private fun LiveEntity.isExpiredEnded(): Boolean {
    val endedHideAfterHours = ConfigRepository.config.ended_hide_after_hours
    return endedHideAfterHours > 0
        && endTime > 0L
        && System.currentTimeMillis() > endTime + endedHideAfterHours * 3600_000L
}

/**
 * Any status other than live or ended counts as upcoming.
 */
fun LiveEntity.effectiveStatus(): String = when (status) {
    "live" -> "live"
    "ended" -> "ended"
    else -> "upcoming"
}

private fun List<LiveWithLinks>.filterByStatus(status: String): List<LiveWithLinks> = when (status) {
    "today"    -> filter { it.live.isToday() }
    "live"     -> filter { it.live.effectiveStatus() == "live" }
    "upcoming" -> filter { it.live.isUpcoming() }
    "ended"    -> filter {
        it.live.effectiveStatus() == "ended" && !it.live.isExpiredEnded()
    }
    else       -> filterNot { it.live.effectiveStatus() == "ended" && it.live.isExpiredEnded() }
}

/**
 * This is a rolling 24-hour window from now, not a calendar day. A row passes if it is live or if
 * it starts between now and now plus 86,400,000 ms.
 */
private fun LiveEntity.isToday(): Boolean {
    val now = System.currentTimeMillis()
    val endOfDay = now + 24 * 60 * 60 * 1000L
    return effectiveStatus() == "live"
        || (now <= startTime && startTime <= endOfDay)
}

/**
 * The window is 3 days (259,200,000 ms). Upcoming rows whose startTime has already passed are
 * excluded.
 */
private fun LiveEntity.isUpcoming(): Boolean {
    val now = System.currentTimeMillis()
    val in3Days = now + 3 * 24 * 60 * 60 * 1000L
    return effectiveStatus() == "upcoming" && (now <= startTime && startTime <= in3Days)
}

/**
 * Non-ended rows come before ended ones, since false compares below true. Ended rows are ordered
 * pinned first, then by latest endTime. Other rows are ordered pinned first, then live before
 * upcoming; live rows go newest start first and upcoming rows soonest first.
 */
private fun compareLives(a: LiveWithLinks, b: LiveWithLinks): Int {
    val statusA = a.live.effectiveStatus()
    val statusB = b.live.effectiveStatus()

    val aIsExpired = statusA == "ended"
    val bIsExpired = statusB == "ended"
    if (aIsExpired != bIsExpired) return aIsExpired.compareTo(bIsExpired)

    if (aIsExpired) {
        val c = b.live.isPinned.compareTo(a.live.isPinned)
        if (c != 0) return c
        return b.live.endTime.compareTo(a.live.endTime)
    }

    val c = b.live.isPinned.compareTo(a.live.isPinned)
    if (c != 0) return c

    val order = mapOf("live" to 0, "upcoming" to 1)
    val pA = order[statusA] ?: 2
    val pB = order[statusB] ?: 2
    val statusCmp = pA.compareTo(pB)
    if (statusCmp != 0) return statusCmp

    return when (statusA) {
        "live" -> b.live.startTime.compareTo(a.live.startTime)
        "upcoming" -> a.live.startTime.compareTo(b.live.startTime)
        else -> 0
    }
}
