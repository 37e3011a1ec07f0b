/*
 * Drawing callback that passes a captured long and the call's d_2 argument to one of two
 * GlassCardKt drawing helpers.
 */
package com.weldetor.tv.ui.component;

import l8.c_2;

import u0.d_2;

public final class GlassCardFunction implements c_2 {
    public final int selector;

    public final long amount;

    public GlassCardFunction(int i, long j) {
        this.selector = i;
        this.amount = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 draws the centre circle; every other value draws the rounded gradient, using the same
        // amount.
        switch (this.selector) {
            case 0:
                return GlassCardKt.drawCenterCircle(this.amount, (d_2) obj);
            default:
                return GlassCardKt.drawRoundedGradient(this.amount, (d_2) obj);
        }
    }
}
