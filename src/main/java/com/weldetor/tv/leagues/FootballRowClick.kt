/*
 * Click handler that reports the stored row's team number and the row itself to onTeamClick.
 */
package com.weldetor.tv.leagues

internal class FootballRowClick(
    private val onTeamClick: (Int, StandingRow) -> Unit,
    private val row: StandingRow,
) : Function0<Unit> {
    override fun invoke() {
        onTeamClick(row.team, row)
    }
}
