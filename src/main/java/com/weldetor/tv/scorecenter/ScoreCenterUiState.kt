package com.weldetor.tv.scorecenter

import com.weldetor.tv.livescore.ScoreMatch

/** Score Center state. */
sealed interface ScoreCenterUiState {
    /** Data is still loading. */
    data object Loading : ScoreCenterUiState

    /** The feed call failed. */
    data object Failed : ScoreCenterUiState

    /**
     * The feed answered (possibly with nothing to show).
     */
    data class Football(
        val live: List<ScoreMatch>,
        val upcoming: List<ScoreMatch>,
        val finished: List<ScoreMatch>,
        val followedExtIds: Set<Int> = emptySet(),
    ) : ScoreCenterUiState
}
