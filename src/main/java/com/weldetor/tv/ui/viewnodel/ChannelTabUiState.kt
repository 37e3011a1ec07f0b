/*
 * Loading, idle and error states for a channel tab; the error message may be null.
 */
package com.weldetor.tv.ui.viewnodel

sealed interface ChannelTabUiState {
    data object Loading : ChannelTabUiState
    data object Idle : ChannelTabUiState
    data class Error(val message: String?) : ChannelTabUiState
}
