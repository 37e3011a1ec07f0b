/*
 * One playable stream of a channel, with an optional DRM value and an ordering position.
 */
package com.weldetor.tv.player.model

data class LinkItem (
    var id: Int = 0,
    val title: String = "",
    val url: String = "",
    val drm: String? = "",
    val position: Int = 0,
    val type: String = ""
)
