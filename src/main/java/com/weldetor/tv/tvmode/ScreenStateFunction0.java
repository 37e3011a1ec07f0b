/*
 * Zero-argument l8.a_2 that keeps two b0_2 values and, on invoke, passes both in stored order to
 * one of three static methods. Kinds 0 and 1 call two different methods of
 * TvModeScreenKt$TvModeScreen$12$1$1. Any other kind calls
 * TvModeScreenKt$TvModeScreen$12$3.invoke$lambda$21.
 */
package com.weldetor.tv.tvmode;

import Z.b0_2;

public final class ScreenStateFunction0 implements l8.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final b0_2 firstState;
    public final b0_2 secondState;

    public ScreenStateFunction0(b0_2 firstState, b0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$25(this.firstState, this.secondState);
            case 1:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$22(this.firstState, this.secondState);
            default:
                return TvModeScreenKt$TvModeScreen$12$3.invoke$lambda$21(this.firstState, this.secondState);
        }
    }
}
