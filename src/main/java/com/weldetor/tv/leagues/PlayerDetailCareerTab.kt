/*
 * Draws the Career tab pill on a player detail screen. Its label reads the transfer count from the
 * shared payload state. A tap writes CAREER into the shared tab state, and that state also decides
 * whether the pill shows as selected.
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

class PlayerDetailCareerTab(
        private val payload: State<PlayerProfilePayload?>,
        private val tab: MutableState<PlayerTab>
) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            val transfers = payload.value?.transfers
            val count = transfers?.let { it.size }
            // count is null while the payload or its transfers are null. For example, 3 gives
            // "Career · 3 transfers", while 0 or null gives plain "Career".
            val label = "Career" + if (count != null && count > 0) " · $count transfers" else ""
            TabPill(label, tab.value == PlayerTab.CAREER) { tab.value = PlayerTab.CAREER }
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
