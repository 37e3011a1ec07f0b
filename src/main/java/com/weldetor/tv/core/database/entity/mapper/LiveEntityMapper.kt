/*
 * Maps each fetched live entry to exactly one row, flattening its teams, tournament, sport, match
 * type and event into flat name and logo columns; asEntity is a shorthand for asDatabaseEntity.
 */
package com.weldetor.tv.core.database.entity.mapper

import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.model.live.NetworkLive

object LiveEntityMapper : EntityMapper<List<NetworkLive>, List<LiveEntity>> {
    fun List<NetworkLive>.asEntity(): List<LiveEntity> {
        return asDatabaseEntity(this)
    }

    /**
     * Output order matches input order. Status is stored both as raw text and as the derived
     * published flag, so an entry with status "ended" keeps "ended" in status and gets published
     * 0; the sport's name goes into the type column.
     */
    override fun asDatabaseEntity(domains: List<NetworkLive>): List<LiveEntity> {
        return domains.map {
            // Timestamps are scaled by 1000, so 90 becomes 90000. Missing team ids become 0 and
            // missing optional names become "". published is 1 only when status equals "live".
            LiveEntity(
                id = it.id,
                published = if (it.status == "live") 1 else 0,
                teamAName = it.team1.name,
                teamALogo = it.team1.logo,
                teamAExtId = it.team1.externalId ?: 0,
                teamBName = it.team2.name,
                teamBLogo = it.team2.logo,
                teamBExtId = it.team2.externalId ?: 0,
                tournamentName = it.tournament.name,
                tournamentLogo = it.tournament.logo ?: "",
                type = it.sport.name,
                matchType = it.matchType?.name ?: "",
                startTime = it.startTimestamp * 1000L,
                endTime = it.endTimestamp * 1000L,
                isPinned = it.isPinned,
                status = it.status,
                contentType = it.contentType,
                eventName = it.event?.name ?: "",
                eventBannerImage = it.event?.bannerImage ?: ""
            )
        }
    }
}
