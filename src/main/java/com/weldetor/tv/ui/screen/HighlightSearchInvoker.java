/*
 * Binds a NetworkHighlight, a click callback and an index into a two-argument e_2 callback that
 * draws one result card. The field named value does the selecting, and any value other than 0
 * reaches the search result card. Both branches pass highlight, onClick and index, followed by the
 * cast m_2 and the unboxed Integer, so only value changes between the two uses.
 */
package com.weldetor.tv.ui.screen;

import Z.m_2;

import com.weldetor.tv.core.model.highlight.NetworkHighlight;

import l8.a_2;
import l8.e_2;

/* Composable card for a highlight, on the highlight screen (value 0) or in search results. */
public final class HighlightSearchInvoker implements e_2 {
    public final NetworkHighlight highlight;
    public final int index;
    public final a_2 onClick;
    public final int value;

    public HighlightSearchInvoker(NetworkHighlight networkHighlight, a_2 function0, int i, int i2) {
        this.value = i2;
        this.highlight = networkHighlight;
        this.onClick = function0;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.value;
        m_2 composer = (m_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                a_2 function0 = this.onClick;
                int i2 = this.index;
                return HighlightScreenKt.highlightResultCard$lambda$24(this.highlight, function0, i2, composer, iIntValue);
            default:
                a_2 function02 = this.onClick;
                int i3 = this.index;
                return SearchScreenKt.SearchResultCard$lambda$38(this.highlight, function02, i3, composer, iIntValue);
        }
    }
}
