/*
 * No-argument actions for the playlist panel, all bound to one PlaylistDetailViewModel. Kind 0
 * clears the search query, 1 clears the group, 2 selects the favourite group and 3 selects the
 * recent group. Every other value goes to onPlaylistDetailAction. Each helper takes only the
 * model, so no other state is captured.
 */
package com.weldetor.tv.ui.tv;

import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function0;

public final class TvPlaylistPanelAction implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final PlaylistDetailViewModel model;

    public TvPlaylistPanelAction(PlaylistDetailViewModel playlistDetailViewModel, int kind) {
        this.kind = kind;
        this.model = playlistDetailViewModel;
    }

    @Override
    public final Object invoke() {
        PlaylistDetailViewModel playlistDetailViewModel = this.model;
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt$TvPlaylistPanel$1$6.clearSearchQuery(playlistDetailViewModel);
            case 1:
                return TvChannelScreenKt$TvPlaylistPanel$1$8$1$1.clearGroup(playlistDetailViewModel);
            case 2:
                return TvChannelScreenKt$TvPlaylistPanel$1$8$1$2.selectFavouriteGroup(playlistDetailViewModel);
            case 3:
                return TvChannelScreenKt$TvPlaylistPanel$1$8$1$3.selectRecentGroup(playlistDetailViewModel);
            default:
                return TvChannelScreenKt.onPlaylistDetailAction(playlistDetailViewModel);
        }
    }
}
