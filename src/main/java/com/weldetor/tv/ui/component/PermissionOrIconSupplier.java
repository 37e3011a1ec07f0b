/*
 * Zero-argument callback with one captured value. For selector 0 it must be an i_2 given to
 * requestNotificationPermission; for any other selector it must be a callback given to
 * onAllSelected.
 */
package com.weldetor.tv.ui.component;

import f.i_2;

import l8.a_2;
import l8.c_2;

public final class PermissionOrIconSupplier implements a_2 {
    public final int selector;

    public final Object value;

    public PermissionOrIconSupplier(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PermissionKt.requestNotificationPermission((i_2) this.value);
            default:
                return TournamentIconRowKt.onAllSelected((c_2) this.value);
        }
    }
}
