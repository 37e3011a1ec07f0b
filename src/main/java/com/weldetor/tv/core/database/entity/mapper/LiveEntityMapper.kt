package com.weldetor.tv.core.database.entity.mapper

import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.model.live.NetworkLive

object LiveEntityMapper : EntityMapper<List<NetworkLive>, List<LiveEntity>> {
    fun List<NetworkLive>.asEntity(): List<LiveEntity> {
        return asDatabaseEntity(this)
    }

    override fun asDatabaseEntity(domains: List<NetworkLive>): List<LiveEntity> {
        return domains.map {
            // Timestamps are scaled by 1000, so 90 becomes 90000. Missing team ids become 0 and
            // missing optional names become "". isLive is 1 only when status equals "live".
            LiveEntity(
                id = it.id,
                isLive = if (it.status == "live") 1 else 0,
                team1Name = it.team1.name,
                team1Logo = it.team1.logo,
                team1Id = it.team1.externalId ?: 0,
                team2Name = it.team2.name,
                team2Logo = it.team2.logo,
                team2Id = it.team2.externalId ?: 0,
                tournamentName = it.tournament.name,
                tournamentLogo = it.tournament.logo ?: "",
                sportName = it.sport.name,
                matchTypeName = it.matchType?.name ?: "",
                startTimestamp = it.startTimestamp * 1000L,
                endTimestamp = it.endTimestamp * 1000L,
                isPinned = it.isPinned(),
                status = it.status,
                contentType = it.contentType,
                eventName = it.event?.name ?: "",
                eventBannerImage = it.event?.bannerImage ?: ""
            )
        }
    }
}
