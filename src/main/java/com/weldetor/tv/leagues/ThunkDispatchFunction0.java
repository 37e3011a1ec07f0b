/*
 * No-argument callback that hands one captured Function0 to one of fourteen click or action
 * handlers across the knockout content, detail sheets, league detail screen, league tabs and
 * leagues hub. The mode fixed at construction picks the handler, and the action is passed to it
 * rather than invoked here.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function0;

public final class ThunkDispatchFunction0 implements Function0 {
    public final int mode;
    public final Function0 action;

    public ThunkDispatchFunction0(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LeagueTabsContentKt$KnockoutContent$3$1$1$1.onShowGroupsClick(this.action);
            case 1:
                return DetailSheetsKt.invokeSheetAction(this.action);
            case 2:
                return DetailSheetsKt.invokeTabPillAction(this.action);
            case 3:
                return LeagueDetailScreenKt.InvokeChipAction(this.action);
            case 4:
                return LeagueDetailScreenKt.InvokeCallback(this.action);
            case 5:
                return LeagueDetailScreenKt.InvokeRowAction(this.action);
            case 6:
                return LeagueTabsContentKt.invokeTabAction(this.action);
            case 7:
                return LeaguesHubScreenKt.onRetryClick(this.action);
            case 8:
                return LeaguesHubScreenKt.onFollowingHeaderClick(this.action);
            case 9:
                return LeaguesHubScreenKt.onTopLeagueClick(this.action);
            case 10:
                return LeaguesHubScreenKt.onChipClick(this.action);
            case 11:
                return LeaguesHubScreenKt.onLeagueRowClick(this.action);
            case 12:
                return LeaguesHubScreenKt.onEditRowClick(this.action);
            // Mode 13, and any value outside 0 to 12, goes to the group header click handler.
            default:
                return LeaguesHubScreenKt.onGroupHeaderClick(this.action);
        }
    }
}
