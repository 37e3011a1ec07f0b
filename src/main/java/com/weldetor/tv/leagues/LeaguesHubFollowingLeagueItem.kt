/*
 * Renders one followed league row with its edit control shown, calling onLeagueClick with that
 * league's sport and id on click. It uses the same skip and remember steps as the country rows. It
 * reads following at the given index and rebuilds the handler when the index, the callback or the
 * list instance changes.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class LeaguesHubFollowingLeagueItem(
    private val following: List<LeagueItem>,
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
        val item: LeagueItem = following[index]
        composer.startReplaceGroup(-2030667047)
        // Example: with the same list instance and callback but a changed index (dirty bits 0x70 =
        // 32), the handler is rebuilt so the click targets the new position.
        val invalid = ((dirty and 0x70) == 32) or (composer.changed(onLeagueClick) or composer.changedInstance(following))
        var onClick: Any? = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            // Because the lambda indexes at click time, the captured list must still hold this
            // index when the click fires.
            onClick = { onLeagueClick(following[index].sport, following[index].id) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // Of the three league-row kinds here, only this one passes showEdit = true.
        LeagueRow(item = item, showEdit = true, onClick = onClick as () -> Unit, composer = composer, changed = 48)
    }
}
