/*
 * Exposes one PlaylistDetailViewModel action as a no-argument callback. kind 0 calls onModelAction
 * on PlaylistDetailScreenKt$PlaylistDetailScreen$4$3, and any other kind calls the same-named
 * method on PlaylistDetailScreenKt$PlaylistDetailScreen$5. Both receive only the stored model.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import l8.Function0;

// Lambda holder: kind selects which body invoke runs.
public final class PlaylistDetailProvider implements Function0 {
    public final int kind;
    public final PlaylistDetailViewModel model;

    public PlaylistDetailProvider(PlaylistDetailViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$4$3.onModelAction(model);
            default:
                return PlaylistDetailScreenKt$PlaylistDetailScreen$5.onModelAction(model);
        }
    }
}
