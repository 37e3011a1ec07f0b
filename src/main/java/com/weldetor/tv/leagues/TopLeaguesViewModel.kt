package com.weldetor.tv.leagues

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** Exposes the cached top-leagues payload. */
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
