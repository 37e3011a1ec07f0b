/*
 * Renders one entry of the top-leagues list and always reports the football sport with the entry's
 * id on click. Unlike the other rows, the handler captures the TopLeague item itself. It is
 * therefore keyed on the item and the callback, not on the index.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class LeaguesHubTopLeagueItem(
    private val topToShow: List<TopLeague>,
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
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item: TopLeague = topToShow[index]
        composer.startReplaceGroup(-2030645647)
        // The index flags are not part of this check. If the index moves but the new item is
        // equal, the old handler, which holds an equal item, is kept.
        val invalid = composer.changed(onLeagueClick) or composer.changed(item)
        var onClick: Any? = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            // The sport is fixed to FOOTBALL for every entry; only the id comes from the item.
            onClick = { onLeagueClick(LeagueSport.FOOTBALL, item.id) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        TopLeagueRow(item = item, onClick = onClick as () -> Unit, composer = composer, changed = 0)
    }
}
