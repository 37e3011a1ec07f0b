/*
 * A graphics-layer callback that captures one V0_2 state. It applies a card scale to each
 * GraphicsLayerScope it receives, using the M3U card variant for kind 0 and the general card
 * variant for any other kind.
 */
package com.weldetor.tv.ui.tv;

import Z.V0_2;

import s0.GraphicsLayerScope;

import l8.Function1;

public final class TvHighlightAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final V0_2 state;

    public TvHighlightAction(V0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        if (i == 0) {
            return TvChannelScreenKt.applyM3uCardScale(this.state, (GraphicsLayerScope) value);
        }
        return TvChannelScreenKt.applyCardScale(this.state, (GraphicsLayerScope) value);
    }
}
