/*
 * Builds a clickable row for items[index], followed by a thin divider drawn with f2_2.e. The row
 * nests the rank cell, a weighted player block and two fixed-width number cells. The player block
 * holds an optional photo, then a column with the name over a team line with an optional logo.
 * Each nested layout is emitted with the same call sequence and is later matched by a q(true)
 * call. A click reports the entry to onPlayerClick, and isAssists only decides which count fills
 * the last cell.
 */
package com.weldetor.tv.leagues

import V.f2_2
import V.n3_2

import com.weldetor.tv.ui.component.TeamLogo

/**
 * Row content for one entry of the goals/assists leader list: rank, optional photo,
 * player and team, appearances and the goals (or assists) value.
 */
class LeaderListItemContent(
    private val items: List<PlayerLeader>,
    private val onPlayerClick: (PlayerLeader) -> Unit,
    private val isAssists: Boolean,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, Z.m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: Z.m_2, changed: Int) {
        // The scope flags (mask 6) and index flags (mask 0x30) are filled in only when the caller
        // left them at zero. They get 4 or 32 when the composer check returns true, and 2 or 16
        // otherwise.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or if ((composer as Z.q).f(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as Z.q).d(index)) 32 else 16
        }
        // Nothing changed: skip recomposition of this row.
        if ((dirty and 0x93) == 146) {
            // The mask 0x93 is 147, so a match needs bits 2, 16 and 128 set and bit 1 clear. Bit
            // 128 can only come from changed, since the checks above add just 2, 4, 16 or 32. For
            // example, changed 128 with both checks false gives dirty 146. Even then the row
            // returns early only if D() is true.
            val skipComposer = composer as Z.q
            if (skipComposer.D()) {
                skipComposer.Q()
                return
            }
        }
        // An index outside items throws here, so callers may only pass indices below items.size.
        val leader = items[index]
        val composerImpl = composer as Z.q
        composerImpl.W(-1508270715)
        val modifier = l0.n_2.a
        val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        composerImpl.W(89892899)
        // The click lambda captures both onPlayerClick and leader, so it is rebuilt when either
        // check reports true or M() yields the Z.l.a marker. Otherwise the value from M() is cast
        // and used as the handler.
        val clickChanged = composerImpl.f(onPlayerClick) or composerImpl.f(leader)
        var rememberedClick = composerImpl.M()
        if (clickChanged || rememberedClick === Z.l.a) {
            rememberedClick = { onPlayerClick(leader) }
            composerImpl.g0(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composerImpl.q(false)
        val clickable = androidx.compose.foundation.a_2.g(fullWidth, false, null, onClick, 7)
        // The 12f value is also the team logo size below. The 8f value is also the row's vertical
        // padding and the gap after the photo, so changing either one changes those too.
        val horizontalPadding = 12f
        val smallSpacing = 8f
        val padded = androidx.compose.foundation.layout.a_2.m(clickable, horizontalPadding, smallSpacing)
        val centerVertically = l0.b_2.A
        val startArrangement = C.m_2.a
        val rowPolicy = C.i0_2.a(startArrangement, centerVertically, composerImpl, 48)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = l0.a_2.d(composerImpl, padded)
        val nodeFactory = K0.i_2.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = K0.i_2.e
        Z.d_2.V(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = K0.i_2.d
        Z.d_2.V(composerImpl, rowLocals, setLocals)
        val setKeyHash = K0.i_2.f
        if (composerImpl.O || composerImpl.M() != rowKeyHash) {
            Z0.r_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = K0.i_2.c
        Z.d_2.V(composerImpl, rowModifier, setModifier)
        // The rank is one-based: index 0 shows "1" and index 9 shows "10", in a cell 22 wide.
        val rank = (index + 1).toString()
        val white = s0.y_2.f
        val rankColor = s0.y_2.c(0.6f, white)
        val rankSize = e1.n_2.h(12)
        val bold = Y0.y_2.x
        n3_2.b(rank, androidx.compose.foundation.layout.c_2.o(modifier, 22f), rankColor, rankSize, null, bold, null, 0L,
            null, e1.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, 200112, 0, 130512)

        // Player block takes the remaining width.
        val weighted = C.l0_2.a(1.0f)
        val infoPolicy = C.i0_2.a(startArrangement, centerVertically, composerImpl, 48)
        val infoKeyHash = composerImpl.P
        val infoLocals = composerImpl.m()
        val infoModifier = l0.a_2.d(composerImpl, weighted)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        Z.d_2.V(composerImpl, infoPolicy, setMeasurePolicy)
        Z.d_2.V(composerImpl, infoLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != infoKeyHash) {
            Z0.r_2.v(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
        }
        Z.d_2.V(composerImpl, infoModifier, setModifier)
        composerImpl.W(-859587026)
        // The photo and its 8f spacer are emitted only when u8.j_2.Q(leader.photo) returns false.
        // Otherwise the name column follows the rank with no gap.
        if (!u8.j_2.Q(leader.photo)) {
            TeamLogo(leader.photo, null, 28f, 0L, composerImpl, 384, 10)
            C.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(modifier, smallSpacing))
        }
        composerImpl.q(false)
        val columnPolicy = C.C_2.a(C.m_2.c, l0.b_2.C, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = l0.a_2.d(composerImpl, modifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        Z.d_2.V(composerImpl, columnPolicy, setMeasurePolicy)
        Z.d_2.V(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != columnKeyHash) {
            Z0.r_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        Z.d_2.V(composerImpl, columnModifier, setModifier)
        n3_2.b(leader.name, null, white, e1.n_2.h(12), null, Y0.y_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, 200064, 0, 131026)
        val teamPolicy = C.i0_2.a(startArrangement, centerVertically, composerImpl, 48)
        val teamKeyHash = composerImpl.P
        val teamLocals = composerImpl.m()
        val teamModifier = l0.a_2.d(composerImpl, modifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        Z.d_2.V(composerImpl, teamPolicy, setMeasurePolicy)
        Z.d_2.V(composerImpl, teamLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != teamKeyHash) {
            Z0.r_2.v(teamKeyHash, composerImpl, teamKeyHash, setKeyHash)
        }
        Z.d_2.V(composerImpl, teamModifier, setModifier)
        composerImpl.W(-497960084)
        if (!u8.j_2.Q(leader.team.logo)) {
            TeamLogo(leader.team.logo, null, horizontalPadding, 0L, composerImpl, 384, 10)
            C.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(modifier, 4f))
        }
        composerImpl.q(false)
        n3_2.b(leader.team.name, null, s0.y_2.c(0.5f, white), e1.n_2.h(10), null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058)
        // These three q(true) calls match, in reverse order, the team line, the name column and
        // the player block opened above. As a result, the two number cells that follow sit in the
        // outer row.
        composerImpl.q(true)
        composerImpl.q(true)
        composerImpl.q(true)
        val appearances = leader.appearances.toString()
        val appearancesColor = s0.y_2.c(0.7f, white)
        val appearancesSize = e1.n_2.h(12)
        n3_2.b(appearances, androidx.compose.foundation.layout.c_2.o(modifier, 36f), appearancesColor, appearancesSize,
            null, null, null, 0L, null, e1.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 130544)
        // With isAssists true the last cell shows leader.assists, otherwise leader.goals. For
        // example, an entry with 5 goals and 2 assists shows "2" in the assists list.
        val value = (if (isAssists) leader.assists else leader.goals).toString()
        val valueColor = GOLD
        val valueSize = e1.n_2.h(14)
        n3_2.b(value, androidx.compose.foundation.layout.c_2.o(modifier, 40f), valueColor, valueSize, null, bold, null,
            0L, null, e1.k(3), 0L, 0, false, 0, 0, null, null, composerImpl, 200112, 0, 130512)
        // This call matches the outer row, so the divider sits below the row rather than inside
        // it. The final q(false) pairs with the W call at the start of the body.
        composerImpl.q(true)
        f2_2.e(null, 0.3f, s0.y_2.c(0.05f, white), composerImpl, 432, 1)
        composerImpl.q(false)
    }
}
