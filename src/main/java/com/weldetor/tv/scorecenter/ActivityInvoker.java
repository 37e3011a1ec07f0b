/*
 * Wraps two zero-argument actions in one Function0 class. The kind field picks the body at invoke
 * time, and target is cast to the type that body expects.
 */
package com.weldetor.tv.scorecenter;

import Z.b0_2;

import l8.Function0;

// Runs one of several lambda bodies, chosen by kind.
public final class ActivityInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ScoreCenterActivity$onCreate$1$1.finishActivity((ScoreCenterActivity) target);
            // Every kind except 0 lands here, so target must then be a b0_2 or the cast throws
            // ClassCastException.
            default: return ScoreCenterActivityKt.clearMatchSelection((b0_2) target);
        }
    }
}
