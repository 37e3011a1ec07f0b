/*
 * Holds a target and a kind number, and on invoke hands the target to one of three actions: search
 * navigation, closing the web view activity or reading progress. Each action gets the target cast
 * to the type it expects.
 */
package com.weldetor.tv;

import Z.Y_2;

import com.weldetor.tv.ui.navigation.AppState;

/** Parameterless action over a captured target; {@code kind} selects the action. */
public final class AppStateThunk implements l8.a_2 {
    public final Object target; public final int kind;
    public AppStateThunk(Object target, int kind) { this.target = target; this.kind = kind; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return MainActivity$MainApp$1$19$2$1$1.navigateToSearch((AppState) target);
            case 1: return TvWebViewActivity$onCreate$1$1.finishActivity((TvWebViewActivity) target);
            // Any kind other than 0 or 1, for example 2 or -1, lands here. The target must then be
            // a Y_2, or the cast throws ClassCastException.
            default: return TvWebViewActivity$onCreate$1$1.getProgress((Y_2) target);
        }
    }
}
