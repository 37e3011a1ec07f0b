/*
 * A no-argument callback holding one untyped value whose type depends on kind. Kinds 0 and 1 treat
 * the value as a NavHostController for the up and back helpers. Any other kind treats it as a
 * Function1 and passes it to the migration dialog dismiss helper. The helper's result is returned
 * unchanged.
 */
package com.weldetor.tv.ui.tv;

import M3.NavHostController;

import l8.Function0;
import l8.Function1;

public final class TvMainLayoutAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Object value;

    public TvMainLayoutAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object value = this.value;
        switch (this.kind) {
            case 0:
                result = TvShellKt$TvMainLayout$6$1$2$3$1$2.onNavigateUp((NavHostController) value);
                break;
            case 1:
                result = TvShellKt$TvMainLayout$6$1$2$3$1$3.navigateBack((NavHostController) value);
                break;
            default:
                result = TvShellKt.dismissMigrationDialog((Function1) value);
                break;
        }
        return result;
    }
}
