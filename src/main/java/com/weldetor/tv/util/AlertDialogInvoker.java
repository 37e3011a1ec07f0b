/*
 * Hands the stored callback to UtilsKt$ShowAlertDialog$2.showAlertDialog for type 0, or to
 * UtilsKt.alertDialog for any other type. It returns whatever that handler returns.
 */
package com.weldetor.tv.util;

/** Alert dialog action, selected by {@link #type}. */
public final class AlertDialogInvoker implements l8.a_2 {
    public final int type;
    public final l8.a_2 callback;

    public AlertDialogInvoker(l8.a_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return UtilsKt$ShowAlertDialog$2.showAlertDialog(this.callback);
            default:
                return UtilsKt.alertDialog(this.callback);
        }
    }
}
