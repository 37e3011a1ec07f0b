/*
 * Renders one round chip per lazy-row item, labelled with the round's display name and selected
 * when its index equals focusRoundDelegate. Clicking stores the index there, which recomposes
 * every chip that reads it.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class KnockoutItemsFunction3(
    val items: List<Pair<String, List<Fixture>>>,
    val focusRoundDelegate: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val (name, _) = items[index]
        val label: String = name.koDisplayName()
        val selected: Boolean = index == focusRoundDelegate.value
        // Remembered per state and index, so recomposition reuses the same click handler.
        val onClick = remember(focusRoundDelegate, index) {
            KnockoutRoundChipAction(index, focusRoundDelegate)
        }
        Chip(label, selected, onClick)
        Spacer(Modifier.width(6.dp))
    }
}
