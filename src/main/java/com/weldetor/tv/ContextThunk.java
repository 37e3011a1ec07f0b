/*
 * Defers a close or exit call on a captured Context until invoke runs.
 */
package com.weldetor.tv;

import android.content.Context;

/** Parameterless action over a captured context. */
public final class ContextThunk implements l8.a_2 {
    public final Context context; public final int kind;
    public ContextThunk(Context context, int kind) { this.context = context; this.kind = kind; }
    /**
     * Kind 0 calls closeApp; any other value, such as 1, calls exitApp.
     */
    @Override public final Object invoke() { return kind == 0 ? MainActivity$MainApp$1.closeApp(context) : MainActivity$MainApp$1$19$1$4.exitApp(context); }
}
