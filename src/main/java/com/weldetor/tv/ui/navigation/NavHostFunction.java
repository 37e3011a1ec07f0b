/*
 * One-argument callback that picks one of the three home transition helpers or the
 * pop-up-to-inclusive helper.
 */
package com.weldetor.tv.ui.navigation;

import M3.X_2;

import v.i_2;

import l8.c_2;

public final class NavHostFunction implements c_2 {

    public final int selector;

    public NavHostFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 2 cast the argument to i_2. The default, reached by 3 or any other value,
        // casts it to X_2 instead.
        switch (this.selector) {
            case 0:
                return AppNavHostKt.homeEnterTransition((i_2) obj);
            case 1:
                return AppNavHostKt.homeExitTransition((i_2) obj);
            case 2:
                return AppNavHostKt.homePopEnterTransition((i_2) obj);
            default:
                return AppState.popUpToInclusive((X_2) obj);
        }
    }
}
