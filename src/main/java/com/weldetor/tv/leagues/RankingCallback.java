/*
 * Holds a value and an int, and forwards them with the single invocation argument to one of two
 * handlers. Variant 0 treats the held value as a List and the argument as u_2 for
 * populateLazyColumn. Any other variant treats the held value as a ProfileVm and the argument as a
 * List for applyProfileList.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import l8.c_2;

import java.util.List;

public final class RankingCallback implements c_2 {
    // Selects which handler this lambda forwards to.
    public final int switching_field;
    /**
     * Typed Object because it is a List in variant 0 and a ProfileVm otherwise; a mismatch shows
     * up only as a ClassCastException when invoke runs.
     */
    public final Object onTabSelected;
    public final int isPreferred;

    public RankingCallback(Object source, int value, int variant) {
        this.switching_field = variant;
        this.onTabSelected = source;
        this.isPreferred = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.switching_field;
        switch (variant) {
            case 0:
                u_2 lazyListScope = (u_2) arg;
                return DetailSheetsKt$FifaRankingSheet$4.populateLazyColumn((List) this.onTabSelected, this.isPreferred, lazyListScope);
            default:
                List items = (List) arg;
                // The held int is passed second in both branches, but the invocation argument
                // moves from last position to the items list here.
                return DetailSheetsKt.applyProfileList((ProfileVm) this.onTabSelected, this.isPreferred, items);
        }
    }
}
