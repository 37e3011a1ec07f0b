/*
 * Renders one country's collapsible group header in the leagues list and, when clicked, adds or
 * removes that country in the shared expanded set. The header shows isOpen as it is given, and the
 * click only writes expanded. The click handler is cached and rebuilt when the country changes.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class LeaguesHubCountryGroupHeaderItem(
    private val country: String,
    private val leagues: List<LeagueItem>,
    private val isOpen: Boolean,
    private val expanded: MutableState<Set<String>>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole body when the caller's flags report no change and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The first league's logo is used only when it carries a country
        val firstLeague: LeagueItem? = leagues.firstOrNull()?.takeUnless { it.country.isBlank() }
        // If no such league exists, or its logo is null, the flag code falls back to a blank
        // string.
        val flagTlc: String = firstLeague?.logo ?: ""
        composer.startReplaceGroup(-82105664)
        // Keyed on country alone. A change to expanded needs no rebuild because the lambda reads
        // expanded.value each time it runs.
        val invalid = composer.changed(country)
        var onClick: Any? = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            // Toggle example: with expanded = {Spain}, clicking Spain gives {} and clicking Italy
            // gives {Spain, Italy}. A new set is assigned each time, so the state records a write.
            onClick = {
                expanded.value =
                    if ((country in expanded.component1())) (expanded.component1() - country) else (expanded.component1() + country)
            }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        GroupHeader(name = country, flagTlc = flagTlc, count = leagues.size, open = isOpen, onClick = onClick as () -> Unit,
            composer = composer, changed = 0)
    }
}
