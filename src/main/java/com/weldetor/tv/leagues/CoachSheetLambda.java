/*
 * Packs a row number, a no-argument callback and a size into a two-argument function. On each call
 * it takes a Composer and an Integer, and hands all five values to one of two static render
 * functions. Which target runs is fixed by the constructor used, so an instance never switches
 * targets.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;
import com.weldetor.tv.ui.screen.splash.SplashScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambda with two bodies; variant selects which one runs.
public final class CoachSheetLambda implements Function2 {
    public final int variant;
    public final Function0 content;
    public final int row;
    public final int size;

    /**
     * Taking the int first selects variant 0, so invoke forwards to
     * CoachDetailSheetKt.renderCoachDetailSheet.
     */
    public CoachSheetLambda(int row, Function0 content, int size) {
        this.variant = 0;
        this.row = row;
        this.content = content;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        // Unboxes the second argument before the switch, so a null or non-Integer value throws
        // before either target is called.
        int changed = ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                Function0 content = this.content;
                int size = this.size;
                return CoachDetailSheetKt.renderCoachDetailSheet(this.row, content, size, composer, changed);
            default:
                int row = this.row;
                int splashSize = this.size;
                return SplashScreenKt.splashScreenRestart(row, this.content, splashSize, composer, changed);
        }
    }

    /**
     * Same field types as the first constructor but with Function0 first; this argument order
     * selects variant 1, the SplashScreenKt target.
     */
    public CoachSheetLambda(Function0 content, int row, int size) {
        this.variant = 1;
        this.content = content;
        this.row = row;
        this.size = size;
    }
}
