/*
 * Fills the placeholder item of the leagues list with one of three views: a spinner while either
 * source loads, a retry prompt when both fail, or an empty-list message.
 */
package com.weldetor.tv.leagues

import V.CircularProgressIndicator
import V.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import s0.Color

internal class LeaguesHubItemContent(
    private val viewModel: StandingsViewModel,
    private val loading: State<Boolean>,
    private val cricketLoading: State<Boolean>,
    private val error: State<Boolean>,
    private val cricketError: State<Boolean>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Loading takes priority over errors. Example: loading false, error true, cricketError
        // false shows "No leagues available", because retry appears only when both sources fail.
        Box(
            modifier = androidx.compose.foundation.layout.a_2.l(
                LazyItemScope.a(item),
                24.dp
            ),
            contentAlignment = Alignment.Center
        ) { if (loading.value || cricketLoading.value) { CircularProgressIndicator( color = GOLD ) } else if (error.value && cricketError.value) { val retry = remember(viewModel) { refreshViewModel(viewModel) }; RetryColumn("Couldn't load leagues", retry) } else { Text( text = "No leagues available", color = Color.c(0.6f, Color.f), fontSize = 14.sp ) } }
    }

    /**
     * The lambda is remembered per viewModel, so the retry button gets the same callback across
     * recompositions.
     */
    private fun refreshViewModel(model: StandingsViewModel): () -> Unit = { model.refresh() }
}
