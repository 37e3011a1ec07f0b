/*
 * Retrofit endpoints for coach, player and team profiles, team fixtures and FIFA rankings, each a
 * PHP script path taking query parameters and decoded into its payload class.
 */
package com.weldetor.tv.leagues

import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileApi {
    @GET("api/coach_profile.php")
    suspend fun coachProfile(@Query("coach_id") coachId: Int): CoachProfilePayload

    @GET("api/fifa_ranking.php")
    suspend fun fifaRanking(@Query("gender") gender: String): FifaRankingPayload

    @GET("api/player_profile.php")
    suspend fun playerProfile(@Query("player_id") playerId: Int, @Query("season") season: Int): PlayerProfilePayload

    @GET("api/team_fixtures.php")
    suspend fun teamFixtures(@Query("team_ext_id") teamExtId: Int): TeamFixturesPayload

    /**
     * Takes the team's external id, as in NetworkTeam.externalId, with league and season.
     */
    @GET("api/team_profile.php")
    suspend fun teamProfile(@Query("team_ext_id") teamExtId: Int, @Query("league") league: Int, @Query("season") season: Int): TeamProfilePayload
}
