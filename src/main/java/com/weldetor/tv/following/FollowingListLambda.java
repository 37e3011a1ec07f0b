/*
 * Captures two lists, a boolean, two single-argument handlers and an integer. When called with a
 * composer and an integer, it forwards them to one of three following-screen layout functions.
 * Variant 0 goes to the lists content, 1 goes to the section, and any other value goes to the
 * panel. The argument order is identical in each call, so the lists and handlers keep their
 * positions.
 */
package com.weldetor.tv.following;

import java.util.List;

// Content callback over two followed lists; variant selects the layout function.
public final class FollowingListLambda implements l8.e_2 {
    public final int variant;
    public final List firstList;
    public final List secondList;
    public final boolean flag;
    public final l8.c_2 firstHandler;
    public final l8.c_2 secondHandler;
    public final int changed;

    /**
     * Both lists are stored by reference, so the layout sees whatever they contain when invoke
     * runs, not when the object is built.
     */
    public FollowingListLambda(List firstList, List secondList, boolean flag, l8.c_2 firstHandler, l8.c_2 secondHandler, int changed, int variant) {
        this.variant = variant;
        this.firstList = firstList;
        this.secondList = secondList;
        this.flag = flag;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Z.m_2 composer = (Z.m_2) p1;
                int intValue = ((Number) p2).intValue();
                // Copying the second handler and the integer into locals does not change the
                // result; the call receives the same values that the fields hold.
                l8.c_2 listsHandler = this.secondHandler;
                int listsChanged = this.changed;
                return FollowingScreenKt.followedListsContent(this.firstList, this.secondList, this.flag, this.firstHandler, listsHandler, listsChanged, composer, intValue);
            case 1:
                Z.m_2 composer2 = (Z.m_2) p1;
                int intValue2 = ((Number) p2).intValue();
                l8.c_2 sectionHandler = this.secondHandler;
                int sectionChanged = this.changed;
                return FollowingScreenKt.followedListsSection(this.firstList, this.secondList, this.flag, this.firstHandler, sectionHandler, sectionChanged, composer2, intValue2);
            default:
                Z.m_2 composer3 = (Z.m_2) p1;
                int intValue3 = ((Number) p2).intValue();
                l8.c_2 panelHandler = this.secondHandler;
                int panelChanged = this.changed;
                return FollowingScreenKt.followedListsPanel(this.firstList, this.secondList, this.flag, this.firstHandler, panelHandler, panelChanged, composer3, intValue3);
        }
    }
}
