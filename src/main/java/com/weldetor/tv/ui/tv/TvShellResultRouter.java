/*
 * A stateless one-argument callback that casts its input to the type each helper needs and returns
 * that helper's result. Kind 0 and every value outside 1 to 5 take an M_2, but they reach
 * different helpers: configureNavHost and configureNavOptions. Kinds 1 and 2 compute keys, 3
 * applies tab semantics, and 4 and 5 return the none enter and exit transitions.
 */
package com.weldetor.tv.ui.tv;

import M3.M_2;

import R0.SemanticsPropertyReceiver;

import Y7.l;

import java.util.List;

import l8.Function1;

import v.i_2;

public final class TvShellResultRouter implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;

    public TvShellResultRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TvShellKt$TvMainLayout$1$1.configureNavHost((M_2) value);
            case 1:
                return TvChannelScreenKt.channelKey((List) value);
            case 2:
                return TvChannelScreenKt.pairKey((l) value);
            case 3:
                return TvLiveScreenKt.applyTabSemantics((SemanticsPropertyReceiver) value);
            case 4:
                return TvShellKt.enterTransitionNone((i_2) value);
            case 5:
                return TvShellKt.exitTransitionNone((i_2) value);
            default:
                return TvShellKt.configureNavOptions((M_2) value);
        }
    }
}
