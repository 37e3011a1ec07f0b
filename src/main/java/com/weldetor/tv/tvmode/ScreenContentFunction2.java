/*
 * Holds six untyped values plus two ints. On invoke it casts them to the parameter types of one of
 * two screen functions and calls that function with the two invoke arguments. kind 0 forwards to
 * TvModeScreenKt with a PlayerViewModel, an l8.a_2, a TvModeViewModel, two U_2 values and a Q. Any
 * other kind forwards to TvLiveScreenKt.TvLiveScreenContent with two Lists, a Map, a String, an
 * l8.c_2 and a t_2.
 */
package com.weldetor.tv.tvmode;

import Z.m_2;

import com.weldetor.tv.player.viewmodel.PlayerViewModel;
import com.weldetor.tv.ui.tv.TvLiveScreenKt;

import java.util.List;
import java.util.Map;

import q0.t_2;

import z8.Q;
import z8.U_2;

public final class ScreenContentFunction2 implements l8.e_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last parameter, and first to sixth must be ordered to match the branch it
     * selects. A mismatch fails with ClassCastException only when invoke runs.
     */
    public ScreenContentFunction2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt.TvModeScreen$lambda$13$lambda$12((PlayerViewModel) this.first, (l8.a_2) this.second, (TvModeViewModel) this.third, (U_2) this.fourth, (U_2) this.fifth, (Q) this.sixth, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return TvLiveScreenKt.TvLiveScreenContent((List) this.first, (List) this.second, (Map) this.third, (String) this.fourth, (l8.c_2) this.fifth, (t_2) this.sixth, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
