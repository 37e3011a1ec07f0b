/*
 * A no-argument callback bound to a Context. Kind 0 runs the More panel's finishActivity helper,
 * and every non-zero kind runs finishIfNeededAndOpenTvMode from the channel screen.
 */
package com.weldetor.tv.ui.tv;

import android.content.Context;

import l8.Function0;

public final class TvMoreContextAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Context context;

    public TvMoreContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return this.kind != 0 ? TvChannelScreenKt.finishIfNeededAndOpenTvMode(this.context) : TvShellKt$TvMorePanel$6$10.finishActivity(this.context);
    }
}
