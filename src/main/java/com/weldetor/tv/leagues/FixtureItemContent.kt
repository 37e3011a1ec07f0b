/*
 * Draws one fixture of a lazy list: unless the changed bits and composer checks allow a skip, it
 * looks up items[index] and passes it with sdfTime to FixtureRow.
 */
package com.weldetor.tv.leagues

import java.text.SimpleDateFormat

class FixtureItemContent(val items: List<Fixture>, val sdfTime: SimpleDateFormat) : Function4<androidx.compose.foundation.lazy.a_2, Int, Z.m_2, Int, Unit> {
    override fun invoke(item: androidx.compose.foundation.lazy.a_2, index: Int, composer: Z.m_2, changed: Int) {
        // Example: with changed 128 and both f and d false, dirty becomes 128|2|16 = 146, which
        // passes the 0x93 mask test, so whether to skip then depends on D().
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
        val fixture = items[index]
        val composerImpl = composer as Z.q
        composerImpl.W(352111726)
        LeagueTabsContentKt.FixtureRow(fixture, sdfTime, composerImpl, 0)
        composerImpl.q(false)
    }
}
