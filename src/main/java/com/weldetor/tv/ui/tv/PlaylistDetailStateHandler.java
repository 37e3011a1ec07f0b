/*
 * A list-builder callback that captures a playlist detail model and five MutableState holders.
 * When handed a LazyListScope, it passes all of them to buildPlaylistRow to add the rows.
 */
package com.weldetor.tv.ui.tv;

import D.LazyListScope;

import Z.MutableState;

import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function1;

public final class PlaylistDetailStateHandler implements Function1 {
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final PlaylistDetailViewModel model;

    /**
     * The model comes first, then the states. The caller must supply the states in the order
     * buildPlaylistRow expects, because invoke passes them on in that same order.
     */
    public PlaylistDetailStateHandler(PlaylistDetailViewModel playlistDetailViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.model = playlistDetailViewModel;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
    }

    @Override
    public final Object invoke(Object value) {
        LazyListScope lazyListScope = (LazyListScope) value;
        PlaylistDetailViewModel playlistDetailViewModel = this.model;
        MutableState mutableState = this.state1;
        MutableState mutableState2 = this.state3;
        MutableState mutableState3 = this.state4;
        // The states go out in field order, state1 to state5, followed by the scope. Note that the
        // locals mutableState2 and mutableState3 hold state3 and state4, not state2 and state3.
        return TvChannelScreenKt.buildPlaylistRow(playlistDetailViewModel, mutableState, this.state2, mutableState2, mutableState3, this.state5, lazyListScope);
    }
}
