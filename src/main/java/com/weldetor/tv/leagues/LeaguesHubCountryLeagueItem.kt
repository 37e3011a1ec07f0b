/*
 * Renders the row for one league in a country group and turns a click into onLeagueClick(sport,
 * id) for the league at that position. The row has no edit control. The click handler is cached
 * across recompositions until the index, the callback or the list instance changes.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class LeaguesHubCountryLeagueItem(
    private val leagues: List<LeagueItem>,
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
            // If the caller's flags say nothing about index, it is compared here: 32 marks it
            // changed and 16 marks it unchanged.
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed = 128 with an unchanged index gives dirty = 144, so the row is skipped.
        // A changed index gives 160, which masks to 128, so the row recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item: LeagueItem = leagues[index]
        composer.startReplaceGroup(-82093548)
        // changedInstance compares the list by identity, so a new list with equal contents still
        // rebuilds the handler.
        val invalid = ((dirty and 0x70) == 32) or (composer.changed(onLeagueClick) or composer.changedInstance(leagues))
        var onClick: Any? = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            // The lambda indexes leagues again when clicked instead of using item, so it reads the
            // list it captured.
            onClick = { onLeagueClick(leagues[index].sport, leagues[index].id) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        LeagueRow(item = item, showEdit = false, onClick = onClick as () -> Unit, composer = composer, changed = 48)
    }
}
