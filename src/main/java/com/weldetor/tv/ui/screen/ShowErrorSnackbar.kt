/*
 * Passes an Error state's message to L2_2.b and calls onRefresh on ActionPerformed.
 */
package com.weldetor.tv.ui.screen

import V.B2_2
import V.L2_2
import V.U2_2
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState

internal suspend fun showErrorSnackbar(
    snackbarHostState: L2_2,
    uiState: ChannelTabUiState,
    onRefresh: () -> Unit
) {
    // A uiState that is not Error makes the cast throw; a null message becomes "Unknown error".
    val msg = (uiState as ChannelTabUiState.Error).message ?: "Unknown error"
    val result = L2_2.b(snackbarHostState, msg, B2_2.Long)
    if (result == U2_2.ActionPerformed) onRefresh()
}
