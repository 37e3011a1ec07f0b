/*
 * Pairs a PlaylistDetailViewModel with a fixed string and passes both to one of three text
 * handlers when called with no arguments. Kinds 0 and 1 call onTextAction on two different screen
 * helper classes, and every other kind calls onTextConfirm.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function0;

// Lambda holder: kind selects which body invoke runs.
public final class PlaylistDetailStringProvider implements Function0 {
    public final int kind;
    public final PlaylistDetailViewModel model;
    /**
     * Stored once, so every invoke passes this same value; a different string needs a new
     * instance.
     */
    public final String text;

    public PlaylistDetailStringProvider(PlaylistDetailViewModel model, String text, int kind) {
        this.kind = kind;
        this.model = model;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$4$3.onTextAction(model, text);
            case 1:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.onTextAction(model, text);
            default:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.onTextConfirm(model, text);
        }
    }
}
