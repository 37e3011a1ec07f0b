/*
 * Wraps the injected live score repository in a Hilt view model and exposes it as a public
 * property.
 */
package com.weldetor.tv.livescore

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveScoreViewModel @Inject constructor(
    val repo: LiveScoreRepository
) : ViewModel()
