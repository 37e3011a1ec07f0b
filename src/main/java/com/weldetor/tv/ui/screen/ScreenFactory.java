/*
 * Supplies ten no-argument callbacks, chosen by an int. Kinds 0, 3 and 4 create the category
 * screen's refreshing, selected-index and search state. Kinds 1, 2 and 5 to 8 return placeholder
 * actions from the category, maintenance, no-internet and support gate screens, and kind 9 or any
 * value outside 0 to 8 returns the update screen's. Nothing but kind is stored.
 */
package com.weldetor.tv.ui.screen;

import l8.Function0;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenFactory implements Function0 {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Each call goes to the category screen function to get its state; the factory
                // itself caches nothing.
                return CategroyScreenKt.createRefreshingState();
            case 1:
                return CategroyScreenKt.ignoreClick();
            case 2:
                return CategroyScreenKt.ignoreAction();
            case 3:
                return CategroyScreenKt.createSelectedIndexState();
            case 4:
                return CategroyScreenKt.createSearchState();
            case 5:
                return MaintenanceScreenKt.doNothing();
            case 6:
                return NoInternetScreenKt.noOpAction();
            case 7:
                return SupportGateScreenKt.noOpCallback();
            case 8:
                return SupportGateScreenKt.noOpAction();
            default:
                return UpdateScreenKt.emptyAction();
        }
    }
}
