/*
 * Tests the league detail's helpers and composables under Robolectric with a Compose rule. It
 * covers the zone colour of a standings description, the football table's legend, the cricket
 * table's net run rate, and the knockout bracket built from fixtures or from a group count. Each
 * composable is set as content and checked only through its text nodes.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The table, zone and bracket rules the league detail rests on. */
@RunWith(RobolectricTestRunner::class)
class LeagueRulesTest {
    /**
     * The rule hosts each test's setContent, which can be called only once per test.
     */
    @get:Rule val compose = createComposeRule()

    /**
     * Every row sits in group A, and its team id equals its rank.
     */
    private fun row(rank: Int, name: String, description: String) =
        StandingRow(rank = rank, team = StandingTeam(rank, name), description = description, group = "A")

    /**
     * Each fixture gets a distinct timestamp offset by its id and a finished 1–0 score, so only
     * the round name differs between fixtures.
     */
    private fun fixture(id: Int, round: String) = Fixture(id = id, ts = 1_700_000_000L + id, round = round, status = "FT", gh = 1, ga = 0)

    @Test fun zonesColourRowsAndLegendInTheirOrder() {
        // Relegation is tested before "play", Champions League before "qualif".
        assertEquals(Color(0xFFE53935), footballZoneColor("Relegation play-off"))
        assertEquals(Color(0xFF2E7D32), footballZoneColor("Champions League qualification"))
        assertEquals(Color(0xFF7E57C2), footballZoneColor("Qualification Playoffs (Round 1)"))
        // A description matching no zone gives no colour at all.
        assertNull(footballZoneColor("Mid table"))
        val table = LeagueStandings(groups = listOf(listOf(
            row(1, "Alpha", "Promotion - Champions League (League phase: )"),
            row(2, "Beta", "Promotion - Europa League"),
            row(3, "Gamma", "Qualification Playoffs (Round 1)"),
            row(4, "Delta", ""),
            row(5, "Epsilon", "Relegation - Championship"),
            row(6, "Zeta", "Relegation - Championship"),
        )))
        compose.setContent { FootballTable(table) { _, _ -> } }
        // Each zone label appears once in the legend even when two rows share it, as Epsilon and
        // Zeta share relegation.
        for (label in listOf("Champions League", "Europa League", "Qualification Playoffs", "Relegation")) {
            compose.onAllNodesWithText(label).assertCountEquals(1)
        }
        // Delta, with an empty description, is still listed.
        compose.onNodeWithText("Delta").assertExists()
    }

    @Test fun cricketTableShowsSignedNetRunRate() {
        val rows = listOf(
            CricketStandingRow(rank = 1, team = CricketStandingTeam(code = "CSK"), nrr = 0.812),
            CricketStandingRow(rank = 2, team = CricketStandingTeam(code = "KKR"), nrr = -0.956),
        )
        compose.setContent { CricketTable(CricketLeagueStandings(groups = listOf(rows))) }
        // The net run rate is rounded to two places and always signed: 0.812 shows as +0.81 and
        // −0.956 as -0.96.
        compose.onNodeWithText("+0.81").assertExists()
        compose.onNodeWithText("-0.96").assertExists()
    }

    @Test fun bracketOrdersKnockoutRoundsAndLeavesOutThirdPlace() {
        val fixtures = listOf(fixture(1, "Group Stage - 1")) +
            (2..5).map { fixture(it, "Quarter-finals") } + (6..7).map { fixture(it, "Semi-finals") } +
            listOf(fixture(8, "3rd Place Final"), fixture(9, "Final"))
        val payload = FixturesPayload(fixtures = fixtures)
        assertTrue(hasKnockout(payload))
        // A Grand Final next to Regular Season rounds does not count as a knockout, though its
        // name contains Final.
        assertFalse(hasKnockout(FixturesPayload(fixtures = listOf(fixture(1, "Regular Season - 1"), fixture(2, "Grand Final")))))
        compose.setContent { KnockoutContent(payload, loading = false, columnIndex = 0) {} }
        for (round in listOf("Quarter-finals", "Semi-finals", "Final")) {
            assertTrue(round, compose.onAllNodesWithText(round).fetchSemanticsNodes().isNotEmpty())
        }
        // The 3rd Place Final fixture is not drawn, even though its round name contains Final.
        compose.onNodeWithText("3rd Place").assertDoesNotExist()
    }

    @Test fun groupsWithoutKnockoutFixturesGiveAPlaceholderBracket() {
        var groupCount by mutableIntStateOf(4)
        // With no fixtures, columnIndex is taken as the number of groups. It is held in state, so
        // assigning it later recomposes the bracket.
        compose.setContent { KnockoutContent(FixturesPayload(), loading = false, columnIndex = groupCount) {} }
        // Four groups: the smallest power of two at least twice 4 is 8 teams.
        for (round in listOf("Quarter-finals", "Semi-finals", "Final")) {
            assertTrue(round, compose.onAllNodesWithText(round).fetchSemanticsNodes().isNotEmpty())
        }
        // With one group there is no bracket, only the league-format message.
        groupCount = 1
        compose.onNodeWithText("No knockout stage — this is a league format").assertExists()
    }
}
