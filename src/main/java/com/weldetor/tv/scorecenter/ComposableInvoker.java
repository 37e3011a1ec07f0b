/*
 * Adapts three team-entry composables to one two-argument Function2 class, so a single class can
 * stand in for each of them. The constructor stores the shared texts, the modifier and two ints.
 * invoke forwards them together with the composer and the change flags, and kind decides which
 * composable receives them.
 */
package com.weldetor.tv.scorecenter;

import Z.Composer;

import com.weldetor.tv.ui.component.LiveCardKt;
import com.weldetor.tv.ui.screen.HighlightScreenKt;

import l0.q;

import l8.Function2;

// Runs one of several composable lambda bodies, chosen by kind.
public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final String primaryText;
    public final String secondaryText;
    public final q modifier;
    public final int intArgA;
    public final int intArgB;

    public ComposableInvoker(String primaryText, String secondaryText, q modifier, int intArgA, int intArgB, int kind) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.intArgA = intArgA;
        this.intArgB = intArgB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: return ScoreCenterActivityKt.scoreboardTeamEntry(primaryText, secondaryText, modifier, intArgA, intArgB, (Composer) composer, (int) (Integer) changed);
            case 1: return LiveCardKt.renderTeamColumn(primaryText, secondaryText, modifier, intArgA, intArgB, (Composer) composer, (int) (Integer) changed);
            // Kind 2 and any kind other than 0 or 1 reach this branch.
            default: return HighlightScreenKt.HighlightTeamColumnEntry(primaryText, secondaryText, modifier, intArgA, intArgB, (Composer) composer, (int) (Integer) changed);
        }
    }
}
