/*
 * Closed set of load states: loading, idle, or error with nullable message.
 */
package com.weldetor.tv.ui.viewnodel

sealed interface LiveUiState {
    data object Loading : LiveUiState
    data object Idle : LiveUiState
    data class Error(val message: String?) : LiveUiState
}
