/*
 * Builds link rows from plain links, which are copied field by field, and from streams nested in
 * category channels or in live entries, whose builders set drm and isLive themselves.
 */
package com.weldetor.tv.core.database.entity.mapper

import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.model.NetworkLink
import com.weldetor.tv.core.model.category.NetworkCategory
import com.weldetor.tv.core.model.live.NetworkLive

object LinkEntityMapper : EntityMapper<List<NetworkLink>, List<LinkEntity>> {

    fun List<NetworkLink>.asEntity(): List<LinkEntity> {
        return asDatabaseEntity(this)
    }

    /**
     * One row per link, in input order, with no field changed.
     */
    override fun asDatabaseEntity(domains: List<NetworkLink>): List<LinkEntity> {
        return domains.map {
            LinkEntity(
                id = it.id,
                categoryId = it.categoryId,
                title = it.title,
                position = it.position,
                drm = it.drm,
                type = it.type,
                url = it.url,
                isLive = it.isLive
            )
        }
    }

    /**
     * categoryId takes the channel's id, not the category's, so these rows hang off channels;
     * every row gets type "live", a null drm and isLive 0.
     */
    fun List<NetworkCategory>.channelStreamsAsEntity(): List<LinkEntity> =
        flatMap { category ->
            category.channels.flatMap { channel ->
                channel.streams.map {
                    LinkEntity(
                        id = it.id,
                        categoryId = channel.id,
                        title = it.title,
                        position = it.position,
                        drm = null,
                        type = "live",
                        url = it.streamUrl,
                        isLive = 0
                    )
                }
            }
        }

    /**
     * categoryId is the live entry's id; drm is "" rather than null and isLive is 1, while type
     * comes from each stream.
     */
    fun List<NetworkLive>.streamsAsEntity(): List<LinkEntity> =
        flatMap { stream ->
            stream.streams.map {
                LinkEntity(
                    id = it.id,
                    categoryId = stream.id,
                    title = it.title,
                    position = it.position,
                    drm = "",
                    type = it.streamType,
                    url = it.streamUrl,
                    isLive = 1
                )
            }
        }
}
