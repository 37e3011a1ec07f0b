/*
 * Draws an Overview tab pill that is highlighted when the shared tab state is OVERVIEW and sets it
 * to OVERVIEW on click, followed by an 8 dp gap before the next pill.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.TeamProfileOverviewTab(tab: MutableState<TeamTab>) {
    TabPill("Overview", tab.value == TeamTab.OVERVIEW) { tab.value = TeamTab.OVERVIEW }
    Spacer(Modifier.width(8.dp))
}
