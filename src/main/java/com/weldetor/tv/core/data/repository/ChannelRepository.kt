/*
 * Declares the channel data contract: per-category channel flows with loading and error callbacks,
 * a stream of all channels, and playlist fetching.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.core.model.NetworkPlaylist
import kotlinx.coroutines.flow.Flow

interface ChannelRepository {
  fun fetchChannelList(
    categoryId: Int,
    onLoading: () -> Unit,
    onIdle: () -> Unit,
    onError: (String?) -> Unit,
  ): Flow<List<ChannelWithLinks>>

  fun observeAllChannels(): Flow<List<ChannelWithLinks>>

  /**
   * Kotlin overrides inherit these no-op defaults, so callers may omit any callback.
   */
  fun fetchPlaylists(
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    onError: (String?) -> Unit = {},
  ): Flow<List<NetworkPlaylist>>
}
