/*
 * Captures the arguments of three different screen functions behind one l8.e_2, so each can be
 * stored and invoked later with two extra arguments cast to m_2 and Integer. Each of the three
 * constructors sets its own kind. invoke switches on kind to cast the shared first to fourth
 * fields back to the types that constructor received. The fields change meaning per kind: first is
 * a String in kinds 0 and 2 but a List in kind 1, and fourth is an l8.a_2, an l8.c_2 or a List.
 */
package com.weldetor.tv.tvmode;

import Z.m_2;

import com.weldetor.tv.ui.screen.CategroyScreenKt;
import com.weldetor.tv.ui.screen.HighlightScreenKt;
import com.weldetor.tv.ui.viewnodel.ChannelTabUiState;
import com.weldetor.tv.ui.viewnodel.HighlightUiState;

import java.util.List;

public final class ScreenFunction2 implements l8.e_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final l8.c_2 callback;
    public final l8.a_2 action;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Kind 0: invoke forwards these to TvModeScreenKt.TvModeSection$lambda$19 in the same order,
     * casting third and fourth back to l8.a_2.
     */
    public ScreenFunction2(String first, Integer second, l8.c_2 callback, l8.a_2 action, l8.a_2 third, l8.a_2 fourth, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.action = action;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt.TvModeSection$lambda$19((String) this.first, (Integer) this.second, this.callback, this.action, (l8.a_2) this.third, (l8.a_2) this.fourth, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return CategroyScreenKt.renderCategoryTabContent((List) this.first, (List) this.second, (ChannelTabUiState) this.third, this.action, this.callback, (l8.c_2) this.fourth, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // The argument order here is second, third, first, fourth, not field order. This
                // matches the parameter order of the kind 2 constructor.
                return HighlightScreenKt.HighlightScreenEntry((List) this.second, (HighlightUiState) this.third, (String) this.first, (List) this.fourth, this.callback, this.action, this.changed, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public ScreenFunction2(List second, HighlightUiState third, String first, List fourth, l8.c_2 callback, l8.a_2 action, int changed) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    public ScreenFunction2(List first, List second, ChannelTabUiState third, l8.a_2 action, l8.c_2 callback, l8.c_2 fourth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.callback = callback;
        this.fourth = fourth;
        this.changed = changed;
    }
}
