/*
 * A lazy-grid content callback that captures a V0_2 state and a Context. It fills the given
 * LazyGridScope with the highlight grid when kind is 0, or with the live grid for any other kind.
 * The input must be a LazyGridScope, or the cast fails.
 */
package com.weldetor.tv.ui.tv;

import E.LazyGridScope;

import Z.V0_2;

import android.content.Context;

import l8.Function1;

public final class TvLiveScreenAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final V0_2 state;
    public final Context context;

    public TvLiveScreenAction(V0_2 state, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        if (i == 0) {
            return TvHighlightScreenKt$TvHighlightScreen$4$2.populateHighlightGrid(this.state, this.context, (LazyGridScope) value);
        }
        return TvLiveScreenKt$TvLiveScreen$4$2.buildLiveGrid(this.state, this.context, (LazyGridScope) value);
    }
}
