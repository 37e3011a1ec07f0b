package com.weldetor.tv.embed

/**
 * Stream URL to play plus the request headers the player must send with it.
 */
data class EmbedResult(
    val streamUrl: String,
    val headers: Map<String, String>,
    /** True when [streamUrl] must be played as HLS regardless of its extension. */
    val forceHls: Boolean = false,
)
