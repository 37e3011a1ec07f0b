/*
 * Renders the sheet body for one league season. The koView flag, read through isSheetOpen, decides
 * on each composition which chip is marked and whether the knockout view or the table branch is
 * drawn. The chip and close handlers change that flag through setSheetOpen, and choosing Knockout
 * also calls extras.loadSeasonKnockout for this league and year. The four state holders are read
 * through value inside the body, so the payload, the table and both loading values are taken on
 * every composition.
 */
package com.weldetor.tv.leagues

import V.d2
import V.f2_2
import V.n3_2

import Z.V0_2
import Z.b0_2

import androidx.compose.foundation.layout.FillElement

import com.weldetor.tv.ui.SheetWhiteStatusBar

/**
 * Content of the season bottom sheet: title, optional Table/Knockout tabs and
 * either the knockout bracket or the season table.
 */
internal class LeagueDetailSheetContent(
    private val name: String,
    private val year: Int,
    private val groupCount: Int,
    private val koView: b0_2,
    private val extras: LeagueExtrasViewModel,
    private val leagueId: Int,
    private val seasonKnockout: V0_2<FixturesPayload?>,
    private val seasonKnockoutLoading: V0_2<Boolean>,
    private val seasonTableLoading: V0_2<Boolean>,
    private val seasonTable: V0_2<LeagueStandings?>,
) : Function3<C.F_2, Z.m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheetScope: C.F_2, composer: Z.m_2, changed: Int) {
        // Only the caller's flags are checked: skipping needs bit 16 set and bit 1 clear, so 16
        // passes while 17 and 0 do not. Even then the body returns early only if D() is true.
        // sheetScope is never read.
        if ((changed and 0x11) == 16) {
            val skipComposer = composer as Z.q
            if (skipComposer.D()) {
                skipComposer.Q()
                return
            }
        }
        SheetWhiteStatusBar(composer, 0)
        val modifier = l0.n_2.a
        val sheetModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
            0.88f,
        )
        val columnPolicy = C.C_2.a(C.m_2.c, l0.b_2.C, composer, 0)
        val composerImpl = composer as Z.q
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = l0.a_2.d(composer, sheetModifier)
        val nodeFactory = K0.i_2.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = K0.i_2.e
        Z.d_2.V(composer, columnPolicy, setMeasurePolicy)
        val setLocals = K0.i_2.d
        Z.d_2.V(composer, columnLocals, setLocals)
        val setKeyHash = K0.i_2.f
        if (composerImpl.O || composerImpl.M() != columnKeyHash) {
            Z0.r_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = K0.i_2.c
        Z.d_2.V(composer, columnModifier, setModifier)
        // Name and year are joined with a spaced middle dot, so name "Cup" and year 7 give "Cup ·
        // 7".
        val title = name + " \u00b7 " + year
        val white = s0.y_2.f
        val titleSize = e1.n_2.h(16)
        val bold = Y0.y_2.x
        val smallPadding = 8f
        n3_2.b(title, androidx.compose.foundation.layout.a_2.m(modifier, 16f, smallPadding), white, titleSize, null,
            bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        composerImpl.W(1407481084)
        val empty = Z.l.a
        // Tabs are only offered for seasons with a group stage.
        if (groupCount >= 2) {
            // With groupCount 0 or 1 the tab row is skipped entirely, but the content branch below
            // still reads the same flag.
            val tabsModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                smallPadding,
                4f,
            )
            val rowPolicy = C.i0_2.a(C.m_2.a, l0.b_2.z, composer, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = l0.a_2.d(composer, tabsModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            Z.d_2.V(composer, rowPolicy, setMeasurePolicy)
            Z.d_2.V(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                Z0.r_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            Z.d_2.V(composer, rowModifier, setModifier)
            // Both chips reflect one flag: Table is marked when isSheetOpen(koView) is false, and
            // Knockout when it is true.
            val tableSelected = !isSheetOpen(koView)
            composerImpl.W(-520557435)
            val tableChanged = composerImpl.f(koView)
            var rememberedTableClick = composerImpl.M()
            if (tableChanged || rememberedTableClick === empty) {
                rememberedTableClick = { tabSelectionOff(koView) }
                composerImpl.g0(rememberedTableClick)
            }
            val onTableClick = rememberedTableClick as () -> Unit
            composerImpl.q(false)
            TabChip("Table", tableSelected, onTableClick, composer, 6)
            C.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 6f))
            val knockoutSelected = isSheetOpen(koView)
            composerImpl.W(-520553425)
            // The Knockout lambda captures koView, extras, leagueId and year, so all four are
            // checked. If only koView were checked, a lambda kept from an earlier composition
            // would keep requesting the season it was built for.
            val knockoutChanged = composerImpl.f(koView) or composerImpl.h(extras) or
                composerImpl.d(leagueId) or composerImpl.d(year)
            var rememberedKnockoutClick = composerImpl.M()
            if (knockoutChanged || rememberedKnockoutClick === empty) {
                rememberedKnockoutClick = { tabSelectionOn(extras, leagueId, year, koView) }
                composerImpl.g0(rememberedKnockoutClick)
            }
            val onKnockoutClick = rememberedKnockoutClick as () -> Unit
            composerImpl.q(false)
            TabChip("Knockout", knockoutSelected, onKnockoutClick, composer, 6)
            composerImpl.q(true)
        }
        // This q(false) pairs with the W call made just before the groupCount test, so it runs
        // whether or not the tab row was built.
        composerImpl.q(false)
        f2_2.e(null, 0.5f, s0.y_2.c(0.08f, white), composer, 432, 1)
        if (isSheetOpen(koView)) {
            composerImpl.W(682745326)
            val payload = seasonKnockout.value
            val knockoutLoading = seasonKnockoutLoading.value
            composerImpl.W(1407501158)
            // The close handler clears the flag, which moves the sheet to the table branch on the
            // next composition.
            val closeChanged = composerImpl.f(koView)
            var rememberedClose = composerImpl.M()
            if (closeChanged || rememberedClose === empty) {
                rememberedClose = { tabSelectionOffAlt(koView) }
                composerImpl.g0(rememberedClose)
            }
            val onClose = rememberedClose as () -> Unit
            composerImpl.q(false)
            KnockoutContent(payload, knockoutLoading, 0, false, onClose, composer, 3456, 0)
            composerImpl.q(false)
        } else {
            composerImpl.W(682921437)
            // The spinner shows only while loading with no table held yet. If a table is already
            // present during a reload, the else-if branch keeps showing it.
            if (seasonTableLoading.value && seasonTable.value == null) {
                composerImpl.W(1407506656)
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = C.t_2.e(l0.b_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = l0.a_2.d(composer, fillMax)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                Z.d_2.V(composer, boxPolicy, setMeasurePolicy)
                Z.d_2.V(composer, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    Z0.r_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                Z.d_2.V(composer, boxModifier, setModifier)
                d2.a(null, GOLD, 0.0f, 0L, 0, composer, 48, 29)
                composerImpl.q(true)
                composerImpl.q(false)
            } else if (seasonTable.value != null) {
                val standings = seasonTable.value
                val groups = standings?.groups
                // The empty state appears only when groups is non-null and the list from
                // Z7.n_2.W(groups) is empty. A null groups list falls through to FootballTable
                // with the whole standings.
                if (standings != null && groups != null && Z7.n_2.W(groups as Iterable<*>).isEmpty()) {
                    composerImpl.W(1407514170)
                    EmptyState("No table for this season", composer, 6)
                    composerImpl.q(false)
                } else {
                    composerImpl.W(1407516459)
                    val table = seasonTable.value!!
                    composerImpl.W(1407517791)
                    // The no-op row handler captures nothing, so it is built only when M() yields
                    // the Z.l.a marker, with no change check.
                    var rememberedRowClick = composerImpl.M()
                    if (rememberedRowClick === empty) {
                        // Row clicks are ignored in the sheet table.
                        rememberedRowClick = { _: StandingTeam, _: StandingRow -> }
                        composerImpl.g0(rememberedRowClick)
                    }
                    val onRowClick = rememberedRowClick as (StandingTeam, StandingRow) -> Unit
                    composerImpl.q(false)
                    FootballTable(table, onRowClick, composer, 48)
                    composerImpl.q(false)
                }
            } else {
                // When there is no table and nothing is loading, the same message is shown as for
                // a table with no groups.
                composerImpl.W(1407514170)
                EmptyState("No table for this season", composer, 6)
                composerImpl.q(false)
            }
            composerImpl.q(false)
        }
        // This call matches the column opened for the whole sheet before the title.
        composerImpl.q(true)
    }

    companion object {
        /**
         * tabSelectionOffAlt and tabSelectionOff do the same thing: the close handler uses the
         * first and the Table chip the second.
         */
        private fun tabSelectionOffAlt(koView: b0_2) {
            setSheetOpen(koView, false)
        }

        private fun tabSelectionOff(koView: b0_2) {
            setSheetOpen(koView, false)
        }

        private fun tabSelectionOn(
            extras: LeagueExtrasViewModel,
            leagueId: Int,
            year: Int,
            koView: b0_2,
        ) {
            // The flag is set before the load is requested. The knockout branch then reads
            // whatever seasonKnockout and seasonKnockoutLoading hold when it is composed.
            setSheetOpen(koView, true)
            extras.loadSeasonKnockout(leagueId, year)
        }
    }
}
