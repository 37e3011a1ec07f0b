/*
 * Bundles three stored objects into a no-argument callback for six unrelated screen actions. These
 * are sort-order selection, the update screen's update click, ad completion in WebAdActivity,
 * category search submission, toggling a favourite from a sheet, and the promo gate's
 * dismiss-and-open-link. The fields are untyped, so invoke casts them by kind. Only the
 * constructors and their callers keep each kind paired with the right argument types.
 */
package com.weldetor.tv.ui.screen;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.core.model.M3uChannel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;
import com.weldetor.tv.ui.viewnodel.SortOrder;

import java.util.ArrayList;

import l8.Function0;
import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenActionProvider implements Function0 {
    public final int kind;
    public final Object context;
    public final Object state;
    public final Object payload;

    /**
     * Fixes kind to 1, so the update-click branch runs: context must be a Context, and both state
     * and payload must be the b0_2 objects that branch expects.
     */
    public ScreenActionProvider(Context context, b0_2 state, b0_2 payload) {
        this.kind = 1;
        this.context = context;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Takes payload before state, unlike the other constructor. kind decides how invoke casts the
     * three objects; for example, kind 3 expects context to be the search text, payload a
     * Function1 and state a b0_2.
     */
    public ScreenActionProvider(Object context, Object payload, Object state, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // For kind 0, context holds the view model and payload the chosen SortOrder; state
                // is the menu-expanded holder passed along.
                b0_2 $sortMenuExpanded = (b0_2) state;
                return PlaylistDetailScreenKt$PlaylistDetailScreen$4$3$1$3.selectSortOrder((PlaylistDetailViewModel) context, (SortOrder) payload, $sortMenuExpanded);
            case 1:
                b0_2 showTelegramDialog = (b0_2) payload;
                return UpdateScreenKt$UpdateScreen$2.onUpdateClick((Context) context, (b0_2) state, showTelegramDialog);
            case 2:
                // Kind 2 uses context as the activity, payload as a String and state as an
                // ArrayList.
                ArrayList announced = (ArrayList) state;
                return WebAdActivity$onCreate$2$1.onAdCompleted((WebAdActivity) context, (String) payload, announced);
            case 3:
                return CategroyScreenKt.submitSearchText((String) context, (Function1) payload, (b0_2) state);
            case 4:
                M3uChannel video = (M3uChannel) payload;
                return PlaylistDetailScreenKt.toggleFavouriteFromSheet((PlaylistDetailViewModel) context, video, (b0_2) state);
            default:
                // Any kind outside 0 to 4 lands here, so context must be an AppConfig.Config,
                // payload a Function0 and state a Context.
                return PromoGateScreenKt.dismissAndOpenLink((AppConfig.Config) context, (Function0) payload, (Context) state);
        }
    }
}
