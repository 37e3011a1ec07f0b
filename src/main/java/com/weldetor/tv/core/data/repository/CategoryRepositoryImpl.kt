/*
 * Serves the category list as a flow that first emits the database cache, then refreshes it from
 * the primary API, falling back to a fixed feed URL when that returns an error result. Refreshed
 * categories are filtered by the configured app id, upserted through the DAO and read back, so
 * every emitted list comes from the database. Failures end in onError rather than an exception,
 * while the onStart and onComplete callbacks bracket collection, which runs on the injected IO
 * dispatcher.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.database.dao.CategoryDao
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.database.entity.mapper.CategoryEntityMapper
import com.weldetor.tv.core.model.category.NetworkCategory
import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.ApiResult
import com.weldetor.tv.core.network.Dispatcher
import com.weldetor.tv.core.network.FeedFallbackApi
import com.weldetor.tv.core.network.StvDispatchers
import com.weldetor.tv.core.network.model.ChannelResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CategoryRepositoryImpl @Inject constructor(
  private val api: Api,
  private val fallbackApi: FeedFallbackApi,
  private val categoryDao: CategoryDao,
  @Dispatcher(StvDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : CategoryRepository {
  /**
   * Keeps only the channels visible to the configured app id and drops categories left empty. A
   * blank app id keeps every channel.
   */
  private fun filterForApp(list: List<NetworkCategory>): List<NetworkCategory> {
    // Spaces are stripped here and from each visibleApps entry before an ignore-case compare, so
    // an app id of "Tv One" keeps a channel listing "tvone", drops one listing only "Other", and
    // keeps one with an empty visibleApps list.
    val appId = ConfigRepository.config.app_id.replace(" ", "")
    if (appId.isBlank()) return list
    return list
      .map { category ->
        category.copy(
          channels =
            category.channels.filter { channel ->
              channel.visibleApps.isEmpty() ||
                channel.visibleApps.any { it.replace(" ", "").equals(appId, ignoreCase = true) }
            }
        )
      }
      .filter { it.channels.isNotEmpty() }
  }

  /**
   * Declared on ProducerScope so it can call send; reading back after the upsert makes the emitted
   * list whatever the table holds afterwards, not just the filtered response.
   */
  private suspend fun ProducerScope<List<CategoryEntity>>.emitCategories(
    response: ChannelResponse
  ) {
    val filtered = filterForApp(response.categories)
    categoryDao.upsertCategory(CategoryEntityMapper.asDatabaseEntity(filtered))
    send(categoryDao.getCategory())
  }

  override fun fetchCategoryList(
    onStart: () -> Unit,
    onComplete: () -> Unit,
    onError: (String?) -> Unit,
  ): Flow<List<CategoryEntity>> =
    channelFlow {
        // Cached categories first, then the refreshed ones.
        send(categoryDao.getCategory())
        try {
          val primaryResult = api.getChannelList()
          // Only an Error primary result falls back to the feed URL; an Error fallback result goes
          // to onError without emitting.
          when (primaryResult) {
            is ApiResult.Success -> emitCategories(primaryResult.data)
            is ApiResult.Error -> {
              // The fallback is always queried with the fixed CHANNELS_URL constant, never a
              // caller-supplied URL.
              val fallbackResult = fallbackApi.getChannels(FeedFallbackApi.CHANNELS_URL)
              when (fallbackResult) {
                is ApiResult.Success -> emitCategories(fallbackResult.data)
                is ApiResult.Error -> onError(fallbackResult.message)
              }
            }
          }
        } catch (e: CancellationException) {
          // CancellationException is itself an Exception, so without this earlier catch a
          // cancelled collector would be reported through onError instead of cancelling.
          throw e
        } catch (e: Exception) {
          // Failures from either API call, the mapper or the DAO land here, after the cached list
          // has already been emitted.
          onError(e.message)
        }
      }
      .onStart { onStart() }
      .onCompletion { onComplete() }
      .flowOn(ioDispatcher)
}
