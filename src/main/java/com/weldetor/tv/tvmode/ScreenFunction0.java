/*
 * Zero-argument l8.a_2 that passes its stored action to one of two static methods. kind 0 selects
 * TvModeScreenKt$TvModeScreen$12$1$1, and any other value selects TvModeScreenKt.
 */
package com.weldetor.tv.tvmode;

public final class ScreenFunction0 implements l8.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final l8.a_2 action;

    public ScreenFunction0(l8.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$16(this.action);
            default:
                return TvModeScreenKt.TvModeScreen$lambda$11$lambda$8(this.action);
        }
    }
}
