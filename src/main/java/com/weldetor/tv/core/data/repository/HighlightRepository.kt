/*
 * Fetches the highlight list as a Flow, reporting start, idle and errors through three callbacks.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.model.highlight.NetworkHighlight
import kotlinx.coroutines.flow.Flow

interface HighlightRepository {
    fun fetchHighlights(
        onStart: () -> Unit,
        onIdle: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<NetworkHighlight>>
}
