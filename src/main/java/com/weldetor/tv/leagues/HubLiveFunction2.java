/*
 * Composable content lambda shared by two renderers with the same parameter shape: the hub's group
 * header and the live screen's tournament icon chip. Mode 0 selects the group header and any other
 * mode selects the chip. The captured title, subtitle, count, enabled flag, click callback and
 * style are passed unchanged, followed by the Composer and changed bitmask from Compose.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import com.weldetor.tv.ui.screen.LiveScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HubLiveFunction2 implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final int count;
    public final boolean enabled;
    public final Function0 onClick;
    public final int style;

    public HubLiveFunction2(String title, String subtitle, int count, boolean enabled, Function0 onClick, int style, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Example: new HubLiveFunction2(t, s, 3, true, cb, 0, 1).invoke(c, 0) renders the
        // tournament icon chip, because mode is 1 and only 0 selects the group header.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onClick = this.onClick;
                int style = this.style;
                return LeaguesHubScreenKt.groupHeader(this.title, this.subtitle, this.count, this.enabled, onClick, style, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 onClick = this.onClick;
                int style = this.style;
                return LiveScreenKt.renderTournamentIconChip(this.title, this.subtitle, this.count, this.enabled, onClick, style, composer, changed);
            }
        }
    }
}
