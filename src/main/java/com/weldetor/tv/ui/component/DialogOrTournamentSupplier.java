/*
 * Zero-argument callback holding two untyped objects whose required types depend on the selector.
 * For 0 they must be a Context and a String passed to openLink; otherwise they must be a callback
 * and a TournamentInfo passed to onTournamentSelected.
 */
package com.weldetor.tv.ui.component;

import android.content.Context;

import com.weldetor.tv.ui.viewnodel.TournamentInfo;

import l8.a_2;
import l8.c_2;

public final class DialogOrTournamentSupplier implements a_2 {
    public final int selector;

    /**
     * Both are stored as Object, so a pair that does not match the selector fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public DialogOrTournamentSupplier(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BlockedRegionDialogKt$BlockedRegionDialog$2.openLink((Context) this.first, (String) this.second);
            default:
                TournamentInfo tournamentInfo = (TournamentInfo) this.second;
                return TournamentIconRowKt.onTournamentSelected((c_2) this.first, tournamentInfo);
        }
    }
}
