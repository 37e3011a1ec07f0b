/*
 * A no-argument callback that captures a playlist detail model and a network playlist. On invoke
 * it forwards both to a TvChannelScreenKt helper picked by kind: 0 refreshes the playlist and any
 * other value loads it. The helper's return value is passed back unchanged.
 */
package com.weldetor.tv.ui.tv;

import com.weldetor.tv.core.model.NetworkPlaylist;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function0;

public final class PlaylistDetailAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final NetworkPlaylist playlist;
    public final PlaylistDetailViewModel model;

    public PlaylistDetailAction(PlaylistDetailViewModel playlistDetailViewModel, NetworkPlaylist networkPlaylist, int kind) {
        this.kind = kind;
        this.model = playlistDetailViewModel;
        this.playlist = networkPlaylist;
    }

    @Override
    public final Object invoke() {
        NetworkPlaylist networkPlaylist = this.playlist;
        PlaylistDetailViewModel playlistDetailViewModel = this.model;
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt.refreshPlaylist(playlistDetailViewModel, networkPlaylist);
            // Every kind other than 0, not only 1, ends up in loadPlaylist.
            default:
                return TvChannelScreenKt.loadPlaylist(playlistDetailViewModel, networkPlaylist);
        }
    }
}
