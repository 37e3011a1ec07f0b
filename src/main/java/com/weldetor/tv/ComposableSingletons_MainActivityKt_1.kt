package com.weldetor.tv

import V.H0
import C0.c_2
import s0.y_2
import Z.m_2
import Z.q

/**
 * Kept in a top-level val so the same lambda instance is reused across compositions.
 */
internal val ComposableSingletonsMainActivityLambda1 =
    h0.b_2({ composer: m_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x3) == 0x2 && (composer as q).D()) {
            (composer as q).Q()
        } else {
            H0.b(c_2.f0(), "Search", null, y_2.f, composer, 3120, 4)
        }
    }, -1431772372, false)
