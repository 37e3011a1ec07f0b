package com.weldetor.tv.core.network.model

import com.weldetor.tv.core.model.highlight.NetworkHighlight

import kotlinx.serialization.Serializable

/**
 * Response wrapper for the highlights API.
 *
 * @param status Response status flag
 * @param highlights List of video highlights
 */
@Serializable
data class HighlightResponse(
    val status: Boolean,
    val highlights: List<NetworkHighlight>
)
