/*
 * Holds the screen's flags, loaded data and Compose state holders, and renders exactly one branch
 * of the body from them. Loading is checked before a missing league, and a missing league before
 * any tab content. Mutable holders are read and written through delegated properties, so callbacks
 * such as tapping a team, a player or a season write straight back into state owned by the caller.
 * Read-only holders feed the fixtures, knockout and seasons tabs.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the league detail screen's pull-to-refresh box: a spinner while loading,
 * a retry or empty state when the league is missing, otherwise the selected tab's content.
 */
private class LeagueDetailBody(
    private val isLoading: Boolean,
    private val leagueMissing: Boolean,
    private val sport: LeagueSport,
    private val fbLeague: LeagueStandings?,
    private val crLeague: CricketLeagueStandings?,
    private val leadersForLeague: LeagueLeaders?,
    private val groupCount: Int,
    private val extras: LeagueExtrasViewModel,
    private val leagueId: Int,
    private val loadError: Boolean,
    private val viewModel: StandingsViewModel,
    tabState: MutableState<DetailTab>,
    openTeamState: MutableState<Pair<StandingTeam, StandingRow>?>,
    openPlayerState: MutableState<PlayerLeader?>,
    fixturesState: State<FixturesPayload?>,
    fixturesLoadingState: State<Boolean>,
    fixturesErrorState: State<Boolean>,
    seasonsState: State<SeasonsPayload?>,
    seasonsLoadingState: State<Boolean>,
    seasonsErrorState: State<Boolean>,
    openSeasonTableState: MutableState<Int?>,
) {
    /**
     * These delegate to the caller's holders, so assigning tab, openTeam, openPlayer or
     * openSeasonTable here updates state held outside this class.
     */
    private var tab by tabState
    private var openTeam by openTeamState
    private var openPlayer by openPlayerState
    private var openSeasonTable by openSeasonTableState
    /**
     * Each read goes through the State's current value, so Content sees fresh fixtures and seasons
     * data whenever it recomposes.
     */
    private val fixtures by fixturesState
    private val fixturesLoading by fixturesLoadingState
    private val fixturesError by fixturesErrorState
    private val seasons by seasonsState
    private val seasonsLoading by seasonsLoadingState
    private val seasonsError by seasonsErrorState

    @Composable
    fun BoxScope.Content() {
        // isLoading wins even if leagueMissing is also true, so a reload shows the spinner instead
        // of an empty or retry state.
        when {
            isLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator(color = GOLD) }
            leagueMissing -> Box(Modifier.fillMaxSize().padding(24.dp), Alignment.Center) {
                // loadError decides between offering a retry through viewModel.refresh() and
                // showing a plain empty message.
                if (loadError) RetryColumn("Couldn't load", onRetry = { viewModel.refresh() })
                else EmptyState("This league isn't available right now")
            }
            else -> when (tab) {
                // The !! throws if the current sport's standings are null, so this branch relies
                // on leagueMissing being true whenever they are.
                DetailTab.TABLE -> if (sport == LeagueSport.FOOTBALL) FootballTable(fbLeague!!, onTeam = { t, r -> openTeam = t to r })
                else CricketTable(crLeague!!)
                // Missing leaders fall back to an empty list; the boolean passed is false here and
                // true for the assists tab.
                DetailTab.SCORERS -> LeaderList(leadersForLeague?.scorers ?: emptyList(), false) { openPlayer = it }
                DetailTab.ASSISTS -> LeaderList(leadersForLeague?.assists ?: emptyList(), true) { openPlayer = it }
                DetailTab.FIXTURES -> FixturesContent(fixtures, fixturesLoading, fixturesError)
                // The callback from the knockout content switches the selected tab back to TABLE.
                DetailTab.KNOCKOUT -> KnockoutContent(fixtures, fixturesLoading, groupCount, fixturesError) { tab = DetailTab.TABLE }
                // Choosing a season records it as the open season table, then asks extras to load
                // that season's table for this league.
                DetailTab.SEASONS -> SeasonsContent(seasons, seasonsLoading, seasonsError) { season ->
                    openSeasonTable = season
                    extras.loadSeasonTable(leagueId, season)
                }
            }
        }
    }
}
