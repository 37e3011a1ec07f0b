/*
 * Wraps two zero-argument actions that each take an int index and a b0_2 scope. Kind 0 selects a
 * football tab, and any other kind computes a cycle width.
 */
package com.weldetor.tv.scorecenter;

import Z.Z_2;
import Z.b0_2;

import com.weldetor.tv.ui.component.EventCountdownBarKt;

import l8.Function0;

// Runs one of several lambda bodies, chosen by kind.
public final class CountdownInvoker implements Function0 {
    public final int kind;
    public final int index;
    public final b0_2 scope;

    public CountdownInvoker(int index, b0_2 scope, int kind) {
        this.kind = kind;
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ScoreCenterActivityKt.selectFootballTab(index, scope);
            // scope is cast to Z_2 here, so for these kinds it must actually be that subtype.
            default: return EventCountdownBarKt.computeCycleWidth(index, (Z_2) scope);
        }
    }
}
