/*
 * A no-argument action whose kind picks a handler in SignInNudgeHostKt, FollowingScreenKt or
 * TvModeScreenKt, each handed the stored source, callback and b0_2 state.
 */
package com.weldetor.tv.auth;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.following.FollowingScreenKt;
import com.weldetor.tv.tvmode.TvModeScreenKt;

import z8.Q;

public final class AuthNudgeHostAction implements l8.Function0 {
    // Chooses the call made by invoke().
    public final int kind;
    public final Object source;
    public final b0_2 state;
    /**
     * Typed Object because kind 0 keeps a b0_2 here while kinds 1 and 2 keep an l8.Function0.
     */
    public final Object callback;

    public AuthNudgeHostAction(Object source, l8.Function0 callback, b0_2 state, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Always builds kind 0 with a Context source; unlike the general constructor, it takes the
     * state before the callback.
     */
    public AuthNudgeHostAction(Context source, b0_2 state, b0_2 callback) {
        this.kind = 0;
        this.source = source;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SignInNudgeHostKt.dismissNudge((Context) this.source, this.state, (b0_2) this.callback);
            case 1:
                return FollowingScreenKt.runPromptAction((l8.Function0) this.source, (l8.Function0) this.callback, this.state);
            default:
                return TvModeScreenKt.onTvModeDismiss((Q) this.source, (l8.Function0) this.callback, this.state);
        }
    }
}
