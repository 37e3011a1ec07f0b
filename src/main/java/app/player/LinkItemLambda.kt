package app.player

import V.C0_2
import V.Z_2
import V.c0_2
import V.o2_2
import Z.V0_2
import Z.b0_2
import com.weldetor.tv.player.model.LinkItem
import com.weldetor.tv.player.viewmodel.PlayerViewModel

/**
 * Renders Compose content for two uses picked by variant: 0 draws one chip of the link list, any
 * other value draws the entry matching a target.
 */
class LinkItemContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                // One entry of the link list: a chip that is selected when it is the current link
                val lazyItem = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Z.m_2
                val changed = (p4 as Number).toInt()
                // Bits 6 of changed belong to lazyItem and bits 0x30 to index. They are worked out
                // here only when the caller left them at zero.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as Z.q).f(lazyItem)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Z.q).d(index)) 32 else 16)
                }
                // 146 is 0x80|0x10|0x02: the flags set when both the lazyItem check and the index
                // check came back false.
                if ((dirty and 0x93) == 146) {
                    val q = composer as Z.q
                    if (q.D()) {
                        q.Q()
                        return Unit
                    }
                }

                // first must be a List of LinkItem. An index outside it throws.
                val item = (first as List<*>)[index] as LinkItem
                val q = composer as Z.q
                // Each W call in this branch is closed by a q(false), so the group ids must stay
                // distinct and the pairs balanced.
                q.W(303340801)

                C0_2.a
                // Used only for the ninth slot of chipColors below.
                val selectedColor = s0.V_2.d(4292071889L)
                val labelColor = s0.y_2.b
                val chipColor = s0.y_2.k

                // The default chip colors are built once and cached on the color scheme
                val colorScheme = q.k(c0_2.a) as Z_2
                val defaultColors = colorScheme.O ?: o2_2(
                    s0.y_2.j, c0_2.d(
                        colorScheme, Y.j_2.t
                    ), c0_2.d(colorScheme, Y.j_2.y), c0_2.d(colorScheme, Y.j_2.y), s0.y_2.j, s0.y_2.c(
                        Y.j_2.d, c0_2.d(
                            colorScheme, Y.j_2.c
                        )
                    ), s0.y_2.c(Y.j_2.w, c0_2.d(colorScheme, Y.j_2.v)), s0.y_2.c(
                        Y.j_2.w, c0_2.d(
                            colorScheme, Y.j_2.v
                        )
                    ), c0_2.d(colorScheme, Y.j_2.k), s0.y_2.c(
                        Y.j_2.h, c0_2.d(
                            colorScheme, Y.j_2.g
                        )
                    ), c0_2.d(colorScheme, Y.j_2.s), c0_2.d(colorScheme, Y.j_2.x), c0_2.d(
                        colorScheme, Y.j_2.x
                    )
                ).also { colorScheme.O = it }

                // 16L is the unspecified color: such slots fall back to the defaults
                val chipColors = o2_2(
                    if (chipColor != 16L) chipColor else defaultColors.a,
                    if (labelColor != 16L) labelColor else defaultColors.b,
                    if (labelColor != 16L) labelColor else defaultColors.c,
                    if (labelColor != 16L) labelColor else defaultColors.d,
                    if (chipColor != 16L) chipColor else defaultColors.e,
                    if (chipColor != 16L) chipColor else defaultColors.f,
                    if (chipColor != 16L) chipColor else defaultColors.g,
                    if (chipColor != 16L) chipColor else defaultColors.h,
                    if (selectedColor != 16L) selectedColor else defaultColors.i,
                    if (chipColor != 16L) chipColor else defaultColors.j,
                    if (chipColor != 16L) chipColor else defaultColors.k,
                    if (chipColor != 16L) chipColor else defaultColors.l,
                    if (chipColor != 16L) chipColor else defaultColors.m
                )
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(l0.n_2.a, 4f)

                q.W(-1098581814)
                val viewModel = second as PlayerViewModel
                // The key handler is rebuilt only when viewModel or item changes or the slot is
                // still empty. Otherwise the remembered one is reused across recompositions.
                val keyChanged = q.h(viewModel) or q.h(item)
                var keyHandler = q.M()
                val empty = Z.l.a
                if (keyChanged || keyHandler === empty) {
                    keyHandler = LinkKeyEventLambda(0, viewModel, item)
                    q.g0(keyHandler)
                }
                q.q(false)
                val keyModifier = androidx.compose.ui.input.key.a_2.a(
                    paddedModifier,
                    keyHandler as Function1<Any?, Any?>
                )

                val currentSelected = third as LinkItem
                // Selection compares ids, so a different LinkItem object with the same id still
                // counts as current.
                val selected = item.id == currentSelected.id
                // The leading icon appears only on the selected chip.
                val leadingIcon = if (item.id == currentSelected.id) LinkItemSingletons.leadingIcon else null

                q.W(-1098563130)
                // Same caching rule as the key handler, in its own group.
                val clickChanged = q.h(viewModel) or q.h(item)
                var clickHandler = q.M()
                if (clickChanged || clickHandler === empty) {
                    clickHandler = LinkClickLambda(viewModel, item)
                    q.g0(clickHandler)
                }
                q.q(false)

                V.X_2.a(
                    selected,
                    clickHandler as Function0<Any?>,
                    h0.g_2.b(-223553981, LinkItemLabelLambda(item, index), q),
                    keyModifier,
                    false,
                    leadingIcon,
                    null,
                    null,
                    chipColors,
                    null,
                    null,
                    null,
                    q,
                    384,
                    0
                )
                q.q(false)
                return Unit
            }
            else -> {
                // Any other variant: draws the content for one entry, or nothing.
                val scope = p1 as v.g_2
                val target = p2 as M3.m_2?
                val composer = p3 as Z.m_2
                (p4 as Number).toInt()
                // Unless the flag is set, use the last entry of the list that equals the target
                val entry = if (!((second as b0_2).value as Boolean)) {
                    ((third as V0_2).value as List<*>).lastOrNull { target == it } as M3.m_2?
                } else {
                    target
                }
                // Nothing is drawn when the target is null or, with the flag clear, when no list
                // entry equals it.
                if (entry != null) {
                    val content = h0.g_2.b(-1263531443, C.y_2(6, entry, scope), composer)
                    U8.g_2.b(entry, first as i0.g_2, content, composer, 384)
                }
                return Unit
            }
        }
    }
}
