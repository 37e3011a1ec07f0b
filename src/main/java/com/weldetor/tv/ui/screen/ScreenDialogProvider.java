/*
 * Wraps four screen actions as no-argument callbacks, each built by its own constructor that fixes
 * kind. Kind 0 plays a channel from the category screen, 1 starts the maintenance check, 2 plays a
 * channel from the playlist detail screen, and 3 moves the support gate to the next ad or link.
 * The constructors store their arguments in shared untyped fields whose meaning depends on kind,
 * and invoke casts them back before delegating. Only the constructors set kind, so each branch's
 * casts match the types its constructor received.
 */
package com.weldetor.tv.ui.screen;

import B8.e_2;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;
import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.core.model.M3uChannel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import f.i_2;
import l8.Function0;
import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenDialogProvider implements Function0 {
    public final int kind;
    public final Object subject;
    public final b0_2 state;
    /**
     * Despite its name, this field holds a Context for kinds 0, 2 and 3, and a Function0 only for
     * kind 1.
     */
    public final Object callback;
    /**
     * Holds the Function1 for kind 0, a b0_2 for kind 1, the view model for kind 2 and the
     * AppConfig.Config for kind 3.
     */
    public final Object extra;

    /**
     * For kind 0, state is passed as the last argument of onPlayChannel.
     */
    public ScreenDialogProvider(ChannelWithLinks subject, Context callback, Function1 extra, b0_2 state) {
        this.kind = 0;
        this.subject = subject;
        this.callback = callback;
        this.extra = extra;
        this.state = state;
    }

    public ScreenDialogProvider(e_2 subject, b0_2 state, Function0 callback, b0_2 extra) {
        this.kind = 1;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
    }

    public ScreenDialogProvider(Context callback, M3uChannel subject, PlaylistDetailViewModel extra, b0_2 state) {
        this.kind = 2;
        this.callback = callback;
        this.subject = subject;
        this.extra = extra;
        this.state = state;
    }

    public ScreenDialogProvider(Context callback, i_2 subject, b0_2 state, AppConfig.Config extra) {
        this.kind = 3;
        this.callback = callback;
        this.subject = subject;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return CategroyScreenKt.onPlayChannel((ChannelWithLinks) subject, (Context) callback, (Function1) extra, state);
            case 1:
                // Only this branch passes two separate b0_2 holders, state and extra; the others
                // pass state alone.
                return MaintenanceScreenKt.startMaintenanceCheck((e_2) subject, state, (Function0) callback, (b0_2) extra);
            case 2:
                PlaylistDetailViewModel model = (PlaylistDetailViewModel) extra;
                M3uChannel channel = (M3uChannel) subject;
                return PlaylistDetailScreenKt.playChannel((Context) callback, channel, model, state);
            default:
                AppConfig.Config config = (AppConfig.Config) extra;
                Context context = (Context) callback;
                // Default branch, reached only through the kind 3 constructor.
                return SupportGateScreenKt.nextAdOrLink(context, (i_2) subject, state, config);
        }
    }
}
