/*
 * Draws the favourites chip in a lazy row, showing the count of favourite channels and whether
 * favourites mode is on; a click switches that mode on.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
private fun LazyItemScope.FavouritesChip(
    favChannels: State<List<*>>,
    favMode: MutableState<Boolean>
) {
    TvGroupChip(
        "♥ Favourites", favChannels.value.size, favMode.value, {
            enableFavMode(favMode)
        }, Color(0xFFFF4444)
    )
}

/**
 * Turns favourites mode on.
 */
private fun enableFavMode(favMode: MutableState<Boolean>) {
    // This only turns the mode on; CategorySelectAction is what sets it back to false.
    favMode.value = true
}
