/*
 * Renders the top-leagues section header, passing only the size of topToShow as the count. It has
 * no click handling and no remembered state, and it skips when nothing has changed.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class LeaguesHubTopLeaguesHeaderItem(
    private val topToShow: List<TopLeague>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An empty topToShow still renders the header, with a count of 0.
        TopLeaguesHeader(countryCount = topToShow.size, composer = composer, changed = 0)
    }
}
