/*
 * Models three UI states: idle, loading, or an error with a possibly null message.
 */
package com.weldetor.tv.ui.viewnodel

// ─── UI State ─────────────────────────────────────────────────────────────────
sealed interface HighlightUiState {
    data object Idle    : HighlightUiState
    data object Loading : HighlightUiState
    data class Error(val message: String?) : HighlightUiState
}
