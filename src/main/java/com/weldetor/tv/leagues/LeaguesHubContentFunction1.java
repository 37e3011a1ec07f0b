/*
 * One-argument lambda that captures the whole leagues hub state (title, items, groups, rounds,
 * several state holders, the view model and a selection callback) and, given a u_2 scope, hands
 * all of it to buildLeaguesContent. It has no mode, so every call takes the same path. The
 * argument order in invoke differs from the constructor's, so an edit to either must keep the
 * parameter order of buildLeaguesContent.
 */
package com.weldetor.tv.leagues;

import D.u_2;

import Z.V0_2;

import java.util.List;
import java.util.SortedMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaguesHubContentFunction1 implements Function1 {
    public final String title;
    public final List items;
    public final SortedMap groups;
    public final List rounds;
    public final Z.b0_2 bracket;
    public final V0_2 first;
    public final StandingsViewModel model;
    public final V0_2 second;
    public final V0_2 third;
    public final V0_2 fourth;
    public final V0_2 tabState;
    public final Z.b0_2 sideState;
    public final Function2 onSelect;
    public final V0_2 selection;
    public final Z.b0_2 detail;

    /**
     * Constructor parameters are grouped differently from the fields, and each value is assigned
     * to the field of the same name.
     */
    public LeaguesHubContentFunction1(V0_2 first, V0_2 second, V0_2 third, V0_2 fourth, V0_2 tabState, StandingsViewModel model, String title, List items, Function2 onSelect, V0_2 selection, SortedMap groups, List rounds, Z.b0_2 bracket, Z.b0_2 sideState, Z.b0_2 detail) {
        this.title = title;
        this.items = items;
        this.groups = groups;
        this.rounds = rounds;
        this.bracket = bracket;
        this.first = first;
        this.model = model;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.tabState = tabState;
        this.sideState = sideState;
        this.onSelect = onSelect;
        this.selection = selection;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object arg) {
        u_2 scope = (u_2) arg;
        Function2 onSelect = this.onSelect;
        V0_2 selection = this.selection;
        // This argument order is the one buildLeaguesContent receives, with the scope last.
        return LeaguesHubScreenKt$LeaguesHubScreen$3$6.buildLeaguesContent(this.title, this.items, this.groups, this.rounds, this.bracket, this.first, this.model, this.second, this.third, this.fourth, this.tabState, this.sideState, onSelect, selection, this.detail, scope);
    }
}
