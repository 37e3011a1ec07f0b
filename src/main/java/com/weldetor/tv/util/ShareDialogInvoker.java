/*
 * Runs either the share chooser or a drawer item click, chosen by type. The fields are typed
 * Object because their meaning depends on type, so a mismatched pairing fails with
 * ClassCastException only when invoke runs.
 */
package com.weldetor.tv.util;

import B8.e_2;

import V.y0_2;

import android.content.Context;

/** Click action for the share dialog or a drawer item, selected by {@link #type}. */
public final class ShareDialogInvoker implements l8.a_2 {
    public final int type;
    public final Object target;
    public final l8.a_2 callback;
    public final Object extra;

    public ShareDialogInvoker(Object target, l8.a_2 callback, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // For type 0, target must be a Context and extra the text to share.
                String text = (String) this.extra;
                return DrawerUtilKt$ShowShareDialog$1.launchShareChooser((Context) this.target, text, this.callback);
            default:
                // For every other type, target is cast to e_2 and extra to y0_2.
                return DrawerUtilKt.drawerItemClickHandler((e_2) this.target, this.callback, (y0_2) this.extra);
        }
    }
}
