/*
 * Zero-argument l8.a_2 that hands its stored Q to one of two TvModeScreenKt static methods. kind 0
 * selects the $lambda$5 method, and every other kind selects the $lambda$6 method.
 */
package com.weldetor.tv.tvmode;

import z8.Q;

public final class ScreenScopeFunction0 implements l8.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Q state;

    public ScreenScopeFunction0(Q state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt.TvModeScreen$lambda$11$lambda$5(this.state);
            default:
                return TvModeScreenKt.TvModeScreen$lambda$11$lambda$6(this.state);
        }
    }
}
