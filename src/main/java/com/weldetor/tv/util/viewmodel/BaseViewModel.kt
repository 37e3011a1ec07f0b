package com.weldetor.tv.util.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow the view model writes through `.value` and screens collect. */
typealias ViewModelStateFlow<T> = MutableStateFlow<T>

fun <T> viewModelStateFlow(initial: T): ViewModelStateFlow<T> = MutableStateFlow(initial)

abstract class BaseViewModel : ViewModel() {
    protected fun <T> viewModelStateFlow(initial: T): ViewModelStateFlow<T> = MutableStateFlow(initial)
}
