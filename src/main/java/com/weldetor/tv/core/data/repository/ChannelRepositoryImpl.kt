package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.database.dao.ChannelDao
import com.weldetor.tv.core.database.dao.LinkDao
import com.weldetor.tv.core.database.entity.mapper.ChannelEntityMapper
import com.weldetor.tv.core.database.entity.mapper.LinkEntityMapper
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.ApiResult
import com.weldetor.tv.core.network.Dispatcher
import com.weldetor.tv.core.network.FeedFallbackApi
import com.weldetor.tv.core.network.StvDispatchers
import com.weldetor.tv.core.network.model.ChannelResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Channels (with their streams) and M3U playlists from channels.json, or from its CDN copy when the
 * API answers with an error. Channels are cached in Room; only those visible to this app are kept.
 */
class ChannelRepositoryImpl @Inject constructor(
    private val api: Api,
    private val fallbackApi: FeedFallbackApi,
    private val channelDao: ChannelDao,
    private val linkDao: LinkDao,
    @Dispatcher(StvDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : ChannelRepository {

    // Same rule as CategoryRepositoryImpl: spaces and case are ignored, a blank app id or an empty
    // visible_apps list shows the item everywhere.
    private fun visible(apps: List<String>): Boolean {
        val appId = ConfigRepository.config.app_id.replace(" ", "")
        return appId.isBlank() || apps.isEmpty() || apps.any { it.replace(" ", "").equals(appId, ignoreCase = true) }
    }

    private suspend fun fetchFeed(): ApiResult<ChannelResponse> {
        val primary = api.getChannelList()
        return if (primary is ApiResult.Error) fallbackApi.getChannels(FeedFallbackApi.CHANNELS_URL) else primary
    }

    /** Rewrites the channel table and the channel links (match links stay). */
    private suspend fun saveChannels(response: ChannelResponse) {
        val categories = response.categories.map { category ->
            category.copy(channels = category.channels.filter { visible(it.visibleApps) })
        }
        channelDao.deleteAll()
        linkDao.deleteChannelLinks()
        channelDao.upstartChannels(ChannelEntityMapper.asDatabaseEntity(categories))
        linkDao.upsertLink(with(LinkEntityMapper) { categories.channelStreamsAsEntity() })
    }

    /** The cached channels of [categoryId] first, then the same after a refresh of the whole cache. */
    override fun fetchChannelList(
        categoryId: Int,
        onLoading: () -> Unit,
        onIdle: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<ChannelWithLinks>> = flow {
        emit(channelDao.getChannelList(categoryId))
        try {
            when (val result = fetchFeed()) {
                is ApiResult.Success -> {
                    saveChannels(result.data)
                    emit(channelDao.getChannelList(categoryId))
                }
                is ApiResult.Error -> onError(result.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.message)
        }
    }
        .onStart { onLoading() }
        .onCompletion { onIdle() }
        .flowOn(ioDispatcher)

    override fun observeAllChannels(): Flow<List<ChannelWithLinks>> = channelDao.getAllFlow()

    /** The playlists visible to this app, by position; nothing is emitted when the fetch fails. */
    override fun fetchPlaylists(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<NetworkPlaylist>> = flow {
        try {
            when (val result = fetchFeed()) {
                is ApiResult.Success ->
                    emit(result.data.playlists.filter { visible(it.visibleApps) }.sortedBy { it.position })
                is ApiResult.Error -> onError(result.message)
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
}
