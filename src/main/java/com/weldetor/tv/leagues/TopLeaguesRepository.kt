/*
 * Fetches the top-leagues payload over the network on an IO coroutine and publishes it through a
 * read-only StateFlow that starts as null. load compares the cached payload's UTC date with
 * today's before it launches a fetch. A success replaces the value, while a failure is only logged
 * and keeps the old payload.
 */
package com.weldetor.tv.leagues

import android.util.Log
import com.weldetor.tv.core.network.ApiConfig
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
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
 * Fetches the top leagues and keeps them in memory; a cached payload whose
 * updatedAtUtc is not today's UTC date is fetched again.
 */
@Singleton
class TopLeaguesRepository @Inject constructor(
    private val api: TopLeaguesApi,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope that later loads use.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _payload = MutableStateFlow<TopLeaguesPayload?>(null)
    val payload: StateFlow<TopLeaguesPayload?> = _payload.asStateFlow()

    private fun isFromToday(payload: TopLeaguesPayload): Boolean {
        // Only the first ten characters are compared, so updatedAtUtc must start with a yyyy-MM-dd
        // date.
        val datePart = payload.updatedAtUtc.take(10)
        val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        return datePart == fmt.format(Date())
    }

    /** Re-syncs only when forced or when there is no payload for today yet. */
    fun load(force: Boolean = false) {
        val current = _payload.value
        // Calls made before a fetch completes each launch another request.
        if (!force && current != null && isFromToday(current)) return
        scope.launch {
            runCatching { api.fetch(topLeaguesUrl()) }
                .onSuccess {
                    _payload.value = it
                    Log.d(TAG, "loaded ${it.leagues.size} top leagues")
                }
                .onFailure { Log.w(TAG, "load failed: ${it.message}", it) }
        }
    }

    companion object {
        private const val TAG = "TopLeaguesRepository"
        /**
         * Trimming the trailing slash avoids a double slash before the path.
         */
        private fun topLeaguesUrl(): String =
            "${ApiConfig.baseUrl().trimEnd('/')}/api/top_leagues.php"
    }
}
