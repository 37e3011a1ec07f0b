/*
 * A no-argument action holding two b0_2 values; invoke() passes both, in stored order, to
 * showSignInFromMenu when kind is 0 and to AuthGateKt.closeSheet for any other kind.
 */
package com.weldetor.tv.auth;

import Z.b0_2;

public final class AuthGateAction implements l8.Function0 {
    // Chooses the call made by invoke().
    public final int kind;
    public final b0_2 primary;
    public final b0_2 secondary;

    public AuthGateAction(b0_2 primary, b0_2 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProfileMenuKt$ProfileMenu$1$5.showSignInFromMenu(this.primary, this.secondary);
            default:
                return AuthGateKt.closeSheet(this.primary, this.secondary);
        }
    }
}
