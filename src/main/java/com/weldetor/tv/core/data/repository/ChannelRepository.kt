package com.weldetor.tv.core.data.repository

import kotlinx.coroutines.flow.Flow

interface ChannelRepository {
  fun fetchChannelList(
    type: Int,
    onStart: () -> Unit,
    onComplete: () -> Unit,
    onError: (String?) -> Unit,
  ): Flow<Unit>

  fun observeAllChannels(): Flow<Unit>

  /**
   * Callbacks default to no-ops, so callers that only collect the flow can omit them.
   */
  fun fetchPlaylists(
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    onError: (String?) -> Unit = {},
  ): Flow<Unit>
}
