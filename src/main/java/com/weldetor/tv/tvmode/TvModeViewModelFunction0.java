/*
 * Stateless zero-argument l8.a_2 that calls one of four TvModeViewModel static methods chosen by
 * kind. Kinds 0, 1 and 2 map to $lambda$8, $lambda$5 and $lambda$4, and any other value maps to
 * $lambda$6.
 */
package com.weldetor.tv.tvmode;

public final class TvModeViewModelFunction0 implements l8.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public TvModeViewModelFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvModeViewModel._init_$lambda$8();
            case 1:
                return TvModeViewModel._init_$lambda$5();
            case 2:
                return TvModeViewModel._init_$lambda$4();
            default:
                return TvModeViewModel._init_$lambda$6();
        }
    }
}
