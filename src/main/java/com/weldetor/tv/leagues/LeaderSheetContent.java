/*
 * Captures a list, a PlayerLeader, a flag and an index so that a later two-argument invoke() can
 * pass them, with the caller's two arguments, to one of three static DetailSheetsKt methods picked
 * by kind.
 */
package com.weldetor.tv.leagues;

import java.util.List;

public final class LeaderSheetContent implements l8.e_2 {
    public final int kind;
    public final boolean flag;
    public final int index;
    public final PlayerLeader leader;
    public final List items;

    public LeaderSheetContent(List items, PlayerLeader playerLeader, boolean flag, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.leader = playerLeader;
        this.flag = flag;
        this.index = index;
    }

    /**
     * Each branch casts the first argument to Z.m_2 and unboxes the second as an Integer, so a
     * null or non-Integer second argument fails with NullPointerException or ClassCastException
     * before any DetailSheetsKt method runs.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                Z.m_2 composer = (Z.m_2) composerValue;
                int intValue = (Integer) changedValue;
                return DetailSheetsKt.renderPlayerStatsTab(this.items, this.leader, this.flag, this.index, composer, intValue);
            case 1:
                Z.m_2 composer2 = (Z.m_2) composerValue;
                int intValue2 = (Integer) changedValue;
                return DetailSheetsKt.renderPlayerStatsTabAlt(this.items, this.leader, this.flag, this.index, composer2, intValue2);
            default:
                Z.m_2 composer3 = (Z.m_2) composerValue;
                int intValue3 = (Integer) changedValue;
                return DetailSheetsKt.renderPlayerStatsSection(this.items, this.leader, this.flag, this.index, composer3, intValue3);
        }
    }
}
