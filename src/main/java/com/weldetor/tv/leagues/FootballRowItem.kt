/*
 * Draws the football standing row at an index, coloured by the zone its description maps to and
 * wired to onTeamClick.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun footballRowItem(
    items: List<StandingRow>,
    onTeamClick: (Int, StandingRow) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = items[index]
    val zoneColor = footballZoneColor(row.description)
    val onClick = remember(onTeamClick, row) {
        // Keyed on both inputs, so recomposition reuses this handler and rebuilds it only when
        // either one changes.
        FootballRowClick(onTeamClick, row)
    }
    FootballRow(row, zoneColor, onClick)
}
