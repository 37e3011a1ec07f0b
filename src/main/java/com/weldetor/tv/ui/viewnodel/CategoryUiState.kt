/*
 * The loading, idle and error states a category screen can show.
 */
package com.weldetor.tv.ui.viewnodel

sealed interface CategoryUiState {
    data object Loading : CategoryUiState
    data object Idle : CategoryUiState
    data class Error(val message: String?) : CategoryUiState
}
