/*
 * Resolves defaults for a modifier, size and long value and builds a modifier from them. It then
 * passes the string, or null, to j4.q.d. Per-parameter flags decide whether the whole body may be
 * skipped, and when impl.u() returns a scope, it stores a lambda there that re-runs this method
 * with the resolved values.
 */
package com.weldetor.tv.ui.component;

import I.e_2;

import I0.i_2;

import Y7.B_2;

import Z.d_2;
import Z.m_2;
import Z.n0_2;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.c_2;

import e.u_2;

import l0.n_2;
import l0.q;

import s0.V_2;
import s0.y_2;

import u8.j_2;

public final class TeamLogoKt {
    public static final void TeamLogo_EfRbmQ0(String str, q modifier2, float size, long j, m_2 composer, final int changedFlags, final int defaultsFlags) {
        String logoUrl = str;
        Z.q impl;
        impl = (Z.q) composer;

        impl.Y(1482325275);

        // Each parameter owns a bit in defaultsFlags and a two-bit slot in changedFlags: str uses
        // 6, modifier2 48, size 384 and j 3072. A set default bit forces both slot bits on;
        // otherwise an empty slot gets the upper or lower bit from the impl check.
        int imageUrl = defaultsFlags & 1;
        int skipGroup = changedFlags;
        if (imageUrl != 0) {
            skipGroup |= 6;
        } else if ((changedFlags & 6) == 0) {
            skipGroup |= impl.f(str) ? 4 : 2;
        }

        int modifier4 = defaultsFlags & 2;
        if (modifier4 != 0) {
            skipGroup |= 48;
        } else {
            if ((changedFlags & 48) == 0) {
                skipGroup |= impl.f(modifier2) ? 32 : 16;
            }
        }

        int fontSizePx = defaultsFlags & 4;
        if (fontSizePx != 0) {
            skipGroup |= 384;
        } else if ((changedFlags & 384) == 0) {
            skipGroup |= impl.c(size) ? 256 : 128;
        }

        int iconContentDescription = defaultsFlags & 8;
        if (iconContentDescription != 0) {
            skipGroup |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            skipGroup |= impl.e(j) ? 2048 : 1024;
        }

        // 1171 keeps bit 1 and the lower bit of each slot (2, 16, 128, 1024). The test passes only
        // when all four lower bits are set and bit 1 is clear. For example, four checks returning
        // false give 2+16+128+1024 = 1170, and a defaulted slot's 6 or 48 also carries its lower
        // bit.
        if ((skipGroup & 1171) == 1170 && impl.D()) {
            impl.Q();
        } else {
            // Defaults are applied only on this non-skipped path; size becomes 28 when its default
            // bit is set.
            if (modifier4 != 0) {
                modifier2 = n_2.a;
            }
            if (fontSizePx != 0) {
                size = 28;
            }
            if (iconContentDescription != 0) {
                j = y_2.c(0.06F, y_2.f);
            }
            // Built from the resolved modifier2, size and j, so the default substitutions above
            // must run first.
            q logoModifier = a_2.b(u_2.n(c_2.k(modifier2, size), e_2.a), j, V_2.a);
            // A null string, or one for which j_2.Q returns true, is passed on as null.
            String trim = str != null && !j_2.Q(str) ? logoUrl : null;

            j4.q.d(trim, null, logoModifier, i_2.a, impl, 1572912, 4024);
        }

        n0_2 updateScope2 = impl.u();
        if (updateScope2 != null) {
            // These locals are reassigned above, so the lambda needs effectively final copies; it
            // captures the resolved values rather than the caller's.
            final q finalModifier = modifier2;
            final float finalSize = size;
            final long finalImageUrl = j;
            updateScope2.d = (composer2, intArg) -> {
                // defaultsFlags is passed through unchanged, so a defaulted parameter is
                // substituted again on the re-run.
                TeamLogo_EfRbmQ0(str, finalModifier, finalSize, finalImageUrl, (m_2) composer2, d_2.Z(changedFlags | 1), defaultsFlags);
                return B_2.a;
            };
        }
    }
}
