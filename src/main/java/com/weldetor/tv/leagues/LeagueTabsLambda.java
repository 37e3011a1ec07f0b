/*
 * Binds a list and a Z.b0_2 value to a one-argument function that casts its argument to u_2. It
 * sends all three to LeagueDetailScreenKt.FormRowItems when variant is 0, and to
 * LeagueTabsContentKt.TabListItems for any other variant.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import kotlin.jvm.functions.Function1;

import java.util.List;

// Lambda with two bodies; variant selects which one runs.
public final class LeagueTabsLambda implements Function1 {
    public final int variant;
    public final List items;
    public final Z.b0_2 state;

    public LeagueTabsLambda(List items, Z.b0_2 state, int variant) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        int variant = this.variant;
        // Cast before the switch, so a wrong argument type fails the same way for both variants.
        u_2 listScope = (u_2) scope;
        switch (variant) {
            case 0:
                return LeagueDetailScreenKt.FormRowItems(this.items, this.state, listScope);
            default:
                return LeagueTabsContentKt.TabListItems(this.items, this.state, listScope);
        }
    }
}
