/*
 * A no-argument callback that captures one MutableState and hands it to one of fifteen helpers in
 * the channel screen, More panel or shell code, picked by kind. Kinds 0 to 13 map to named
 * helpers, and every other value, including negatives, calls setShellState. Every branch receives
 * the same single state, so the kind alone decides which update runs, and renumbering cases
 * changes behaviour at every place that builds this class.
 */
package com.weldetor.tv.ui.tv;

import Z.MutableState;

import l8.Function0;

public final class TvStateRouter implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final MutableState state;

    public TvStateRouter(int kind, MutableState mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt$TvChannelScreen$7$3$1$3.updateScreenState(this.state);
            case 1:
                return TvShellKt$TvMorePanel$6$6.updatePanelState(this.state);
            case 2:
                return TvShellKt$TvMorePanel$6$7.changePanelState(this.state);
            case 3:
                return TvShellKt$TvMorePanel$6$9.setPanelState(this.state);
            // Kinds 4 and 5 both go to the TvShell$8 holder but call different methods, update and
            // change.
            case 4:
                return TvShellKt$TvShell$8.updateShellState(this.state);
            case 5:
                return TvShellKt$TvShell$8.changeShellState(this.state);
            case 6:
                return TvChannelScreenKt.updateChannelState(this.state);
            case 7:
                return TvChannelScreenKt.changeChannelState(this.state);
            case 8:
                return TvChannelScreenKt.setChannelState(this.state);
            case 9:
                return TvChannelScreenKt.updateChannelFlag(this.state);
            case 10:
                return TvChannelScreenKt.changeChannelFlag(this.state);
            case 11:
                return TvShellKt.updateShellFlag(this.state);
            case 12:
                return TvShellKt.changeShellFlag(this.state);
            case 13:
                return TvShellKt.setShellFlag(this.state);
            // Catches every kind not listed above, so an out-of-range value sets the shell state
            // instead of failing.
            default:
                return TvShellKt.setShellState(this.state);
        }
    }
}
