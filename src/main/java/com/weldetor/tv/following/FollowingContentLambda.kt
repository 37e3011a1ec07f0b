/*
 * Shows a "Teams" section header whose count is the number of followed teams passed in.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.auth.data.FollowedTeam

// Header item above the followed teams.
@Composable
internal fun LazyItemScope.FollowingTeamsHeader(
    favTeams: List<FollowedTeam>,
) {
    SectionHeader(
        title = "Teams",
        count = favTeams.size
    )
}
