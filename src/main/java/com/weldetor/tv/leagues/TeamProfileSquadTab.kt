/*
 * Draws a Squad tab pill labelled with the loaded squad size, showing 0 while no profile or squad
 * is loaded, and selects SQUAD on click; no trailing spacer follows it.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
internal fun LazyItemScope.TeamProfileSquadTab(profile: State<TeamProfilePayload?>, tab: MutableState<TeamTab>) {
    val squadCount = profile.value?.squad?.size ?: 0
    TabPill("Squad ($squadCount)", tab.value == TeamTab.SQUAD) { tab.value = TeamTab.SQUAD }
}
