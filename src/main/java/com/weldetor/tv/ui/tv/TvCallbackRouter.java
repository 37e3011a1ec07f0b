/*
 * Wraps one captured no-argument action. On invoke it passes the action to one of eight
 * TvChannelScreenKt helpers, picked by kind, and returns that helper's result. Kinds 0 to 6 each
 * select a named helper, and every other value, including negatives, reaches triggerCallback.
 */
package com.weldetor.tv.ui.tv;

import l8.Function0;

public final class TvCallbackRouter implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Function0 action;

    public TvCallbackRouter(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt.invokeCallback(this.action);
            case 1:
                return TvChannelScreenKt.invokeAction(this.action);
            case 2:
                return TvChannelScreenKt.runCallback(this.action);
            case 3:
                return TvChannelScreenKt.runAction(this.action);
            case 4:
                return TvChannelScreenKt.fireCallback(this.action);
            case 5:
                return TvChannelScreenKt.fireAction(this.action);
            case 6:
                return TvChannelScreenKt.callHandler(this.action);
            default:
                return TvChannelScreenKt.triggerCallback(this.action);
        }
    }
}
