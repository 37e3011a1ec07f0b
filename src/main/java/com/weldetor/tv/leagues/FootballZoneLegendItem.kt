/*
 * Wraps the zone legend for the given colour and label pairs as a single lazy-list item.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal fun footballZoneLegendItem(
    zones: List<Pair<Color, String>>,
): @Composable LazyItemScope.() -> Unit = {
    ZoneLegend(zones)
}
