/*
 * On invoke, returns the result of one of three static no-argument helpers, chosen by a selector
 * captured at construction.
 */
package com.weldetor.tv.ui.component;

import l8.a_2;

public final class DelegatingSupplier implements a_2 {
    public final int selector;

    public DelegatingSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 pick the two dialog helpers. Every other value, negatives included, falls
        // through to GlassCardKt.noOpAction.
        switch (this.selector) {
            case 0:
                return BlockedRegionDialogKt$BlockedRegionDialog$2.returnUnit();
            case 1:
                return BlockedRegionDialogKt.returnUnit();
            default:
                return GlassCardKt.noOpAction();
        }
    }
}
