/*
 * One-argument dispatcher for the navigation host. A selector fixed at construction picks one of
 * thirty static handlers, and the single argument is cast to whatever type that handler needs. The
 * handlers are nav-option builders, pop-up-to builders, slide offsets for tabs, details and gates,
 * and enter, exit, pop-enter and pop-exit transitions.
 */
package com.weldetor.tv.ui.navigation;

import M3.M_2;
import M3.X_2;

import v.i_2;

import l8.c_2;

public final class AppNavDispatchFunction implements c_2 {
    public final int selector;

    public AppNavDispatchFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast depends on the case. 0 and 3 take M_2; 1, 2 and 4 take X_2; 5, 12 to 18, 23 and
        // 24 to 26 take Integer; all the others take i_2. Passing the wrong kind throws
        // ClassCastException here, not inside the handler.
        switch (this.selector) {
            case 0:
                return AppNavHostKt$AppNavHost$5$1$10.buildNavOptions((M_2) obj);
            case 1:
                return AppNavHostKt$AppNavHost$5$1$10.buildPopUpTo((X_2) obj);
            case 2:
                return AppNavHostKt$AppNavHost$5$1$8.buildPopUpTo((X_2) obj);
            case 3:
                return AppNavHostKt$AppNavHost$5$1$9.buildNavOptions((M_2) obj);
            case 4:
                return AppNavHostKt$AppNavHost$5$1$9.buildPopUpTo((X_2) obj);
            case 5:
                // Casting null to Integer never throws, so a null argument reaches the offset
                // handler as is.
                return AppNavHostKt.homeSlideOffset((Integer) obj);
            case 6:
                return AppNavHostKt.tabEnterTransition((i_2) obj);
            case 7:
                return AppNavHostKt.tabExitTransition((i_2) obj);
            case 8:
                return AppNavHostKt.tabPopEnterTransition((i_2) obj);
            case 9:
                return AppNavHostKt.tabPopExitTransition((i_2) obj);
            case 10:
                return AppNavHostKt.detailEnterTransition((i_2) obj);
            case 11:
                return AppNavHostKt.detailExitTransition((i_2) obj);
            case 12:
                return AppNavHostKt.tabEnterOffset((Integer) obj);
            case 13:
                return AppNavHostKt.tabExitOffset((Integer) obj);
            case 14:
                return AppNavHostKt.tabPopEnterOffset((Integer) obj);
            case 15:
                return AppNavHostKt.tabPopExitOffset((Integer) obj);
            case 16:
                return AppNavHostKt.detailEnterOffset((Integer) obj);
            case 17:
                return AppNavHostKt.detailExitOffset((Integer) obj);
            // Numbering is not grouped by kind. detailPopEnterOffset is 18 while
            // detailPopExitOffset is 23, so look a selector up here before reusing it.
            case 18:
                return AppNavHostKt.detailPopEnterOffset((Integer) obj);
            case 19:
                return AppNavHostKt.detailPopEnterTransition((i_2) obj);
            case 20:
                return AppNavHostKt.detailPopExitTransition((i_2) obj);
            case 21:
                return AppNavHostKt.gateEnterTransition((i_2) obj);
            case 22:
                return AppNavHostKt.gateExitTransition((i_2) obj);
            case 23:
                return AppNavHostKt.detailPopExitOffset((Integer) obj);
            case 24:
                return AppNavHostKt.gateEnterOffset((Integer) obj);
            case 25:
                return AppNavHostKt.gateExitOffset((Integer) obj);
            case 26:
                return AppNavHostKt.gatePopExitOffset((Integer) obj);
            case 27:
                return AppNavHostKt.gatePopEnterTransition((i_2) obj);
            case 28:
                return AppNavHostKt.gatePopExitTransition((i_2) obj);
            // Covers 29 and every value outside 0..28, which therefore yield the home pop-exit
            // transition rather than throwing.
            default:
                return AppNavHostKt.homePopExitTransition((i_2) obj);
        }
    }
}
