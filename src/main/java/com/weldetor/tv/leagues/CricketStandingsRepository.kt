/*
 * Fetches the cricket standings JSON on a background scope and exposes the payload, an in-flight
 * flag and an error flag as state flows. A call to load returns at once if a payload exists and no
 * refresh is forced, or if a fetch is already running. Success replaces the payload, while failure
 * keeps any earlier one.
 */
package com.weldetor.tv.leagues

import android.util.Log
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.security.Obfuscated
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the parsed CDN payload for cricket leagues. Once a payload is loaded, [load] only
 * fetches again when forced.
 */
@Singleton
class CricketStandingsRepository @Inject constructor(
    private val api: CricketStandingsApi,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _payload = MutableStateFlow<CricketStandingsPayload?>(null)
    val payload: StateFlow<CricketStandingsPayload?> = _payload.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _error = MutableStateFlow(false)
    val error: StateFlow<Boolean> = _error.asStateFlow()

    fun load(force: Boolean = false) {
        if (_payload.value != null && !force) return
        // compareAndSet checks and sets the flag in one atomic step, so two concurrent calls
        // cannot both start a fetch.
        if (!_loading.compareAndSet(false, true)) return
        scope.launch {
            _error.value = false
            runCatching { api.fetch(CDN_URL) }
                .onSuccess { resp ->
                    _payload.value = resp
                    Log.d(TAG, "loaded ${resp.leagues.size} cricket leagues")
                }
                .onFailure { e ->
                    Log.w(TAG, "load failed: ${e.message}", e)
                    // Only flag an error when there is no earlier payload to fall back on.
                    _error.value = _payload.value == null
                }
            // Cleared after either outcome, because runCatching stops a failed fetch from skipping
            // this line, so a later load can run.
            _loading.value = false
        }
    }

    private companion object {
        const val TAG = "CricketStandingsRepo"
        /**
         * Rebuilt on every read from the CDN base URL and the activeDataRepo value.
         */
        val CDN_URL: String
            get() = Obfuscated.activeDataRepo.let { "${ApiConfig.cdnUrl}gh/$it@main/standings_cricket.json" }
    }
}
