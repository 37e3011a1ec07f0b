package com.weldetor.tv.leagues

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Exposes the cached top-leagues payload. */
@HiltViewModel
class TopLeaguesViewModel @Inject constructor(
    private val repo: TopLeaguesRepository,
) : ViewModel() {
    val payload = repo.payload

    init {
        // Loads on creation unless today's payload is already cached.
        repo.load()
    }

    /**
     * Forces a fetch even when today's payload is cached.
     */
    fun refresh() = repo.load(force = true)
}
