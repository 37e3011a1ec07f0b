/*
 * Declares two fetches of matches with their links; each result arrives as a Flow of LiveWithLinks
 * lists, while progress and failure go to the callbacks.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import kotlinx.coroutines.flow.Flow

/**
 * Both fetches share one callback signature: onLoading, onFinished and onError.
 */
interface LiveRepository {
    fun fetchAllMatches(
        onLoading: () -> Unit,
        onFinished: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<LiveWithLinks>>

    fun fetchLiveList(
        onLoading: () -> Unit,
        onFinished: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<LiveWithLinks>>
}
