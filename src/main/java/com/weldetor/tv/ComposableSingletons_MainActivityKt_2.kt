/*
 * Defines one shared lambda, passed to h0.b_2 with a fixed number, that takes a scope, an index
 * and a composer and either calls Q or passes "Hello" to n3_2.b.
 */
package com.weldetor.tv

import V.n3_2
import Z.m_2
import Z.q
import androidx.compose.foundation.lazy.a_2

internal val ComposableSingletonsMainActivityLambda2 =
    h0.b_2({ itemScope: a_2, _: Int, composer: m_2, changed: Int ->
        if ((changed and 0x81) == 0x80 && (composer as q).D()) {
            (composer as q).Q()
        } else {
            n3_2.b(
                "Hello", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }, 1307918831, false)
