package com.weldetor.tv.ui.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState

internal suspend fun ChannelTabErrorSnackbarEffect(
    snackbarHostState:
        SnackbarHostState,
    uiState: ChannelTabUiState,
    onRefresh: () -> Unit
) {
    // Precondition: uiState must be Error, since any other state throws here. A null message shows
    // "Unknown error".
    val message = (uiState as ChannelTabUiState.Error).message ?: "Unknown error"
    // Suspends until the snackbar's action is performed, it is dismissed, or its long duration ends.
    val r = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = "Retry",
        duration = SnackbarDuration.Long
    )

    if (r == SnackbarResult.ActionPerformed) {
        onRefresh()
    }
}
