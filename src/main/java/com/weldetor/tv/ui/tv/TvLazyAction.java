/*
 * Defers a call that pairs one captured argument with a Function1. Kind 0 sends a NavItem to the
 * sidebar select helper, and kind 1 sends a status tab string to the live screen click handler.
 * Any other kind sends a Context to the shell's later-dismiss helper.
 */
package com.weldetor.tv.ui.tv;

import android.content.Context;

import l8.Function0;
import l8.Function1;

public final class TvLazyAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Function1 action;
    public final Object argument;

    public TvLazyAction(int kind, Object argument, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    /**
     * Fixes kind at 2, which falls into the default branch, so this constructor always builds the
     * Context case.
     */
    public TvLazyAction(Context context, Function1 action) {
        this.kind = 2;
        this.argument = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.action;
        Object argument = this.argument;
        switch (i) {
            case 0:
                return TvSidebarKt.invokeOnSelect(function1, (NavItem) argument);
            case 1:
                return TvLiveScreenKt.onStatusTabClick((String) argument, function1);
            default:
                return TvShellKt.dismissTelegramLater((Context) argument, function1);
        }
    }
}
