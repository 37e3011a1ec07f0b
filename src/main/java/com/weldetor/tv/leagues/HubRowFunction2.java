/*
 * Composable content lambda that renders one text-and-index item through one of five renderers,
 * spread over the detail sheets, league detail screen, league tabs and leagues hub, chosen by
 * mode.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class HubRowFunction2 implements Function2 {
    public final int mode;
    public final String text;
    public final int index;

    public HubRowFunction2(String text, int index, int mode) {
        this.mode = mode;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts run before the switch, so a wrong composer or changed argument throws whatever
        // the mode is.
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                return DetailSheetsKt.renderMatchesSectionHeader(this.text, this.index, composer, changed);
            case 1:
                return DetailSheetsKt.renderSectionTitle(this.text, this.index, composer, changed);
            case 2:
                return LeagueDetailScreenKt.EmptyStateContent(this.text, this.index, composer, changed);
            case 3:
                return LeagueTabsContentKt.tabMessage(this.text, this.index, composer, changed);
            // Modes outside 0 to 3, including negative ones, render the hub section header.
            default:
                return LeaguesHubScreenKt.sectionHeader(this.text, this.index, composer, changed);
        }
    }
}
