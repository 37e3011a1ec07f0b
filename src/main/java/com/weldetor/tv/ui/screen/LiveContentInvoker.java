/*
 * Keeps a LiveViewModel with two ints so a live screen route can be invoked later through the
 * two-argument e_2 interface. The arguments are cast to m_2 and Integer before the branch, so both
 * paths share that check. Kind 0 calls the phone route and any other kind the TV route; each
 * receives the model, value and count, then the two arguments.
 */
package com.weldetor.tv.ui.screen;

import Z.m_2;

import com.weldetor.tv.ui.tv.TvLiveScreenKt;
import com.weldetor.tv.ui.viewnodel.LiveViewModel;

import l8.e_2;

/* Composable content of the live screen, phone (kind 0) or TV layout. */
public final class LiveContentInvoker implements e_2 {
    public final int count;
    public final int kind;
    public final LiveViewModel model;
    public final int value;

    public LiveContentInvoker(LiveViewModel liveViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.model = liveViewModel;
        this.value = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int i2 = this.value;
                int i3 = this.count;
                return LiveScreenKt.LiveScreenRoute$lambda$3(this.model, i2, i3, composer, iIntValue);
            default:
                int i4 = this.value;
                int i5 = this.count;
                return TvLiveScreenKt.TvLiveScreenRoute$lambda$2(this.model, i4, i5, composer, iIntValue);
        }
    }
}
