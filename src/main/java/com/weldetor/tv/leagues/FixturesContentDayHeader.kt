/*
 * Draws the day string through n3_2.b, building its color, font size, font weight and a modifier
 * over CARD on every call that the changed bits do not skip.
 */
package com.weldetor.tv.leagues

import V.n3_2

internal class FixturesContentDayHeader(val day: String) : Function3<androidx.compose.foundation.lazy.a_2, Z.m_2, Int, Unit> {
    override fun invoke(item: androidx.compose.foundation.lazy.a_2, composer: Z.m_2, changed: Int) {
        // Nothing changed since the last composition: skip the group
        if ((changed and 0x11) == 16) {
            // Example: changed 16 masks to 16 and may skip; changed 17 masks to 17 and always
            // redraws.
            val composerImpl = composer as Z.q
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val color = s0.y_2.c(0.55f, s0.y_2.f)
        val fontSize = e1.n_2.h(12)
        val fontWeight = Y0.y_2.x
        // The modifier starts from l0.n_2.a with 1.0f, then adds CARD with s0.V_2.a, then 12f and
        // 6f.
        val modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(l0.n_2.a, 1.0f),
                LeagueTabsContentKt.CARD,
                s0.V_2.a
            ),
            12f,
            6f
        )
        n3_2.b(
            day, modifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 200112, 0, 131024
        )
    }
}
