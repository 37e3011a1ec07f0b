/*
 * One-argument lambda that receives a u_2 scope and fills it through one of four list builders,
 * passing along three captured values whose types depend on mode. The Object fields are cast back
 * in invoke, so the constructor arguments must match the types the mode expects or invoke throws
 * ClassCastException.
 */
package com.weldetor.tv.leagues;

import D.u_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeagueDispatchFunction1 implements Function1 {
    public final int mode;
    public final Object context;
    public final List items;
    public final Object callback;

    /**
     * Items-first constructor; both constructors store the same fields and differ only in
     * parameter order.
     */
    public LeagueDispatchFunction1(List items, Object context, Object callback, int mode) {
        this.mode = mode;
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Context-first constructor with the same fields in a different parameter order.
     */
    public LeagueDispatchFunction1(Object context, List items, Object callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                u_2 scope = (u_2) arg;
                return DetailSheetsKt.teamSquadList(this.items, (LinkedHashMap) this.context, (Function1) this.callback, scope);
            }
            case 1: {
                // In mode 1 the callback field carries an ArrayList of trophies rather than a
                // function, and items is also cast to ArrayList.
                ArrayList trophies = (ArrayList) this.callback;
                u_2 scope = (u_2) arg;
                return DetailSheetsKt.addTrophyGroups((LinkedHashMap) this.context, (ArrayList) this.items, trophies, scope);
            }
            case 2: {
                u_2 scope = (u_2) arg;
                return LeagueDetailScreenKt.FootballTableItems((LeagueStandings) this.context, this.items, (Function2) this.callback, scope);
            }
            default: {
                u_2 scope = (u_2) arg;
                // The default mode uses context as a Function0 and callback as a Z.b0_2.
                return LeagueTabsContentKt.tabListContent(this.items, (Function0) this.context, (Z.b0_2) this.callback, scope);
            }
        }
    }
}
