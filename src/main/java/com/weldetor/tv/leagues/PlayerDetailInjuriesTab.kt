/*
 * Draws the Injuries tab pill. It is labelled with the count of sidelined entries, and a tap
 * selects INJURIES in the shared tab state.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PlayerDetailInjuriesTab(
        private val payload: State<PlayerProfilePayload?>,
        private val tab: MutableState<PlayerTab>
) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            val sidelined = payload.value?.sidelined
            val count = sidelined?.let { it.size }
            // For example, two entries give "Injuries (2)", while zero entries or a missing list
            // give plain "Injuries".
            val label = "Injuries" + if (count != null && count > 0) " ($count)" else ""
            // No spacer follows this pill.
            TabPill(label, tab.value == PlayerTab.INJURIES) { tab.value = PlayerTab.INJURIES }
        }
    }
