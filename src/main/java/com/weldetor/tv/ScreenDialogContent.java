/*
 * Two-argument content lambda that forwards a label, three captured values and changed flags, plus
 * its invoke arguments p and q, to a web view, blocked-region dialog or drawer item renderer
 * chosen by kind.
 */
package com.weldetor.tv;

import V.y0_2;

import com.weldetor.tv.ui.component.BlockedRegionDialogKt;
import com.weldetor.tv.util.DrawerUtilKt;

import l8.c_2;
import l8.e_2;

/** Composable content for dialogs and drawer items; {@code kind} selects the content. */
public final class ScreenDialogContent implements e_2 {
    public final int kind;
    public final String label;
    public final Object first, second, third;
    /**
     * Passed unchanged to every renderer, just before the p and q arguments.
     */
    public final int changedFlags;

    public ScreenDialogContent(String label, Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind; this.label = label; this.first = first; this.second = second; this.third = third; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // In every branch p must be a Z.m_2 and q an Integer. The captured values change type by
        // kind: three c_2 callbacks for 0, three Strings for 1, and otherwise a y0.f_2, a y0_2 and
        // an l8.a_2.
        switch (kind) {
            case 0: return TvWebViewActivityKt.recomposeTvWebView(label, (c_2) first, (c_2) second, (c_2) third, changedFlags, (Z.m_2) p, (Integer) q);
            case 1: return BlockedRegionDialogKt.updateBlockedRegionDialog(label, (String) first, (String) second, (String) third, changedFlags, (Z.m_2) p, (Integer) q);
            default: return DrawerUtilKt.drawerItemBlock(label, (y0.f_2) first, (y0_2) second, (l8.a_2) third, changedFlags, (Z.m_2) p, (Integer) q);
        }
    }
}
