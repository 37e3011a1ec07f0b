/*
 * Zero-argument callback that passes one captured I_2 to the onNavigate handler of one of five
 * AppNavHost blocks, chosen by selector.
 */
package com.weldetor.tv.ui.navigation;

import M3.I_2;

import l8.a_2;

public final class NavSupplier implements a_2 {
    public final int selector;

    public final I_2 navState;

    public NavSupplier(I_2 navState, int i) {
        this.selector = i;
        this.navState = navState;
    }

    @Override
    public final Object invoke() {
        // The case order maps 0 to block 10, 1 to 15, 2 to 20 and 3 to 6, not in numeric order.
        // Selector 4 and every unlisted value go to block 9.
        switch (this.selector) {
            case 0:
                return AppNavHostKt$AppNavHost$5$1$10.onNavigate(this.navState);
            case 1:
                return AppNavHostKt$AppNavHost$5$1$15.onNavigate(this.navState);
            case 2:
                return AppNavHostKt$AppNavHost$5$1$20.onNavigate(this.navState);
            case 3:
                return AppNavHostKt$AppNavHost$5$1$6.onNavigate(this.navState);
            default:
                return AppNavHostKt$AppNavHost$5$1$9.onNavigate(this.navState);
        }
    }
}
