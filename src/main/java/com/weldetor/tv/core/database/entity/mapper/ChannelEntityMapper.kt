/*
 * Turns fetched categories into one flat list of channel rows, each tagged with its parent
 * category's id.
 */
package com.weldetor.tv.core.database.entity.mapper

import com.weldetor.tv.core.database.entity.ChannelEntity
import com.weldetor.tv.core.model.category.NetworkCategory

object ChannelEntityMapper : EntityMapper<List<NetworkCategory>, List<ChannelEntity>> {

    fun List<NetworkCategory>.asChannelEntities(): List<ChannelEntity> {
        return asDatabaseEntity(this)
    }

    override fun asDatabaseEntity(domains: List<NetworkCategory>): List<ChannelEntity> {
        // Order follows the input and nothing is sorted; categories of 3 and 0 channels yield 3
        // rows, since an empty category adds none.
        return domains
            .flatMap { category ->
                category.channels.map {
                    ChannelEntity(
                        categoryId = category.id,
                        id = it.id,
                        position = it.position,
                        name = it.name,
                        logo = it.logo
                    )
                }
            }
    }
}
