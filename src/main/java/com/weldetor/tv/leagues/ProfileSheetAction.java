/*
 * Pairs a ProfileVm with a callback in a no-argument function. invoke passes both, vm first, to
 * one of five static functions picked by variant.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function0;

// Lambda with several bodies; variant selects which one runs.
public final class ProfileSheetAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final ProfileVm vm;

    public ProfileSheetAction(ProfileVm vm, Function0 action, int variant) {
        this.variant = variant;
        this.vm = vm;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 are CoachDetailSheetKt.clearCoachAndDismiss, invokeTeamProfileAction,
        // invokeTeamDetailAction and fifaRankingRefresh; any other value, such as 4 or -1, reaches
        // invokePlayerDetailAction.
        switch (this.variant) {
            case 0:
                return CoachDetailSheetKt.clearCoachAndDismiss(this.vm, this.action);
            case 1:
                return DetailSheetsKt.invokeTeamProfileAction(this.vm, this.action);
            case 2:
                return DetailSheetsKt.invokeTeamDetailAction(this.vm, this.action);
            case 3:
                return DetailSheetsKt.fifaRankingRefresh(this.vm, this.action);
            default:
                return DetailSheetsKt.invokePlayerDetailAction(this.vm, this.action);
        }
    }
}
