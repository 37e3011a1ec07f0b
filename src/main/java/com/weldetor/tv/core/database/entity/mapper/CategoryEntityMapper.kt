package com.weldetor.tv.core.database.entity.mapper

import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.model.category.NetworkCategory

object CategoryEntityMapper : EntityMapper<List<NetworkCategory>, List<CategoryEntity>> {

    fun List<NetworkCategory>.asEntity(): List<CategoryEntity> {
        return asDatabaseEntity(this)
    }

    override fun asDatabaseEntity(domains: List<NetworkCategory>): List<CategoryEntity> {
        // Categories without channels are dropped, the rest are sorted by position, and
        // channelCount holds the channel count; for example, 3 channels gives 3.
        return domains
            .filter {
                it.channels.isNotEmpty()
            }
            .sortedBy {
                it.position
            }
            .map {
                CategoryEntity(
                    id = it.id,
                    position = it.position,
                    title = it.name,
                    logo = it.logo,
                    channelCount = it.channels.size
                )
            }
    }
}
