/*
 * A stateless key function for indexed lazy items. It unboxes the index and passes it, with the
 * item, to playlistKey when kind is 0 or to categoryKey otherwise. The item must therefore be a
 * NetworkPlaylist or a CategoryEntity to match the kind.
 */
package com.weldetor.tv.ui.tv;

import com.weldetor.tv.core.database.entity.CategoryEntity;
import com.weldetor.tv.core.model.NetworkPlaylist;

import l8.Function2;

public final class TvIndexedAction implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;

    public TvIndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object indexArg, Object itemArg) {
        int index = (Integer) indexArg;
        switch (this.kind) {
            case 0:
                return TvChannelScreenKt.playlistKey(index, (NetworkPlaylist) itemArg);
            default:
                return TvChannelScreenKt.categoryKey(index, (CategoryEntity) itemArg);
        }
    }
}
