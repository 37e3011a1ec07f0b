/*
 * A Hilt view model whose only job is to expose the injected favorite repository.
 */
package com.weldetor.tv.auth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    val favoriteRepo: FavoriteRepository
) : ViewModel()
