/*
 * Maps database LinkEntity rows onto the player's LinkItem model field by field, and defines the
 * emptyLink sentinel.
 */
@file:JvmName("LinkItemKt")

package com.weldetor.tv.player.model

import com.weldetor.tv.core.database.entity.LinkEntity

/**
 * PlayerViewModel compares against this value to tell that no link has been chosen yet.
 */
val emptyLink = LinkItem(id=0, title="test", url="", drm = "")

fun LinkEntity.toLinkItem(): LinkItem {
    return LinkItem(
        id = id,
        title = title,
        url = url,
        drm = drm,
        position = position,
        type = type
    )
}

fun List<LinkEntity>.toLinkItems(): List<LinkItem> = map { it.toLinkItem() }
