package com.weldetor.tv.leagues;

import c8.d_2;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileApi {
    /**
     * Relative paths with no leading slash resolve against the Retrofit base URL and keep any path
     * it has.
     */
    @GET("api/coach_profile.php")
    Object coachProfile(@Query("coach_id") int coachId, d_2<? super CoachProfilePayload> continuation);

    @GET("api/fifa_ranking.php")
    Object fifaRanking(@Query("gender") String gender, d_2<? super FifaRankingPayload> continuation);

    /**
     * Example: playerProfile(7, 2) requests api/player_profile.php?player_id=7&season=2.
     */
    @GET("api/player_profile.php")
    Object playerProfile(@Query("player_id") int playerId, @Query("season") int season, d_2<? super PlayerProfilePayload> continuation);

    @GET("api/team_fixtures.php")
    Object teamFixtures(@Query("team_ext_id") int teamExtId, d_2<? super TeamFixturesPayload> continuation);

    @GET("api/team_profile.php")
    Object teamProfile(@Query("team_ext_id") int teamExtId, @Query("league") int league, @Query("season") int season, d_2<? super TeamProfilePayload> continuation);
}
