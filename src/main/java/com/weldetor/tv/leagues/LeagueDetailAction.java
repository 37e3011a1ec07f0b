/*
 * Wraps a list, a one-argument callback and an enabled flag in a one-argument function that casts
 * its argument to u_2 and returns LeagueDetailScreenKt.LeaderListItems' result.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LeagueDetailAction implements Function1 {
    public final boolean enabled;
    public final Function1 action;
    public final List items;

    public LeagueDetailAction(List items, Function1 action, boolean enabled) {
        this.items = items;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope) {
        // Passes enabled before action, the reverse of the constructor's order.
        return LeagueDetailScreenKt.LeaderListItems(this.items, this.enabled, this.action, (u_2) scope);
    }
}
