/*
 * Forwards a string argument, together with the stored view model, to one of four text handlers.
 * Kinds 0 and 1 use the input and submit handlers on one screen helper. Kind 2 and any other value
 * use the same pair on a nested helper.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class PlaylistDetailTextHandler implements Function1 {
    public final int kind;
    public final PlaylistDetailViewModel model;

    public PlaylistDetailTextHandler(PlaylistDetailViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The cast runs inside each branch; an argument that is not a String throws
                // ClassCastException, while null passes through to the handler.
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.onTextInput(model, (String) p);
            case 1:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.onTextSubmit(model, (String) p);
            case 2:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5$1$9.onTextInput(model, (String) p);
            default:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5$1$9.onTextSubmit(model, (String) p);
        }
    }
}
