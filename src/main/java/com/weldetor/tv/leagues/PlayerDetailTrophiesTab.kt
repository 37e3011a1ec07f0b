/*
 * Draws the Trophies tab pill. It is labelled with the trophy count from the shared payload state,
 * and a tap selects TROPHIES in the shared tab state.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PlayerDetailTrophiesTab(
        private val payload: State<PlayerProfilePayload?>,
        private val tab: MutableState<PlayerTab>
) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            val trophies = payload.value?.trophies
            val count = trophies?.let { it.size }
            // Unlike the Career and Injuries labels, a zero count is shown here: an empty list
            // gives "Trophies (0)". Only a null payload or a null list gives plain "Trophies".
            val label = "Trophies" + if (count != null) " ($count)" else ""
            TabPill(label, tab.value == PlayerTab.TROPHIES) { tab.value = PlayerTab.TROPHIES }
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
