/*
 * One-argument callback that combines a captured object with the call's argument. The captured
 * value must be an I_2, a Maintenance destination or an AppState, and the argument a
 * NetworkPlaylist or M_2, according to the selector.
 */
package com.weldetor.tv.ui.navigation;

import M3.I_2;
import M3.M_2;

import com.weldetor.tv.core.model.NetworkPlaylist;

import l8.c_2;

public final class NavPairFunction implements c_2 {
    public final int selector;

    /**
     * Untyped, so a value that does not match the selector fails with ClassCastException only when
     * invoke runs.
     */
    public final Object value;

    public NavPairFunction(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AppNavHostKt$AppNavHost$5$1$20.onPlaylistSelected((I_2) this.value, (NetworkPlaylist) obj);
            case 1:
                return AppNavHostKt$AppNavHost$5$1$8.buildNavOptions((AppDestination.Maintenance) this.value, (M_2) obj);
            default:
                return AppState.configureLevelNavOptions((AppState) this.value, (M_2) obj);
        }
    }
}
