/*
 * Adapts two single-argument callbacks. Kind 0 handles an ActivityResult for the update screen,
 * using a stored context and state holder. Any other kind handles a w_2 value for a playlist
 * detail chip, using two stored objects. The untyped context and state fields are cast by branch.
 */
package com.weldetor.tv.ui.screen;

import B8.e_2;

import Z.b0_2;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import q0.w_2;
import l8.Function1;
import G.b_2;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenLauncherHandler implements Function1 {
    public final int kind;
    public final Object context;
    public final Object state;

    /**
     * kind comes first here, unlike the sibling holders; context and state must match the types
     * the chosen branch casts to.
     */
    public ScreenLauncherHandler(int kind, Object context, Object state) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ActivityResult it = (ActivityResult) p;
                return UpdateScreenKt$UpdateScreen$2.onActivityResult((Context) context, (b0_2) state, it);
            default:
                w_2 it2 = (w_2) p;
                return PlaylistDetailScreenKt.onChipFocusChanged((e_2) context, (b_2) state, it2);
        }
    }
}
