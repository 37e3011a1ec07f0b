package com.weldetor.tv.scorecenter

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.Role
import com.weldetor.tv.AppStartTest
import com.weldetor.tv.clickNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The score center from the drawer with a match's detail, and live scores on the Live tab's match cards. */
class ScoresJobTest : AppStartTest() {

    @Test fun drawersFootballScoreOpensTheScoreCenterAndAMatchsDetail() {
        launch()
        settleUntilShown("Live")
        // The top bar's menu button: the top-left button, an icon without text.
        clickNode { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInWindow.top < 200f && it.boundsInWindow.left < 100f }
        assertTrue("drawer: ${texts()}", settleUntilShown("Football Score"))
        tap("Football Score")
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == ScoreCenterActivity::class.java.name }
        activity = Robolectric.buildActivity(ScoreCenterActivity::class.java, started).setup().get()
        assertTrue("scores: ${texts()}", settle { "Live Football Scores" in texts() && "Arsenal" in texts() })
        tap("Arsenal")
        assertTrue("detail: ${texts()}", settle { texts().let { t -> "Bukayo Saka (Martin Odegaard)" in t && t.any { it.endsWith("Emirates Stadium") } } })
        capture("scorecenter")
    }

    @Test fun liveMatchCardShowsTheFeedsScore() {
        launch()
        // Arsenal 2 - 1 Chelsea in the score feed, on the Premier League card under its LIVE badge.
        assertTrue("cards: ${texts()}", settle { texts().let { t -> "2  -  1" in t && t.indexOf("2  -  1") == t.indexOf("Premier League  •  Football  •  League") + 1 } })
    }
}
