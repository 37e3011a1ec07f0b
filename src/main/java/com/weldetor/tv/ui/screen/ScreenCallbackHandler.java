/*
 * Holds one stored object and, on invoke, passes it with the argument to one of three screen
 * functions. Kind 0 opens a playlist detail, kind 1 applies tournament chip semantics, and any
 * other kind sets the search query.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.core.model.NetworkPlaylist;
import com.weldetor.tv.ui.viewnodel.SearchViewModel;

import l8.Function1;
import M3.t_2;
import R0.u_2;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenCallbackHandler implements Function1 {
    public final int kind;
    /**
     * Its type depends on kind: t_2 for 0, String for 1 and SearchViewModel otherwise.
     */
    public final Object payload;

    public ScreenCallbackHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return CategroyScreenKt.openPlaylistDetail((t_2) payload, (NetworkPlaylist) p);
            case 1:
                return LiveScreenKt.applyTournamentChipSemantics((String) payload, (u_2) p);
            default:
                return SearchScreenKt.setQueryFromInput((SearchViewModel) payload, (String) p);
        }
    }
}
