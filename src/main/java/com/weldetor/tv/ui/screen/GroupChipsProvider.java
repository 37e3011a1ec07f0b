/*
 * Wraps one stored one-argument callback as a no-argument callback and picks among six screen
 * helpers by kind. Kinds 0 to 2 go to the group chip row helpers, 3 and 4 to the category sub-tab
 * and main-tab selectors, and any other value, negatives included, to the live screen tab
 * selector.
 */
package com.weldetor.tv.ui.screen;

import l8.Function0;
import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class GroupChipsProvider implements Function0 {
    public final int kind;
    /**
     * Handed as is to the chosen helper; this class never calls it directly.
     */
    public final Function1 callback;

    public GroupChipsProvider(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return PlaylistDetailScreenKt$GroupChipsRow$1$1$1.onChipClick(callback);
            case 1:
                return PlaylistDetailScreenKt$GroupChipsRow$1$1$2.onChipClick(callback);
            case 2:
                return PlaylistDetailScreenKt$GroupChipsRow$1$1$3.onChipClick(callback);
            case 3:
                return CategroyScreenKt.invokeSubTabSelect(callback);
            case 4:
                return CategroyScreenKt.invokeMainTabSelect(callback);
            default:
                return LiveScreenKt.invokeTabSelect(callback);
        }
    }
}
