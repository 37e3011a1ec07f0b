/*
 * A no-argument callback that, when invoked, passes its captured state holder and action to one of
 * three handlers, chosen by the mode fixed at construction.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function0;

public final class ChainedThunk implements Function0 {
    public final int mode;
    public final Function0 action;
    public final Z.b0_2 state;

    public ChainedThunk(Function0 action, Z.b0_2 state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 goes to the team profile handler and 1 to the player detail handler; any other
        // value, including a negative one, goes to the clear-state handler.
        switch (this.mode) {
            case 0: {
                Function0 action = this.action;
                return DetailSheetsKt.teamProfileActions(this.state, action);
            }
            case 1: {
                Function0 action = this.action;
                return DetailSheetsKt.invokePlayerDetailWithAction(this.state, action);
            }
            default: {
                Function0 action = this.action;
                return LeagueDetailScreenKt.ClearStateAndInvoke(this.state, action);
            }
        }
    }
}
