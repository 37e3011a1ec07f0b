/*
 * Feeds the playlist detail screen's list or grid builder with the stored channels, selection set
 * and three callbacks. invoke receives the builder scope as its only argument. kind 0 casts it to
 * u_2 and calls populatePlaylistList; any other kind casts it to v_2 and calls
 * populatePlaylistGrid, so the scope type must match the kind.
 */
package com.weldetor.tv.ui.screen;

import D.u_2;
import E.v_2;
import l8.Function1;

import java.util.List;
import java.util.Set;

// Lambda holder: kind selects which body invoke runs.
public final class PlaylistDetailHandler implements Function1 {
    public final int kind;
    /**
     * Stored by reference, like the set and callbacks, so the same objects reach whichever builder
     * runs.
     */
    public final List channels;
    public final Set selected;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function1 onDismiss;

    public PlaylistDetailHandler(List channels, Set selected, Function1 onSelect, Function1 onLongPress, Function1 onDismiss, int kind) {
        this.kind = kind;
        this.channels = channels;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                u_2 it = (u_2) p;
                return PlaylistDetailScreenKt.populatePlaylistList(channels, selected, onSelect, onLongPress, onDismiss, it);
            default:
                v_2 it2 = (v_2) p;
                return PlaylistDetailScreenKt.populatePlaylistGrid(channels, selected, onSelect, onLongPress, onDismiss, it2);
        }
    }
}
