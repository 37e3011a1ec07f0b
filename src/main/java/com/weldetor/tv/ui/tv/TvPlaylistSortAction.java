/*
 * A no-argument callback holding three untyped values whose types and roles depend on kind. Each
 * branch casts the values, calls one helper and returns its result.
 */
package com.weldetor.tv.ui.tv;

import Z.MutableState;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;
import com.weldetor.tv.ui.viewnodel.SortOrder;

import l8.Function0;
import l8.Function1;

public final class TvPlaylistSortAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TvPlaylistSortAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (i) {
            case 0:
                // Kind 0 expects the model first, the chosen SortOrder second and a MutableState
                // third.
                result = TvChannelScreenKt$TvPlaylistPanel$1$1$2$4.onSortOrderSelected((PlaylistDetailViewModel) first, (SortOrder) second, (MutableState) third);
                break;
            case 1:
                // Kind 1 reverses the first two roles: second is the Context and first is the
                // AppConfig.Config. Callers must therefore build this kind with the config before
                // the context.
                result = TvShellKt$TvMorePanel$6$8.handleConfigLink((Context) second, (AppConfig.Config) first, (MutableState) third);
                break;
            default:
                // Every other kind expects a Context, then a Config, then a Function1, in field
                // order.
                result = TvShellKt.dismissTelegramForever((Context) first, (AppConfig.Config) second, (Function1) third);
                break;
        }
        return result;
    }
}
