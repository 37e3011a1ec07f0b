/*
 * Captures two values, a flag and an index, then on invoke() hands them with the caller's two
 * arguments to a career-tab method or to leagueRow, depending on kind; the constructor used
 * decides what the untyped fields hold.
 */
package com.weldetor.tv.leagues;

import java.util.List;

public final class ListFlagSheetContent implements l8.e_2 {
    public final int kind;
    public final boolean flag;
    public final int index;
    /**
     * Typed Object because kind 2 stores a LeagueItem here, while kinds 0 and 1 store a List.
     */
    public final Object items;
    /**
     * Holds the second List for kinds 0 and 1, or the l8.a_2 block for kind 2.
     */
    public final Object otherItems;

    public ListFlagSheetContent(LeagueItem leagueItem, boolean flag, l8.a_2 block, int index) {
        this.kind = 2;
        this.items = leagueItem;
        this.flag = flag;
        this.otherItems = block;
        this.index = index;
    }

    /**
     * Passing kind 2 or higher here sends two lists into the default branch, whose LeagueItem cast
     * then throws ClassCastException for a non-null list.
     */
    public ListFlagSheetContent(List items, List otherItems, boolean flag, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.otherItems = otherItems;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                Z.m_2 composer = (Z.m_2) composerValue;
                int intValue = (Integer) changedValue;
                return DetailSheetsKt.playerCareerTab((List) this.items, (List) this.otherItems, this.flag, this.index, composer, intValue);
            case 1:
                Z.m_2 composer2 = (Z.m_2) composerValue;
                int intValue2 = (Integer) changedValue;
                return DetailSheetsKt.renderPlayerCareerTab((List) this.items, (List) this.otherItems, this.flag, this.index, composer2, intValue2);
            default:
                Z.m_2 composer3 = (Z.m_2) composerValue;
                int intValue3 = (Integer) changedValue;
                return LeaguesHubScreenKt.leagueRow((LeagueItem) this.items, this.flag, (l8.a_2) this.otherItems, this.index, composer3, intValue3);
        }
    }
}
