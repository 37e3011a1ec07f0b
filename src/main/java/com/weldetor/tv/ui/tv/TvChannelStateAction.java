/*
 * A focus-change listener for chips that captures a coroutine scope and a b_2 holder. It routes
 * each FocusState to the selector-chip handler when kind is 0, and to the group-chip handler
 * otherwise. Unlike TvChannelListAction it carries no MutableState, and its handlers take the
 * scope, the holder and the focus state, in that order.
 */
package com.weldetor.tv.ui.tv;

import B8.CoroutineScope;

import G.b_2;

import q0.FocusState;

import l8.Function1;

public final class TvChannelStateAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final CoroutineScope scope;
    public final b_2 holder;

    public TvChannelStateAction(CoroutineScope coroutineScope, b_2 holder, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        FocusState focusState = (FocusState) value;
        b_2 holder = this.holder;
        CoroutineScope coroutineScope = this.scope;
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt.onSelectorChipFocusChanged(coroutineScope, holder, focusState);
            default:
                return TvChannelScreenKt.onGroupChipFocusChanged(coroutineScope, holder, focusState);
        }
    }
}
