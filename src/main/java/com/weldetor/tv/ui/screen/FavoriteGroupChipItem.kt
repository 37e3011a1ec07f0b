/*
 * Renders the favourites chip with its own fixed color.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun LazyItemScope.FavoriteGroupChipItem(
    favCount: Int,
    selectedGroup: String?,
    onGroupSelect: (String?) -> Unit,
) {
    // Selects through the shared callback using the key "__FAV__", and is highlighted only when
    // selectedGroup equals that key.
    GroupChip(
        label = "\u2665 Fav",
        count = favCount,
        isSelected = selectedGroup == "__FAV__",
        onClick = { onGroupSelect("__FAV__") },
        color = Color(0xFFFF4444)
    )
}
