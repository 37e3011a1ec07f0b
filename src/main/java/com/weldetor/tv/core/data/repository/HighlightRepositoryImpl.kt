/*
 * Loads highlights as a cold flow. It tries the main API and, on an error result, the fallback
 * feed. It then filters the list by the configured app id and sorts it by position before
 * emitting. The caller's callbacks run when collection starts, when it completes, and with the
 * message of any error result or exception. All work runs on the IO dispatcher.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.model.highlight.NetworkHighlight
import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.ApiResult
import com.weldetor.tv.core.network.Dispatcher
import com.weldetor.tv.core.network.FeedFallbackApi
import com.weldetor.tv.core.network.StvDispatchers
import com.weldetor.tv.core.network.model.HighlightResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HighlightRepositoryImpl @Inject constructor(
    private val api: Api,
    private val fallbackApi: FeedFallbackApi,
    @Dispatcher(StvDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : HighlightRepository {

    // Keeps highlights with no visible apps or whose visible apps include this app's id (spaces ignored).
    private fun filterByApp(list: List<NetworkHighlight>): List<NetworkHighlight> {
        val appId = ConfigRepository.config.app_id.replace(" ", "")
        // An app id that is blank once spaces are removed turns filtering off, so every highlight
        // is kept.
        if (appId.isBlank()) return list
        return list.filter { h ->
            h.visibleApps.isEmpty() || h.visibleApps.any { it.replace(" ", "").equals(appId, ignoreCase = true) }
        }
    }

    override fun fetchHighlights(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<NetworkHighlight>> = flow {
        suspend fun emitHighlights(response: HighlightResponse) {
            emit(filterByApp(response.highlights).sortedWith(compareBy({ it.position })))
        }

        // Collectors get an empty list first, before any request is made.
        emit(emptyList())
        try {
            var result = api.getHighlights()
            // The fallback is tried only on an error result, and its result replaces the first
            // one, so a second failure reaches onError.
            if (result is ApiResult.Error) {
                result = fallbackApi.getHighlights(FeedFallbackApi.HIGHLIGHTS_URL)
            }
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data as HighlightResponse
                    emitHighlights(response)
                }
                is ApiResult.Error -> onError(result.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // After a failure the flow completes having emitted only the initial empty list.
            onError(e.message)
        }
    }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .flowOn(ioDispatcher)
}
