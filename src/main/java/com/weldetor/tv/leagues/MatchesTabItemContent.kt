/*
 * Renders the fixture at a given index as a FixtureRow, passing teamId along, inside a lazy list
 * item scope.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MatchesTabItemContent(
    private val items: List<FixtureItem>,
    private val teamId: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        FixtureRow(item, teamId)
    }
}
