package com.weldetor.tv.core.network.model

import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.core.model.category.NetworkCategory

import kotlinx.serialization.Serializable

/**
 * Response wrapper for the channel playlists API.
 *
 * @param status Response status flag
 * @param playlists List of channel playlists
 * @param categories List of channel categories
 */
@Serializable
data class ChannelResponse(
    val status: Boolean,
    val playlists: List<NetworkPlaylist> = emptyList(),
    val categories: List<NetworkCategory>
)
