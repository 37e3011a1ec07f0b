/*
 * Zero-argument l8.a_2 that passes its stored b0_2 to one of two static methods. kind 0 uses
 * TvModeScreenKt$TvModeScreen$12$1$1, and any other value uses TvModeScreenKt$TvModeScreen$12$3.
 * Unlike the sibling classes, the constructor takes kind first.
 */
package com.weldetor.tv.tvmode;

import Z.b0_2;

public final class ScreenValueFunction0 implements l8.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final b0_2 state;

    public ScreenValueFunction0(int kind, b0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$17(this.state);
            default:
                return TvModeScreenKt$TvModeScreen$12$3.invoke$lambda$22(this.state);
        }
    }
}
