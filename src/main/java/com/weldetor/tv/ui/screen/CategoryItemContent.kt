/*
 * Emits the category at a given index. It widens the caller's change flags with f and d, and may
 * return early. Otherwise it passes the category, a modifier from firstMod and a click handler to
 * CategoryCard.
 */
package com.weldetor.tv.ui.screen

import E.l
import Z.m_2
import Z.q
import com.weldetor.tv.core.database.entity.CategoryEntity

class CategoryItemContent(
    private val items: List<CategoryEntity>,
    private val onCategoryClick: (CategoryEntity) -> Unit,
    private val firstAssigned: kotlin.jvm.internal.t_2,
    private val firstItemFocus: q0.t_2
) : (l, Int, m_2, Int) -> Unit {
    override fun invoke(
        scope: l,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as q

        // Recompute the change flags for the scope and the index when the caller left them undecided
        val resolvedChanged =
            if ((changed and 6) == 0) {
                changed or if (composerImpl.f(scope)) 4 else 2
            } else {
                changed
            }

        val allChanged =
            if ((changed and 0x30) == 0) {
                resolvedChanged or if (composerImpl.d(index)) 0x20 else 0x10
            } else {
                resolvedChanged
            }

        // Nothing changed: skip this item if the composer allows it
        if ((allChanged and 0x93) == 0x92 && composerImpl.D()) {
            composerImpl.Q()
            return
        }

        val category = items[index]

        // This W and the final q(false) enclose the modifier, handler and card, while the second W
        // and the first q(false) enclose only the handler lookup.
        composerImpl.W(1318122551)

        val itemModifier = firstMod(
            firstAssigned,
            firstItemFocus
        )

        composerImpl.W(1982184963)
        // Both f calls always run, because or does not short-circuit. A new CategoryClickAction is
        // built and passed to g0 only if either call returns true or M() returned Z.l.a; otherwise
        // M()'s object is reused.
        val invalid = (composerImpl.f(onCategoryClick)) or (composerImpl.f(category))
        var onClick = composerImpl.M()
        if (invalid || onClick === Z.l.a) {
            onClick = CategoryClickAction(onCategoryClick, category)
            composerImpl.g0(onClick)
        }
        composerImpl.q(false)
        @Suppress("UNCHECKED_CAST")
        CategoryCard(category, itemModifier, onClick as () -> Unit, composerImpl, 0, 0)
        composerImpl.q(false)
    }
}
