/*
 * Forwards a one-argument c_2 call, together with a b0_2 held since construction, to one of nine
 * screen lambdas chosen by kind (0 to 7, or the default). The argument is cast to the type that
 * lambda expects. Callers must pass an Integer for kind 0, a String for 1 and 5, an M3uChannel for
 * 2 and 3, a Boolean for 4, a w_2 for 6 and 7, and an H_2 for any other kind; a mismatch throws
 * ClassCastException. The same state object is handed to every call.
 */
package com.weldetor.tv.ui.screen;

import Z.H_2;
import Z.b0_2;

import com.weldetor.tv.core.model.M3uChannel;

import l8.c_2;

import q0.w_2;

/* One-argument callback bound to a shared state holder; kind selects the screen lambda it forwards to. */
public final class ItemActionFunction implements c_2 {
    public final int kind;
    public final b0_2 state;

    public ItemActionFunction(int i, b0_2 state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CategroyScreenKt$CategoryTabContent$4.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$7((Integer) obj, this.state);
            case 1:
                return CategroyScreenKt$ChannelTabContent$6.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$13(this.state, (String) obj);
            case 2:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5$1$9.playlistDetailContent$lambda$4$lambda$3$lambda$2$lambda$0$lambda$1$lambda$0$lambda$7(this.state, (M3uChannel) obj);
            case 3:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5$1$9.playlistDetailContent$lambda$4$lambda$3$lambda$2$lambda$0$lambda$1$lambda$0$lambda$7$lambda$4(this.state, (M3uChannel) obj);
            case 4:
                // Unboxing a null Boolean here throws NullPointerException, whereas the plain
                // reference casts in the other branches let a null through.
                boolean booleanValue = (Boolean) obj;
                return UpdateScreenKt$UpdateScreen$2.updateDialog$lambda$4$lambda$3$lambda$0(this.state, booleanValue);
            case 5:
                return UpdateScreenKt$UpdateScreen$2.updateDialog$lambda$4$lambda$3$lambda$1(this.state, (String) obj);
            case 6:
                return UpdateScreenKt$UpdateScreen$2.updateDialog$lambda$4$lambda$3$lambda$2(this.state, (w_2) obj);
            case 7:
                return UpdateScreenKt$UpdateScreen$2.updateDialog$lambda$4$lambda$3$lambda$3(this.state, (w_2) obj);
            default:
                return WebAdActivityKt.UpdateDialog$lambda$18$lambda$17$lambda$16(this.state, (H_2) obj);
        }
    }
}
