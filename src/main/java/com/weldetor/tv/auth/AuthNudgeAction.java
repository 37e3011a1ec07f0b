/*
 * A no-argument action with a stored source and a b0_2. Kind 0 treats the source as an
 * AuthViewModel and calls signOutAndHideMenu. Every other kind passes the b0_2 first and the
 * source as a Context to signInFromNudge.
 */
package com.weldetor.tv.auth;

import Z.b0_2;

import android.content.Context;

public final class AuthNudgeAction implements l8.Function0 {
    // Chooses the call made by invoke().
    public final int kind;
    public final Object source;
    public final b0_2 callback;

    public AuthNudgeAction(Object source, b0_2 callback, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProfileMenuKt$ProfileMenu$1$5.signOutAndHideMenu((AuthViewModel) this.source, this.callback);
            default:
                return SignInNudgeHostKt.signInFromNudge(this.callback, (Context) this.source);
        }
    }
}
