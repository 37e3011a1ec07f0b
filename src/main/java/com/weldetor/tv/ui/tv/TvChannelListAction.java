/*
 * A focus-change listener shared by two card types. It captures a coroutine scope, a MutableState
 * and a b_2 holder. On each FocusState it forwards all four values to the M3U card handler when
 * kind is 0, or to the channel card handler otherwise. The input arrives untyped and is cast to
 * FocusState, so any other type throws ClassCastException.
 */
package com.weldetor.tv.ui.tv;

import B8.CoroutineScope;

import Z.MutableState;

import G.b_2;

import q0.FocusState;

import l8.Function1;

public final class TvChannelListAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final b_2 holder;

    public TvChannelListAction(CoroutineScope coroutineScope, MutableState mutableState, b_2 holder, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        FocusState focusState = (FocusState) value;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableState = this.state;
        b_2 holder = this.holder;
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt.onM3uCardFocusChanged(coroutineScope, mutableState, holder, focusState);
            // Any kind other than 0 takes the channel-card path.
            default:
                return TvChannelScreenKt.onChannelCardFocusChanged(coroutineScope, mutableState, holder, focusState);
        }
    }
}
