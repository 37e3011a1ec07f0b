package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.CategoryRepository
import com.weldetor.tv.util.viewmodel.BaseViewModel
import com.weldetor.tv.util.viewmodel.ViewModelStateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CategoryViewModel @Inject constructor(
    private val repository: CategoryRepository
) : BaseViewModel() {

    /**
     * Starts Idle until a fetch callback reports Loading, Idle or Error.
     */
    internal val uiState: ViewModelStateFlow<CategoryUiState> =
        viewModelStateFlow<CategoryUiState>(CategoryUiState.Idle)

    /**
     * The fetch starts with the first subscriber and stops 5 seconds after the last one leaves, so
     * short gaps such as rotation keep it running. The empty list shows until the first emission.
     */
    val categoryList = repository
        .fetchCategoryList(
            setLoadingState = { uiState.value = CategoryUiState.Loading },
            setIdleState = { uiState.value = CategoryUiState.Idle },
            setErrorState = { uiState.value = CategoryUiState.Error(it) }
        )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    fun refreshCategories() {
        // Each call starts its own collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared. The callbacks here update the same uiState.
        viewModelScope.launch {
            repository.fetchCategoryList(
                setLoadingState = { uiState.value = CategoryUiState.Loading },
                setIdleState = { uiState.value = CategoryUiState.Idle },
                setErrorState = { uiState.value = CategoryUiState.Error(it) }
            ).collect()
        }
    }
}
