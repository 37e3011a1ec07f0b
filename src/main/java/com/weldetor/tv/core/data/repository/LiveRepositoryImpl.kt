/*
 * Serves cached live matches as flows. Each fetch emits the current database rows first, then
 * calls the primary API; if that returns an error, it tries the fallback feed instead. On success
 * the response is written to the cache and the rows are read and emitted again. saveToDb flattens
 * the response sections, sets each row's status, filters the rows, then deletes and reinserts
 * every live row and its links. Failures reach callers through onError rather than through the
 * flow, onStart and onComplete wrap each collection, and the work runs on the IO dispatcher.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.database.dao.LinkDao
import com.weldetor.tv.core.database.dao.LiveDao
import com.weldetor.tv.core.database.entity.mapper.LinkEntityMapper
import com.weldetor.tv.core.database.entity.mapper.LiveEntityMapper
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.core.model.live.NetworkLive
import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.ApiResult
import com.weldetor.tv.core.network.Dispatcher
import com.weldetor.tv.core.network.FeedFallbackApi
import com.weldetor.tv.core.network.StvDispatchers
import com.weldetor.tv.core.network.model.LiveResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import javax.inject.Inject

class LiveRepositoryImpl @Inject constructor(
    private val api: Api,
    private val fallbackApi: FeedFallbackApi,
    private val liveDao: LiveDao,
    private val linkDao: LinkDao,
    @Dispatcher(StvDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : LiveRepository {

    /**
     * A blank app_id keeps every item. Otherwise an item is kept when its visibleApps is empty or
     * contains the id.
     */
    private fun filterByApp(list: List<NetworkLive>): List<NetworkLive> {
        val appId = ConfigRepository.getConfig().app_id
        if (appId.isBlank()) return list

        return list.filter { live ->
            live.visibleApps.isEmpty() || live.visibleApps.contains(appId)
        }
    }

    /**
     * An item is kept when its contentType is "event" or its sport is Football, ignoring case. For
     * example, a "football" match passes, while a "Tennis" item that is not an event is dropped.
     */
    private fun filterBySport(list: List<NetworkLive>): List<NetworkLive> {
        return list.filter { live ->
            live.contentType == "event" || live.sport.name.equals("Football", ignoreCase = true)
        }
    }

    /**
     * Persist the live response into the cache DB. The response's sections are flattened into one
     * list with their status normalised; pinned rows take priority on cross-section id collisions.
     */
    private suspend fun saveToDb(
        live: List<NetworkLive>,
        upcoming: List<NetworkLive>,
        ended: List<NetworkLive>,
        pinned: List<NetworkLive> = emptyList(),
        serverTime: Long = 0
    ) {
        // A single timestamp is taken so that every status derived in this save is judged against
        // the same moment.
        val now = System.currentTimeMillis()
        val endedIds = ended.map { it.id }.toHashSet()
        val liveIds = live.map { it.id }.toHashSet()

        // Upcoming rows keep "ended" only if they already had it and are otherwise cleared. Live
        // rows get a derived status, and rows from the ended section are forced to "ended".
        val withState = upcoming.map { it.copy(status = if (it.status == "ended") "ended" else "") } +
            live.map { it.copy(status = liveStatus(it, now)) } +
            ended.map { it.copy(status = "ended") }

        val newPinned = pinned
            .map { item ->
                item.copy(
                    // Live/ended membership decides the status of pinned rows
                    status = when {
                        // The ended list is checked first, so an id that appears in both the ended
                        // and live lists becomes "ended".
                        item.id in endedIds -> "ended"
                        item.id in liveIds -> liveStatus(item, now)
                        // Not in live/ended lists: a stale "live" status is cleared
                        else -> if (item.status == "live") "" else item.status
                    }
                )
            }

        // Wipe the lot, then insert only what came in.
        val list = (newPinned + withState).distinctBy { it.id }
        // distinctBy keeps the first row for each id, and pinned rows are placed first, so they
        // win over section rows with the same id. Filtering runs after deduplication.
        val matches = filterBySport(filterByApp(list))

        // Clearing before the upserts removes any match, and its links, that is absent from the
        // new response.
        liveDao.deleteAll()
        linkDao.deleteLiveLinks()
        liveDao.upsertLive(LiveEntityMapper.asDatabaseEntity(matches))
        linkDao.upsertLink(with(LinkEntityMapper) { matches.streamsAsEntity() })
    }

    override fun fetchAllMatches(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (String?) -> Unit
    ): Flow<List<LiveWithLinks>> = flow {
        // Emit cache immediately
        emit(liveDao.getAllMatches())

        // A response counts as failed only when both the primary call and the fallback return
        // errors. The cached emission above has already been delivered either way.
        try {
            when (val result = api.getLiveList()) {
                is ApiResult.Success -> {
                    saveResponse(result.data)
                    emit(liveDao.getAllMatches())
                }
                is ApiResult.Error -> {
                    // Primary failed: try the fallback feed before giving up.
                    val fallback = fallbackApi.getLive(FeedFallbackApi.LIVE_URL)
                    when (fallback) {
                        is ApiResult.Success -> {
                            saveResponse(fallback.data)
                            emit(liveDao.getAllMatches())
                        }
                        is ApiResult.Error -> {
                            val msg = fallback.message
                            onError(msg)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates instead of being reported through onError.
            throw e
        } catch (e: Exception) {
            // Any other exception is reported through onError, and the flow then completes
            // normally, which still triggers onComplete.
            onError(e.message)
        }
    }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .flowOn(ioDispatcher)

    /**
     * Works like fetchAllMatches, except that it emits liveDao.getLive() instead of all matches.
     * The full response is still saved.
     */
    override fun fetchLiveList(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (String?) -> Unit
    ): Flow<List<LiveWithLinks>> = flow {
        // Emit what we have immediately.
        emit(liveDao.getLive())
        try {
            when (val res = api.getLiveList()) {
                is ApiResult.Success -> {
                    saveResponse(res.data)
                    emit(liveDao.getLive())
                }

                is ApiResult.Error -> {
                    val fallback = fallbackApi.getLive(FeedFallbackApi.LIVE_URL)
                    when (fallback) {
                        is ApiResult.Success -> {
                            saveResponse(fallback.data)
                            emit(liveDao.getLive())
                        }
                        is ApiResult.Error -> {
                            onError(fallback.message)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.message)
        }
    }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .flowOn(ioDispatcher)

    private suspend fun saveResponse(response: LiveResponse) {
        // Sync the local clock with the server's time.
        if (response.serverTime > 0) {
            // serverTime is in seconds and is converted to milliseconds here. A zero or negative
            // value skips the clock sync.
            com.weldetor.tv.core.network.ServerClock.syncFromHttpDate(response.serverTime * 1000L)
        }
        saveToDb(response.live, response.upcoming, response.ended, response.pinned, response.serverTime)
        // Pauses 300 ms after the save, before the caller re-queries the DAO and emits.
        delay(300)
    }

    /** Derive "ended" when the match's end has passed; untimed events stay "live". */
    private fun liveStatus(live: NetworkLive, now: Long): String {
        // Both timestamps are in seconds. A window is valid only when the end is positive and
        // after the start.
        val end = live.endTimestamp * 1000L
        val validWindow = end > 0 && end > live.startTimestamp * 1000L
        // For example, with a start of 1000 s and an end of 4600 s, a now of 5,000,000 ms is past
        // 4,600,000 ms, so the result is "ended". An endTimestamp of 0 always gives "live".
        return if (validWindow && now > end) "ended" else "live"
    }

}
