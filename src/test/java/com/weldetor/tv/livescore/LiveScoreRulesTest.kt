package com.weldetor.tv.livescore

import com.weldetor.tv.auth.ActivityProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a match card's live score rests on: which match a team pair means, and which side is which. */
@RunWith(RobolectricTestRunner::class)
class LiveScoreRulesTest {
    private fun match(id: Long, home: Int, away: Int, homeGoals: Int, awayGoals: Int) = ScoreMatch(
        fixtureId = id,
        status = ScoreStatus("2H", elapsed = 60),
        teams = ScoreTeams(ScoreTeam(home, "Team $home"), ScoreTeam(away, "Team $away")),
        goals = ScoreGoals(homeGoals, awayGoals),
    )

    @Test fun goalsAreOrientedToTheCardsTeamsAndNeverGuessed() {
        val score = LiveScore(1, 42, 49, "Arsenal", "Chelsea", 2, 1, "2H", 60)
        assertEquals(2 to 1, orientGoals(score, 42, 49, "", ""))
        // The card lists the away side first.
        assertEquals(1 to 2, orientGoals(score, 49, 42, "", ""))
        // Without ids the names decide, in any case.
        assertEquals(1 to 2, orientGoals(score, 0, 0, "chelsea", ""))
        assertNull(orientGoals(score, 7, 8, "Fulham", ""))
    }

    @Test fun theCdnCopyStandsInForTheRealtimeFeedAndATeamPairFindsItsOwnMatch() = runBlocking {
        val urls = mutableListOf<String>()
        val api = object : LiveScoreApi {
            override suspend fun fetchScores(url: String): ScoresPayload {
                urls += url
                if ("scores_realtime" in url) error("realtime feed down")
                // Team 42 plays twice: the last match in the payload is the one filed under its id.
                return ScoresPayload(matches = listOf(match(1, 42, 49, 2, 1), match(2, 50, 42, 0, 3)))
            }
            override suspend fun fetchMatchDetail(url: String) = error("unused")
        }
        val repo = LiveScoreRepository(api, ActivityProvider())
        assertTrue(repo.refreshOnce())
        assertTrue(urls.last().endsWith("@main/scores.json"))
        assertEquals(1L, repo.scoreFor(42, 49)?.fixtureId)
        assertEquals(2L, repo.scoreFor(42, 50)?.fixtureId)
        assertNull(repo.scoreFor(0, 0))
    }
}
