/*
 * Binds two lists to a one-argument function that casts its argument to u_2. Variant 0 sends them
 * to CoachDetailSheetKt$CoachDetailSheet$3.fillCoachLazyColumn; other variants send them to
 * DetailSheetsKt.playerCareerList.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import kotlin.jvm.functions.Function1;

import java.util.List;

// Lambda with two bodies; variant selects which one runs.
public final class SheetListAction implements Function1 {
    public final int variant;
    public final List primary;
    public final List secondary;

    /**
     * Takes variant first; 0 picks the coach target, and any other value picks the player-career
     * target.
     */
    public SheetListAction(int variant, List primary, List secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.variant) {
            case 0:
                List list = this.secondary;
                // Both targets receive primary before secondary, the constructor's order.
                return CoachDetailSheetKt$CoachDetailSheet$3.fillCoachLazyColumn(this.primary, list, (u_2) scope);
            default:
                return DetailSheetsKt.playerCareerList(this.primary, this.secondary, (u_2) scope);
        }
    }
}
