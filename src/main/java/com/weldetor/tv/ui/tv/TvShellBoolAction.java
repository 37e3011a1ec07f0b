/*
 * Unboxes a single Boolean argument and passes it, with the stored state, to TvShellKt$TvShell$8.
 * The kind value chosen at construction decides which of three setters receives it.
 */
package com.weldetor.tv.ui.tv;

import Z.b0_2;
import l8.c_2;

public final class TvShellBoolAction implements c_2 {
    public final int kind;
    public final b0_2 state;

    public TvShellBoolAction(int kind, b0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    // kind selects which TvShell boolean callback this instance forwards to
    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // The cast and unbox run before the switch, so a null or non-Boolean argument throws for
        // every kind.
        boolean booleanValue = ((Boolean) p0).booleanValue();
        switch (kind) {
            case 0:
                return TvShellKt$TvShell$8.setExpanded(this.state, booleanValue);
            case 1:
                return TvShellKt$TvShell$8.setVisible(this.state, booleanValue);
            default:
                // Every kind other than 0 or 1, including negative values, lands here.
                return TvShellKt$TvShell$8.setFocused(this.state, booleanValue);
        }
    }
}
