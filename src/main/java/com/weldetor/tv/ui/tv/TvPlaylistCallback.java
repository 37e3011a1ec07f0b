/*
 * A one-argument callback whose captured value changes type with kind. For kind 0 the value is a
 * NavHostController, and the argument is a NetworkPlaylist passed to onPlaylistSelected. For any
 * other kind the value is a PlaylistDetailViewModel, which receives the argument as a search query
 * string.
 */
package com.weldetor.tv.ui.tv;

import M3.NavHostController;

import com.weldetor.tv.core.model.NetworkPlaylist;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function1;

public final class TvPlaylistCallback implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Object value;

    public TvPlaylistCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        Object value = this.value;
        switch (i) {
            case 0:
                return TvShellKt$TvMainLayout$6$1$2$3$1$3.onPlaylistSelected((NavHostController) value, (NetworkPlaylist) argument);
            default:
                return TvChannelScreenKt.onSearchQueryChanged((PlaylistDetailViewModel) value, (String) argument);
        }
    }
}
