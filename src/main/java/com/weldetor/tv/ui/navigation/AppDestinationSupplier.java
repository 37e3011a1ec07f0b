/*
 * Zero-argument factory returning the createSerializer() result of one of ten AppDestination
 * members, chosen by selector.
 */
package com.weldetor.tv.ui.navigation;

import l8.a_2;

public final class AppDestinationSupplier implements a_2 {

    public final int selector;

    public AppDestinationSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 8 follow the alphabetical order of the destination names. Selector 9 and
        // every value outside 0..8, negatives included, yield the SupportGate serializer. A new
        // destination therefore needs its own case before default rather than a number past 8.
        switch (this.selector) {
            case 0:
                return AppDestination.CategoryHome.createSerializer();
            case 1:
                return AppDestination.FollowingHome.createSerializer();
            case 2:
                return AppDestination.HighlightHome.createSerializer();
            case 3:
                return AppDestination.LiveHome.createSerializer();
            case 4:
                return AppDestination.More.createSerializer();
            case 5:
                return AppDestination.PromoGate.createSerializer();
            case 6:
                return AppDestination.Search.createSerializer();
            case 7:
                return AppDestination.Splash.createSerializer();
            case 8:
                return AppDestination.StandingsHome.createSerializer();
            default:
                return AppDestination.SupportGate.createSerializer();
        }
    }
}
