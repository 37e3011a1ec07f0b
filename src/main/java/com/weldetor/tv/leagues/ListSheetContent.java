/*
 * Binds one list and an index to a kind code and, on invoke(), passes them with the caller's two
 * arguments to one of seven static methods, kinds 0 to 5 in DetailSheetsKt and any other in
 * LeagueDetailScreenKt.
 */
package com.weldetor.tv.leagues;

import java.util.List;

public final class ListSheetContent implements l8.e_2 {
    public final int kind;
    public final List items;
    public final int index;

    public ListSheetContent(int index, int kind, List items) {
        this.kind = kind;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The casts run before the switch, so a bad argument fails the same way whatever the kind.
        int kind = this.kind;
        Z.m_2 composer = (Z.m_2) composerValue;
        int intValue = (Integer) changedValue;
        switch (kind) {
            case 0:
                return DetailSheetsKt.renderTrophiesCard(this.items, this.index, composer, intValue);
            case 1:
                return DetailSheetsKt.trophiesCard(this.items, this.index, composer, intValue);
            case 2:
                return DetailSheetsKt.renderTrophiesTab(this.items, this.index, composer, intValue);
            case 3:
                return DetailSheetsKt.renderListCard(this.items, this.index, composer, intValue);
            case 4:
                return DetailSheetsKt.leaguesCard(this.items, this.index, composer, intValue);
            case 5:
                return DetailSheetsKt.renderLeaguesCard(this.items, this.index, composer, intValue);
            // Negative and out-of-range kinds also land here, as the switch checks no bounds.
            default:
                return LeagueDetailScreenKt.renderZoneLegend(this.items, this.index, composer, intValue);
        }
    }
}
