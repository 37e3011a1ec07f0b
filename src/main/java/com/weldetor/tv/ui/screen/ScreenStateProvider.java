/*
 * Stores two objects and, when called with no arguments, performs one of four screen actions. Kind
 * 0 opens a URL from the update screen, kinds 1 and 2 select a tournament or a status on the live
 * screen, and any other kind opens the support gate's channel link. first and second are cast by
 * kind; the two live screen calls both take the callback from first but pass it in different
 * argument positions.
 */
package com.weldetor.tv.ui.screen;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.ui.viewnodel.TournamentInfo;

import l8.Function0;
import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenStateProvider implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenStateProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kind 0 reads first as a Context and second as the string to open.
                return UpdateScreenKt$UpdateScreen$2.openUrl((Context) first, (String) second);
            case 1:
                TournamentInfo tournament = (TournamentInfo) second;
                Function1 callback = (Function1) first;
                // invokeTournamentSelect takes the callback first, while invokeStatusSelect below
                // takes the status first.
                return LiveScreenKt.invokeTournamentSelect(callback, tournament);
            case 2:
                Function1 callback2 = (Function1) first;
                String status = (String) second;
                return LiveScreenKt.invokeStatusSelect(status, callback2);
            default:
                AppConfig.Config config = (AppConfig.Config) second;
                Context context = (Context) first;
                return SupportGateScreenKt.openTelegramChannel(context, config);
        }
    }
}
