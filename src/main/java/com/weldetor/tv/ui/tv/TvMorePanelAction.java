/*
 * A no-argument click handler for the More panel that captures a Context and an AppConfig.Config.
 * It passes both, context first, to one of five open helpers picked by kind: Telegram, live
 * cricket, live football, a configured link, or a configured page. Kinds 0 to 3 select the first
 * four, and every other value, including negatives, opens the configured page.
 */
package com.weldetor.tv.ui.tv;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;

import l8.Function0;

public final class TvMorePanelAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Context context;
    public final AppConfig.Config config;

    public TvMorePanelAction(Context context, AppConfig.Config config, int kind) {
        this.kind = kind;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        AppConfig.Config config = this.config;
        switch (i) {
            case 0:
                return TvShellKt$TvMorePanel$6$1.openTelegram(context, config);
            case 1:
                return TvShellKt$TvMorePanel$6$2.openLiveCricket(context, config);
            case 2:
                return TvShellKt$TvMorePanel$6$3.openLiveFootball(context, config);
            case 3:
                return TvShellKt$TvMorePanel$6$4.openConfiguredLink(context, config);
            default:
                return TvShellKt$TvMorePanel$6$5.openConfiguredPage(context, config);
        }
    }
}
