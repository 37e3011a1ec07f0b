/*
 * Routes a kind number to one of ten sign-in gate, profile menu or sheet-dismiss actions. Kinds 0
 * to 8 cast the target to a b0_2 state, while every other kind treats the target as an l8.a_2
 * action.
 */
package com.weldetor.tv.auth;

import Z.b0_2;

/** Actions over captured state for AuthGate and ProfileMenu. */
public final class AuthGateThunk implements l8.a_2 {
    public final int kind;
    public final Object target;
    public AuthGateThunk(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AuthGateKt.isSignedIn((b0_2) target);
            case 1: return AuthGateKt.showSheet((b0_2) target);
            case 2: return AuthGateKt.getPendingCallback((b0_2) target);
            case 3: return AuthGateKt.dismissSheet((b0_2) target);
            case 4: return ProfileMenuKt.openMenu((b0_2) target);
            case 5: return ProfileMenuKt.dismissMenu((b0_2) target);
            case 6: return ProfileMenuKt.isExpanded((b0_2) target);
            case 7: return ProfileMenuKt.openMenuFromSheet((b0_2) target);
            case 8: return ProfileMenuKt.openMenuOnClick((b0_2) target);
            // If the target is not an l8.a_2 here, or not a b0_2 in the cases above, invoke throws
            // ClassCastException.
            default: return AuthBottomSheetKt$AuthBottomSheet$2.dismissAction((l8.a_2) target);
        }
    }
}
