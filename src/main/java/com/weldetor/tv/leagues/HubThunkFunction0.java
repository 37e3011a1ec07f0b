/*
 * A no-argument callback that reports a sport filter choice through the captured Function1, using
 * mode to pick all sports (0), football (1) or cricket (any other value).
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HubThunkFunction0 implements Function0 {
    public final int mode;
    public final Function1 callback;

    public HubThunkFunction0(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // The callback is handed to the hub handler rather than invoked here.
        Function1 callback = this.callback;
        switch (mode) {
            case 0:
                return LeaguesHubScreenKt.onAllSportsSelected(callback);
            case 1:
                return LeaguesHubScreenKt.onFootballSelected(callback);
            default:
                return LeaguesHubScreenKt.onCricketSelected(callback);
        }
    }
}
