/*
 * Turns a call on the zero-argument a_2 interface into a call to one of ten screen lambdas, each
 * given the b0_2 state held since construction. Kinds 0 to 8 pick a specific lambda and every
 * other value picks the web surface one, so an out-of-range kind runs that default instead of
 * failing. Because nothing is passed at call time, the state object alone carries whatever the
 * lambda reads or changes.
 */
package com.weldetor.tv.ui.screen;

import Z.b0_2;

import l8.a_2;

/* No-argument callback bound to a shared state holder; kind selects the screen lambda it forwards to. */
public final class ScreenSupplierFunction implements a_2 {
    public final int kind;
    public final b0_2 state;

    public ScreenSupplierFunction(int i, b0_2 state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 serve the channel tab, kinds 3 to 6 and 8 the playlist detail screen, and
        // kind 7 the category route.
        switch (this.kind) {
            case 0:
                return CategroyScreenKt$ChannelTabContent$6.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$6(this.state);
            case 1:
                return CategroyScreenKt$ChannelTabContent$6.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$8(this.state);
            case 2:
                return CategroyScreenKt$ChannelTabContent$6.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$9(this.state);
            case 3:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$4$3.playlistDetailContent$lambda$4$lambda$3$lambda$2$lambda$0$lambda$1$lambda$0(this.state);
            case 4:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$4$3.playlistDetailContent$lambda$4$lambda$3$lambda$2$lambda$0$lambda$1$lambda$3(this.state);
            case 5:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.playlistDetailContent$lambda$4$lambda$3(this.state);
            case 6:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.playlistDetailContent$lambda$4$lambda$3$lambda$4(this.state);
            case 7:
                return CategroyScreenKt.CategoryScreenRoute$lambda$2(this.state);
            case 8:
                return PlaylistDetailScreenKt.channelOptionsSheet$lambda$11(this.state);
            default:
                return WebAdActivityKt.WebSurface$lambda$14(this.state);
        }
    }
}
