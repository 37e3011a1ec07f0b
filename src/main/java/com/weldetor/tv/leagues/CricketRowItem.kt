/*
 * Builds the lazy-list item content that draws the cricket standing row at the given index.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun cricketRowItem(
    items: List<CricketStandingRow>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = items[index]
    CricketRow(row)
}
