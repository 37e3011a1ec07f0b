/*
 * Renders one cricket league row in the same way as the country rows: it reads the league at the
 * given index and calls onLeagueClick with that league's sport and id when clicked. The row has no
 * edit control. The remembered handler is rebuilt under the conditions described below.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class LeaguesHubCricketLeagueItem(
    private val cricket: List<LeagueItem>,
    private val onLeagueClick: Function2<LeagueSport, String, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0x30) == 0) {
            // The index is compared only when the caller leaves bits 0x30 unset. Flags the caller
            // sets explicitly are taken as given.
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed = 129 has the low bit set, so even with an unchanged index (dirty =
        // 145) the 144 test fails and the row recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An out-of-range index fails here, before the replace group is started.
        val item: LeagueItem = cricket[index]
        composer.startReplaceGroup(-2030580171)
        // Rebuilt when the index, the list or onLeagueClick changes; the lambda reads cricket[index]
        // from the list captured when it was built.
        val invalid = ((dirty and 0x70) == 32) or composer.changed(onLeagueClick) or composer.changed(cricket)
        // The list check above uses composer.changed, which compares by equals, unlike the country
        // and following rows. An equal new list therefore keeps the old handler and the list it
        // captured.
        var onClick: Any? = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = { onLeagueClick(cricket[index].sport, cricket[index].id) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        LeagueRow(item = item, showEdit = false, onClick = onClick as () -> Unit, composer = composer, changed = 48)
    }
}
