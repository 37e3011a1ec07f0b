/*
 * One-argument l8.c_2 that captures a list, screen state and both view models. On invoke it casts
 * the argument to u_2 and forwards it, with the captured values, to one of two methods of
 * TvModeScreenKt$TvModeScreen$12$1$1. The two constructors differ only in their last values: kind
 * 0 stores an E_2 and a D.E_2, while kind 1 stores a t_2 and a second V0_2. extra and extraState
 * are typed Object so both shapes fit one class, and invoke casts them back according to kind.
 */
package com.weldetor.tv.tvmode;

import D.u_2;

import Z.V0_2;
import Z.b0_2;

import com.weldetor.tv.player.viewmodel.PlayerViewModel;

import java.util.List;

import q0.t_2;

import w8.E_2;

public final class TvModeScreenFunction1 implements l8.c_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final List items;
    public final V0_2 valueState;
    public final PlayerViewModel playerViewModel;
    public final TvModeViewModel tvModeViewModel;
    public final Object extra;
    public final b0_2 mutableState;
    public final Object extraState;

    public TvModeScreenFunction1(List items, V0_2 valueState, PlayerViewModel playerViewModel, TvModeViewModel tvModeViewModel, E_2 extra, D.E_2 extraState, b0_2 mutableState) {
        this.kind = 0;
        this.items = items;
        this.valueState = valueState;
        this.playerViewModel = playerViewModel;
        this.tvModeViewModel = tvModeViewModel;
        this.extra = extra;
        this.extraState = extraState;
        this.mutableState = mutableState;
    }

    /**
     * Unlike the kind 0 constructor, this one takes mutableState before extraState. That matches
     * the argument order of the kind 1 call in invoke.
     */
    public TvModeScreenFunction1(List items, V0_2 valueState, PlayerViewModel playerViewModel, TvModeViewModel tvModeViewModel, t_2 extra, b0_2 mutableState, V0_2 extraState) {
        this.kind = 1;
        this.items = items;
        this.valueState = valueState;
        this.playerViewModel = playerViewModel;
        this.tvModeViewModel = tvModeViewModel;
        this.extra = extra;
        this.mutableState = mutableState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$18(this.items, this.valueState, this.playerViewModel, this.tvModeViewModel, (E_2) this.extra, (D.E_2) this.extraState, this.mutableState, (u_2) obj);
            default:
                return TvModeScreenKt$TvModeScreen$12$1$1.TvModeScreen$lambda$11$lambda$10(this.items, this.valueState, this.playerViewModel, this.tvModeViewModel, (t_2) this.extra, this.mutableState, (V0_2) this.extraState, (u_2) obj);
        }
    }
}
