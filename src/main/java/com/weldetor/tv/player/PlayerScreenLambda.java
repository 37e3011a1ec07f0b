/*
 * Captures a PlayerViewModel, two booleans and the changed and defaults ints. When invoked with a
 * composer and flags, it forwards all of them to PlayerScreenKt. which 0 selects the screen
 * function and any other value the route function. Both receive the same arguments in the same
 * order.
 */
package com.weldetor.tv.player;

import Z.m_2;

import com.weldetor.tv.player.viewmodel.PlayerViewModel;

public final class PlayerScreenLambda implements l8.e_2 {
    public final int which;
    public final PlayerViewModel viewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    /**
     * The caller supplies which instead of the constructor fixing it, so one set of captured
     * values can back either target.
     */
    public PlayerScreenLambda(PlayerViewModel viewModel, boolean firstFlag, boolean secondFlag, int changed, int defaults, int which) {
        this.which = which;
        this.viewModel = viewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The composer is cast and flags is unboxed right at the call, so an argument of the wrong
        // type fails with ClassCastException here.
        switch (this.which) {
            case 0:
                return PlayerScreenKt.invokePlayerScreenScreen(
                        this.viewModel,
                        this.firstFlag,
                        this.secondFlag,
                        this.changed,
                        this.defaults,
                        (m_2) composer,
                        ((Integer) flags).intValue());
            default:
                return PlayerScreenKt.invokePlayerScreenRoute(
                        this.viewModel,
                        this.firstFlag,
                        this.secondFlag,
                        this.changed,
                        this.defaults,
                        (m_2) composer,
                        ((Integer) flags).intValue());
        }
    }
}
