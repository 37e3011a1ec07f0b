/*
 * Stores a dialog's title, message, flag, action and changed-flags value, and renders it when
 * invoked with two arguments. Type 0 routes to DrawerUtilKt.textDialogBlock and any other type to
 * UtilsKt.dialogBlock. Both receive the same stored values followed by the two call arguments.
 */
package com.weldetor.tv.util;

import Z.m_2;

/** Composable dialog lambda; {@link #type} selects the drawer or the utils variant. */
public final class TwoArgInvoker implements l8.e_2 {
    public final int type;
    public final String title;
    public final String message;
    public final boolean flag;
    public final l8.a_2 onAction;
    /**
     * This stored value is passed through unchanged, separately from the per-call changed value.
     */
    public final int changedFlags;

    public TwoArgInvoker(String title, String message, boolean flag, l8.a_2 onAction, int changedFlags, int type) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.flag = flag;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        switch (this.type) {
            case 0:
                m_2 composer = (m_2) composerArg;
                // The second argument must be a non-null Integer; anything else fails on the cast
                // or on unboxing.
                int changed = ((Integer) changedArg).intValue();
                String drawerTitle = this.title;
                String drawerMessage = this.message;
                // The first argument is cast to m_2 and passed on unchanged.
                result = DrawerUtilKt.textDialogBlock(drawerTitle, drawerMessage, this.flag, this.onAction, this.changedFlags, composer, changed);
                break;
            default:
                m_2 utilsComposer = (m_2) composerArg;
                int utilsChanged = ((Integer) changedArg).intValue();
                String utilsTitle = this.title;
                String utilsMessage = this.message;
                result = UtilsKt.dialogBlock(utilsTitle, utilsMessage, this.flag, this.onAction, this.changedFlags, utilsComposer, utilsChanged);
                break;
        }
        return result;
    }
}
