/*
 * Draws one round chip of a lazy row: unless a skip is allowed, it reads items[index], builds a
 * label, marks the chip selected when the round equals the value read through roundFilter, and
 * attaches a remembered click handler, then emits a Chip followed by C.e_2.b with a 6f modifier.
 */
package com.weldetor.tv.leagues

class RoundItemContent(
    val items: List<String>,
    val roundFilter: Z.b0_2,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, Z.m_2, Int, Unit> {
    override fun invoke(item: androidx.compose.foundation.lazy.a_2, index: Int, composer: Z.m_2, changed: Int) {
        val dirty = if ((changed and 6) == 0) {
            (if ((composer as Z.q).f(item)) 4 else 2) or changed
        } else {
            changed
        }
        // Neither the item scope nor the index changed: skip the group
        if (((if ((changed and 0x30) == 0) dirty or (if ((composer as Z.q).d(index)) 32 else 16) else dirty) and 0x93) == 146) {
            val composerImpl = composer as Z.q
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        // items[index] throws IndexOutOfBoundsException if index is outside the list.
        val r = items[index]
        val composerImpl = composer as Z.q
        composerImpl.W(703361870)
        // A dash replaces r only for display when u8.j_2.Q(r) holds; r itself is still used for
        // selection and the click.
        val label = if (u8.j_2.Q(r)) "—" else r
        val selected = r == LeagueTabsContentKt.`FixturesContent$lambda$6`(roundFilter)
        composerImpl.W(576880019)
        val roundChanged = composerImpl.f(r)
        // Remembered click handler, recreated only when the round changes
        var onClick: Any? = composerImpl.M()
        if (roundChanged || onClick === Z.l.a) {
            // The lambda captures roundFilter and r, so invoking it passes this chip's round to
            // FixturesContent$lambda$7.
            onClick = { LeagueTabsContentKt.`FixturesContent$lambda$7`(roundFilter, r) }
            composerImpl.g0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as Function0<Unit>
        composerImpl.q(false)
        LeagueTabsContentKt.Chip(label, selected, click, composerImpl, 0)
        C.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(l0.n_2.a, 6f))
        composerImpl.q(false)
    }
}
