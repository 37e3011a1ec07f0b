/*
 * Builds the leagues hub as one lazy column from state holders handed in by the caller. The class
 * keeps those holders and, on each composition, wraps a call to buildLeaguesContent in a
 * remembered list-building lambda that LazyColumn runs. The builder emits sections in a fixed
 * order: an empty state that stops everything else, then followed leagues and top leagues (both
 * only without a search query), then country groups, then a cricket group, then a bottom spacer.
 * Expansion, edit mode and the sport filter are MutableState holders shared with the headers,
 * which change them to open or close sections.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.SortedMap

internal class LeaguesHubScreenContent(
    private val items: State<List<LeagueItem>>,
    private val loading: State<Boolean>,
    private val cricketLoading: State<Boolean>,
    private val error: State<String?>,
    private val cricketError: State<String?>,
    private val viewModel: StandingsViewModel,
    private val q: String,
    private val following: List<LeagueItem>,
    private val onLeagueClick: (Int, String) -> Unit,
    private val topLeagues: State<TopLeaguesPayload?>,
    private val byCountry: SortedMap<String, List<LeagueItem>>,
    private val cricket: List<LeagueItem>,
    private val expanded: MutableState<Set<String>>,
    private val editMode: MutableState<Boolean>,
    private val sportFilter: MutableState<LeagueSport>,
) {

    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        // The lambda is rebuilt only when one of these keys changes. Expanded, editMode and
        // sportFilter are not keys, but the holder objects themselves are passed, and their
        // current values are read each time the lambda runs.
        val content =
            remember<LazyListScope.() -> Unit>(
                items,
                loading,
                cricketLoading,
                error,
                cricketError,
                viewModel,
                q,
                following,
                onLeagueClick,
                topLeagues,
                byCountry,
                cricket,
            ) {
                {
                    // The LazyListScope receiver is passed explicitly as the last argument,
                    // because buildLeaguesContent is a plain function rather than an extension.
                    buildLeaguesContent(
                        q,
                        following,
                        byCountry,
                        cricket,
                        expanded,
                        items,
                        viewModel,
                        loading,
                        cricketLoading,
                        error,
                        cricketError,
                        editMode,
                        onLeagueClick,
                        topLeagues,
                        sportFilter,
                        this,
                    )
                }
            }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = content,
        )
    }
}

private fun buildLeaguesContent(
    q: String,
    following: List<LeagueItem>,
    byCountry: SortedMap<String, List<LeagueItem>>,
    cricket: List<LeagueItem>,
    expanded: MutableState<Set<String>>,
    items: State<List<LeagueItem>>,
    model: StandingsViewModel,
    loading: State<Boolean>,
    cricketLoading: State<Boolean>,
    error: State<String?>,
    cricketError: State<String?>,
    editMode: MutableState<Boolean>,
    onLeagueClick: (Int, String) -> Unit,
    topLeagues: State<TopLeaguesPayload?>,
    sportFilter: MutableState<LeagueSport>,
    lazyColumn: LazyListScope,
) {
    // With no items, only the empty-state item is emitted and the function returns. No following,
    // top-league, country or cricket rows appear, even if those lists hold entries.
    if (items.value.isEmpty()) {
        lazyColumn.item {
            LeaguesEmptyState(model, loading.value, cricketLoading.value, error.value, cricketError.value)
        }
        return
    }
    // Followed leagues are only listed while no search query is entered.
    if (q.isBlank() && following.isNotEmpty()) {
        lazyColumn.item { FollowingHeader(editMode) }
        lazyColumn.items(following.size) { i ->
            LeagueRow(following[i], onLeagueClick)
        }
        lazyColumn.item { Spacer(Modifier.height(8.dp)) }
    }
    val payload = topLeagues.value
    // Keeps entries whose sportId is 1, capped at 12 in payload order. A null payload or leagues
    // list gives an empty list, so the section is skipped. For example, 20 entries with 15
    // matching give 12 rows.
    val topLeaguesList =
        payload?.leagues?.filter { it.sportId == 1 }?.take(12)
            ?: emptyList()
    if (q.isBlank() && topLeaguesList.isNotEmpty()) {
        lazyColumn.item { TopLeaguesHeader(topLeaguesList) }
        lazyColumn.items(topLeaguesList.size) { i ->
            TopLeagueRow(topLeaguesList[i], onLeagueClick)
        }
        lazyColumn.item { Spacer(Modifier.height(8.dp)) }
    }
    val sport = sportFilter.value
    val cricketSport = LeagueSport.CRICKET
    var cricketOpen = false
    // Country groups are left out only when the filter is CRICKET.
    if (sport != cricketSport) {
        for ((key, value) in byCountry) {
            // While searching every country is shown open; otherwise only the expanded ones.
            val open = !(q.isBlank() && !expanded.value.contains(key))
            // The header gets the shared expanded set so it can toggle its own key; its rows
            // follow only while it is open.
            lazyColumn.item { CountryHeader(key, value, open, expanded) }
            if (open) {
                lazyColumn.items(value.size) { i ->
                    LeagueRow(value[i], onLeagueClick)
                }
            }
        }
    }
    // Cricket is hidden under the FOOTBALL filter or when its list is empty. So the CRICKET filter
    // shows only this group, and other filters show both countries and cricket.
    if (sportFilter.value != LeagueSport.FOOTBALL && cricket.isNotEmpty()) {
        // The cricket group's key lives in the same expanded set as the country names, so it opens
        // like a country: always while searching, otherwise only once that key has been added.
        if (!q.isBlank() || expanded.value.contains("\uD83C\uDFCFCricket")) {
            cricketOpen = true
        }
        lazyColumn.item { CricketHeader(cricket, cricketOpen, expanded) }
        if (cricketOpen) {
            lazyColumn.items(cricket.size) { i ->
                LeagueRow(cricket[i], onLeagueClick)
            }
        }
    }
    // A trailing 24dp spacer closes every list that got past the empty-items check.
    lazyColumn.item { Spacer(Modifier.height(24.dp)) }
}
