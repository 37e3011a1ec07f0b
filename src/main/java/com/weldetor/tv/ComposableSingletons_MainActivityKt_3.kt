/*
 * Defines a shared lambda, passed to h0.b_2, that takes padding and a composer and calls Q when
 * its flags allow. Otherwise it builds a modifier from the padding and gets a measure policy from
 * C_2.a. It stores the policy, local map, key hash and materialized modifier through Z.d_2.V and
 * r_2.v, then passes a remembered content block to o6.b_2.b between q(false) and q(true).
 */
package com.weldetor.tv

import C.C_2
import C.d0_2
import D.u_2
import K0.i_2
import Z.m_2
import Z.q
import Z0.r_2
import androidx.compose.foundation.layout.c_2

internal val ComposableSingletonsMainActivityLambda3 =
    h0.b_2({ padding: d0_2, composer: m_2, changed: Int ->
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as q).f(padding)) 4 else 2) else changed
        // Example: changed 16 with f false gives dirty 18, which passes this test, so Q runs if
        // D() holds. With f true, dirty is 20, and 20 and 0x13 is 16, so the body runs.
        if ((dirty and 0x13) == 18 && (composer as q).D()) {
            (composer as q).Q()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.k(l0.n_2.a, padding).e(c_2.c)
            val measurePolicy = C_2.a(C.m_2.c, l0.b_2.C, composer, 0)
            val composerImpl = composer as q
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = l0.a_2.d(composer, modifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(i_2.b)
            } else {
                composerImpl.j0()
            }
            Z.d_2.V(composer, measurePolicy, i_2.e)
            Z.d_2.V(composer, localMap, i_2.d)
            val setCompositeKeyHash = i_2.f
            // r_2.v runs when O holds or when M() no longer equals the hash read from P before the
            // node was started.
            if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                r_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Z.d_2.V(composer, materialized, i_2.c)
            composerImpl.W(1409150937)
            // List content is remembered across recompositions
            var content: Any? = composerImpl.M()
            if (content == Z.l.a) {
                content = { listScope: u_2 ->
                    u_2.d(listScope, 40, ComposableSingletonsMainActivityLambda2)
                }
                composerImpl.g0(content)
            }
            @Suppress("UNCHECKED_CAST")
            val contentBlock = content as (u_2) -> Unit
            composerImpl.q(false)
            o6.b_2.b(null, null, null, false, null, null, null, false, contentBlock, composer, 100663296, 255)
            composerImpl.q(true)
        }
    }, 797755362, false)
