/*
 * Routes one argument to three consumers. Kind 0 fills search results into a list scope, kind 1
 * handles an update activity result on the support gate screen, and any other kind creates the ad
 * activity's WebView from a Context. state is always a b0_2, while payload and callback change
 * type with kind.
 */
package com.weldetor.tv.ui.screen;

import Z.b0_2;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import D.u_2;
import l8.Function0;
import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenResultHandler implements Function1 {
    public final int kind;
    public final b0_2 state;
    public final Object payload;
    public final Object callback;

    /**
     * General constructor: with kind 1, payload must be a Function0; for kinds above 1 it must be
     * a String.
     */
    public ScreenResultHandler(Object payload, b0_2 state, b0_2 callback, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Fixes kind 0: the search-results branch needs the Context and the Function1 forwarded
     * together with state.
     */
    public ScreenResultHandler(b0_2 state, Context payload, Function1 callback) {
        this.kind = 0;
        this.state = state;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                u_2 it = (u_2) p;
                return SearchScreenKt.populateSearchResults(state, (Context) payload, (Function1) callback, it);
            case 1:
                ActivityResult it2 = (ActivityResult) p;
                b0_2 showTelegramDialog = (b0_2) callback;
                return SupportGateScreenKt.onUpdateActivityResult((Function0) payload, state, showTelegramDialog, it2);
            default:
                // The Context here is the argument passed to invoke, not a stored one; payload and
                // callback come from construction.
                Context it3 = (Context) p;
                return WebAdActivityKt.createWebView((String) payload, state, (b0_2) callback, it3);
        }
    }
}
