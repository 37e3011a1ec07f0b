/*
 * Renders the Cricket group header, showing the number of cricket leagues and toggling a fixed key
 * in the shared expanded set on click. Unlike the country headers, it passes a blank flag code and
 * a constant name. Its click handler is built once and reused for as long as the remembered slot
 * holds it.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class LeaguesHubCricketHeaderItem(
    private val cricket: List<LeagueItem>,
    private val open: Boolean,
    private val expanded: MutableState<Set<String>>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-2030593153)
        var onClick: Any? = composer.rememberedValue()
        // Only an empty slot builds the handler. No input is compared, because the lambda captures
        // only expanded and the fixed key.
        if (onClick === Composer.Empty) {
            onClick = {
                expanded.value =
                    if (("\ud83c\udfcfCricket" in expanded.component1())) (expanded.component1() - "\ud83c\udfcfCricket") else (expanded.component1() + "\ud83c\udfcfCricket")
            }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // With an empty cricket list, the header still renders with a count of 0.
        GroupHeader(
            name = "Cricket",
            flagTlc = "",
            count = cricket.size,
            open = open,
            onClick = onClick as () -> Unit,
            composer = composer,
            changed = 24630
        )
    }
}
