/*
 * Fetches the standings payload from the network and holds it in memory, exposing it with loading
 * and error flags as StateFlows. Callers invoke load(), which does nothing if data is already
 * cached (unless forced) or a fetch is running, and otherwise fetches on an IO coroutine.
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

/** Fetches standings.json from jsDelivr and caches it in memory. */
@Singleton
class StandingsRepository @Inject constructor(
    private val api: StandingsApi,
) {
    /**
     * SupervisorJob keeps this long-lived scope usable after any single launched fetch fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _payload = MutableStateFlow<StandingsPayload?>(null)
    val payload: StateFlow<StandingsPayload?> = _payload.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _error = MutableStateFlow(false)
    val error: StateFlow<Boolean> = _error.asStateFlow()

    fun load(force: Boolean = false) {
        if (_payload.value != null && !force) return
        // compareAndSet flips loading from false to true atomically, so a call made while a fetch
        // is in flight returns without launching a second one.
        if (!_loading.compareAndSet(false, true)) return
        scope.launch {
            _error.value = false
            try {
                val p = api.fetch(CDN_URL)
                _payload.value = p
                Log.d(TAG, "loaded ${p.leagues.size} leagues")
            } catch (t: Throwable) {
                Log.w(TAG, "load failed: ${t.message}", t)
                // Only flag an error when there is no cached payload to show
                _error.value = _payload.value == null
            } finally {
                _loading.value = false
            }
        }
    }

    companion object {
        private const val TAG = "StandingsRepository"
        /**
         * A getter, so the URL is rebuilt from the current config and repo values on every access.
         */
        private val CDN_URL: String
            get() = Obfuscated.activeDataRepo.let {
                "${ApiConfig.cdnUrl}gh/${it}@main/standings.json"
            }
    }
}
