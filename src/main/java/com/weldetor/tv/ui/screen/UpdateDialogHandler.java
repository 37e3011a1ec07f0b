/*
 * Wraps three composable renderers as one two-argument function: update details (kind 0), update
 * content (kind 1) and an auth bottom sheet (any other kind). Every branch passes text first, then
 * first, second and third, then flagsA and flagsB, then the Composer and changed int from invoke.
 * Only the types change: four strings for the update renderers, and two Function0 callbacks plus
 * an AuthViewModel for the sheet.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.auth.AuthBottomSheetKt;
import com.weldetor.tv.auth.AuthViewModel;

import l8.Function0;
import l8.Function2;
import Z.Composer;

// Lambda holder: kind selects which body invoke runs.
public final class UpdateDialogHandler implements Function2 {
    public final int kind;
    public final String text;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * flagsA and flagsB go to every renderer in this order, ahead of the changed value invoke
     * receives; swapping them would compile but pass the wrong flags.
     */
    public final int flagsA;
    public final int flagsB;

    public UpdateDialogHandler(String text, Object first, Object second, Object third, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer it = (Composer) p;
                int changed = ((Integer) p2).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                return UpdateScreenKt.renderUpdateDetails(text, (String) first, (String) second, (String) third, flagsA, flagsB, it, changed);
            case 1:
                Composer it2 = (Composer) p;
                int changed2 = ((Integer) p2).intValue();
                int flagsA2 = this.flagsA;
                int flagsB2 = this.flagsB;
                return UpdateScreenKt.renderUpdateContent(text, (String) first, (String) second, (String) third, flagsA2, flagsB2, it2, changed2);
            default:
                Composer it3 = (Composer) p;
                int changed3 = ((Integer) p2).intValue();
                int flagsA3 = this.flagsA;
                int flagsB3 = this.flagsB;
                // Reached for any kind other than 0 or 1; first and second must be Function0 and
                // third an AuthViewModel, or the casts throw.
                return AuthBottomSheetKt.authBottomSheetWrapper(text, (Function0) first, (Function0) second, (AuthViewModel) third, flagsA3, flagsB3, it3, changed3);
        }
    }
}
