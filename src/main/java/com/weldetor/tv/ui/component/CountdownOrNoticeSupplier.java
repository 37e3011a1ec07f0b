/*
 * Zero-argument callback that passes the captured b0_2 to one of two dismiss handlers. Which one
 * is decided by the selector.
 */
package com.weldetor.tv.ui.component;

import Z.b0_2;

import l8.a_2;

public final class CountdownOrNoticeSupplier implements a_2 {
    public final int selector;

    public final b0_2 value;

    public CountdownOrNoticeSupplier(int i, b0_2 state) {
        this.selector = i;
        this.value = state;
    }

    @Override
    public final Object invoke() {
        // 0 calls the countdown bar's onDismiss; any other value calls dismissNotice.
        switch (this.selector) {
            case 0:
                return EventCountdownBarKt$EventCountdownBar$2.onDismiss(this.value);
            default:
                return NoticeComponentsKt$NoticeSection$1.dismissNotice(this.value);
        }
    }
}
