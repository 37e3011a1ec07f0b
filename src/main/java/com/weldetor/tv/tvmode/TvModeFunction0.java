/*
 * Zero-argument l8.a_2 whose untyped target is cast according to kind. It is treated as a
 * TvModeActivity for 0, a TvModeViewModel for 1 and an l8.c_2 for any other value, and each is
 * passed to a different static method. A target of the wrong type fails only when invoke runs.
 */
package com.weldetor.tv.tvmode;

public final class TvModeFunction0 implements l8.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public TvModeFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvModeActivity$onCreate$2$1.invoke$lambda$0((TvModeActivity) this.target);
            case 1:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke((TvModeViewModel) this.target);
            default:
                return TvModeScreenKt.TvModeScreen$lambda$11$lambda$7((l8.c_2) this.target);
        }
    }
}
