package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item content for the matches list: one fixture row per index.
internal class MatchesFixtureItem(
    private val items: List<FixtureItem>,
    private val teamId: Int
) {
    /**
     * index must lie in 0 until items.size, otherwise the List lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        FixtureRow(items[index], teamId)
    }
}
