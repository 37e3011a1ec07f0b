/*
 * Holds a HighlightViewModel and two ints so a highlight screen route can be run later through the
 * two-argument e_2 interface. invoke casts the arguments to m_2 and Integer before it branches, so
 * a wrong argument type fails the same way whichever kind is set. Both routes receive the model,
 * then value, then count, then the two arguments.
 */
package com.weldetor.tv.ui.screen;

import Z.m_2;

import com.weldetor.tv.ui.tv.TvHighlightScreenKt;
import com.weldetor.tv.ui.viewnodel.HighlightViewModel;

import l8.e_2;

/* Composable content of the highlight screen, phone (kind 0) or TV layout. */
public final class HighlightContentInvoker implements e_2 {
    public final int count;
    public final int kind;
    public final HighlightViewModel model;
    public final int value;

    /**
     * kind is the last constructor argument, not the first; value and count are stored in the
     * order given.
     */
    public HighlightContentInvoker(HighlightViewModel highlightViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.model = highlightViewModel;
        this.value = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int i2 = this.value;
                int i3 = this.count;
                return HighlightScreenKt.HighlightScreenRoute$lambda$3(this.model, i2, i3, composer, iIntValue);
            default:
                int i4 = this.value;
                int i5 = this.count;
                return TvHighlightScreenKt.TvHighlightScreenRoute$lambda$2(this.model, i4, i5, composer, iIntValue);
        }
    }
}
