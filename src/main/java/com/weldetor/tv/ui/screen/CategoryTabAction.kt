package com.weldetor.tv.ui.screen

import E.v_2
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

/**
 * Grid content of a category tab; [kind] 0 builds the category grid, any other value the playlist grid.
 */
class CategoryTabAction(
    private val kind: Int,
    private val items: List<Any>,
    private val onSelect: (Any) -> Any,
    private val tabRef: Ref.ObjectRef<Any?>,
    private val tabState: FocusRequester
) : (v_2) -> Any? {
    /**
     * Chooses the grid by kind; the argument and the selection callback go to the chosen builder
     * unchanged.
     */
    override fun invoke(p: v_2): Any? {
        return when (kind) {
            0    -> buildCategoryGrid(items, onSelect, tabRef, tabState, p)
            else -> buildPlaylistGrid(items, onSelect, tabRef, tabState, p)
        }
    }
}
