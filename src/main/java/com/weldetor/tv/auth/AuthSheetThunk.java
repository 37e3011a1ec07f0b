/*
 * Runs a sign-in action with a captured Activity and AuthViewModel.
 */
package com.weldetor.tv.auth;

import android.app.Activity;

/** Sign-in action for the auth sheets; {@code kind} selects the sheet. */
public final class AuthSheetThunk implements l8.a_2 {
    public final int kind;
    public final Activity act;
    public final AuthViewModel vm;

    public AuthSheetThunk(Activity act, AuthViewModel vm, int kind) {
        this.kind = kind; this.act = act; this.vm = vm;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the auth bottom sheet's handler and any other kind uses the sign-in bottom
        // sheet's handler; both receive the same two values.
        return kind == 0
                ? AuthBottomSheetKt$AuthBottomSheet$2.signInWithGoogleAction(act, vm)
                : SignInBottomSheetKt$SignInBottomSheet$2.signInWithGoogleAction(act, vm);
    }
}
