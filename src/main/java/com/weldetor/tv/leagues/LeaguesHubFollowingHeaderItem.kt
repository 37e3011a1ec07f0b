/*
 * Renders the header of the following section and turns on a shared edit-mode flag when its edit
 * action is clicked. The handler is built once per remembered slot and only ever sets editMode to
 * true. Nothing here turns it off.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class LeaguesHubFollowingHeaderItem(
    private val editMode: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-2030672394)
        var onEditClick: Any? = composer.rememberedValue()
        // No input is compared. The cached handler keeps writing to the editMode it captured
        // first, even if a different state object is passed later.
        if (onEditClick === Composer.Empty) {
            onEditClick = { editMode.value = true }
            composer.updateRememberedValue(onEditClick)
        }
        composer.endReplaceGroup()
        FollowingHeader(onEditClick = onEditClick as () -> Unit,
            composer = composer,
            changed = 6)
    }
}
