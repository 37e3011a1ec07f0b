/*
 * Draws the Stats tab pill, which needs no payload. Its label is fixed, it shows as selected when
 * the shared tab state is STATS, and a tap sets that state to STATS.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PlayerDetailStatsTab(
        private val tab: MutableState<PlayerTab>
) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            TabPill("Stats", tab.value == PlayerTab.STATS) { tab.value = PlayerTab.STATS }
            // A 6dp gap separates this pill from whatever follows it.
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
