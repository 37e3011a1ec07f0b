/*
 * Turns the repository's category fetch into a state flow of rows, while the fetch's callbacks
 * overwrite uiState. Each refresh restarts that fetch.
 */
package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.CategoryRepository
import com.weldetor.tv.util.viewmodel.BaseViewModel
import com.weldetor.tv.util.viewmodel.ViewModelStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val repository: CategoryRepository
) : BaseViewModel() {

    /**
     * Stays Idle until a collector of categoryList starts a fetch.
     */
    internal val uiState: ViewModelStateFlow<CategoryUiState> =
        viewModelStateFlow<CategoryUiState>(CategoryUiState.Idle)

    /**
     * Serves only as a trigger. Each increment gives a new value, and StateFlow drops equal
     * values, so every refresh emits.
     */
    private val refreshRequests = MutableStateFlow(0)
    /**
     * flatMapLatest cancels a running fetch when a refresh arrives. The empty list shows until the
     * first rows arrive, and the fetch keeps running for 5000 ms after the last collector leaves.
     */
    val categoryList = refreshRequests.flatMapLatest { repository
        .fetchCategoryList(
            onLoading = { uiState.value = CategoryUiState.Loading },
            onIdle = { uiState.value = CategoryUiState.Idle },
            onError = { uiState.value = CategoryUiState.Error(it) }
        ) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    fun refreshCategories() {
        // Restarts the fetch behind categoryList, so the refreshed rows reach the screen.
        refreshRequests.value++
    }
}
