/*
 * Fetches the leaders payload on a background IO scope and publishes it through a read-only state
 * flow that starts as null. Callers trigger loading with load, and later calls skip the fetch once
 * a payload exists unless forced.
 */
package com.weldetor.tv.leagues

import android.util.Log
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.security.Obfuscated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the top-scorers payload from jsDelivr. Single static file,
 * exposed through one [payload] flow.
 */
@Singleton
class LeadersRepository @Inject constructor(
    private val api: LeadersApi,
) {
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _payload = MutableStateFlow<LeadersPayload?>(null)
    val payload: StateFlow<LeadersPayload?> = _payload.asStateFlow()

    /**
     * The null check runs before the request, so calls made before the first result arrives each
     * launch their own fetch.
     */
    fun load(force: Boolean = false) {
        if (_payload.value != null && !force) return
        scope.launch {
            // A failure is only logged, so observers keep the previous payload, or null.
            runCatching {
                api.fetch(getCDN_URL())
            }.onSuccess { fetched ->
                _payload.value = fetched
                Log.d(TAG, "loaded ${fetched.leagues.size} leagues")
            }.onFailure {
                Log.w(TAG, "load failed: ${it.message}", it)
            }
        }
    }

    companion object {
        private const val TAG = "LeadersRepository"

        private fun getCDN_URL(): String {
            // The CDN base is joined to "gh/" with no separator, so it needs its own trailing
            // slash.
            return "${ApiConfig.cdnUrl}gh/${Obfuscated.activeDataRepo}@main/topscorers.json"
        }
    }
}
