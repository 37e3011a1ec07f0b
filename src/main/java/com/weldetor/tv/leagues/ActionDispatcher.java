/*
 * Wraps one b0_2 value with an integer variant and, when invoked with no arguments, hands that
 * value to one of thirty static handlers in the detail-sheet, league-detail and leagues-hub code,
 * returning whatever that handler returns. The variant is set once in the constructor, so a given
 * instance calls the same handler every time it is invoked.
 */
package com.weldetor.tv.leagues;

import Z.b0_2;
import l8.a_2;

public final class ActionDispatcher implements a_2 {
    // Selects which action this lambda forwards to.
    public final int switching_field;
    /**
     * The only value given to the chosen handler, whatever the variant is; it is not checked for
     * null before being passed on.
     */
    public final b0_2 onTabSelected;

    /**
     * No range check is made on variant. Any value outside 0 to 28, negatives included, falls
     * through to the default branch rather than failing.
     */
    public ActionDispatcher(int variant, b0_2 state) {
        this.switching_field = variant;
        this.onTabSelected = state;
    }

    @Override
    public final Object invoke() {
        // Each case passes the same held value to a different static target, so the
        // number-to-target mapping is what callers depend on. Renumbering or reordering cases
        // silently changes what an existing instance does. Example: variant 7 calls selectSquadTab
        // on the team detail sheet, while variant 13 calls a different selectSquadTab on the team
        // profile sheet.
        switch (this.switching_field) {
            case 0:
                return DetailSheetsKt$NotificationSheet$1.toggleNotificationEnabled(this.onTabSelected);
            case 1:
                return DetailSheetsKt$PlayerDetailSheet$3.enableNotifSheet(this.onTabSelected);
            case 2:
                return DetailSheetsKt$PlayerDetailSheet$3$1$2$1$1.selectStatsTab(this.onTabSelected);
            case 3:
                return DetailSheetsKt$PlayerDetailSheet$3$1$2$1$2.selectCareerTab(this.onTabSelected);
            case 4:
                return DetailSheetsKt$PlayerDetailSheet$3$1$2$1$3.selectTrophiesTab(this.onTabSelected);
            case 5:
                return DetailSheetsKt$PlayerDetailSheet$3$1$2$1$4.selectInjuriesTab(this.onTabSelected);
            case 6:
                return DetailSheetsKt$TeamDetailSheet$4.selectOverviewTab(this.onTabSelected);
            case 7:
                return DetailSheetsKt$TeamDetailSheet$4.selectSquadTab(this.onTabSelected);
            case 8:
                return DetailSheetsKt$TeamProfileSheet$4.requestSignIn(this.onTabSelected);
            case 9:
                return DetailSheetsKt$TeamProfileSheet$4.showFifaRanking(this.onTabSelected);
            case 10:
                return DetailSheetsKt$TeamProfileSheet$4$1$3$1$1.selectOverviewTab(this.onTabSelected);
            case 11:
                return DetailSheetsKt$TeamProfileSheet$4$1$3$1$2.selectMatchesTab(this.onTabSelected);
            case 12:
                return DetailSheetsKt$TeamProfileSheet$4$1$3$1$3.selectTrophiesTab(this.onTabSelected);
            case 13:
                return DetailSheetsKt$TeamProfileSheet$4$1$3$1$4.selectSquadTab(this.onTabSelected);
            case 14:
                // Cases 14 and 15 reach the same class through two different methods, so these two
                // numbers are not interchangeable.
                return LeagueDetailScreenKt$LeagueDetailScreen$10$2.clearTabSelection(this.onTabSelected);
            case 15:
                return LeagueDetailScreenKt$LeagueDetailScreen$10$2.clearTabSelectionAlt(this.onTabSelected);
            case 16:
                return LeagueDetailScreenKt$LeagueDetailScreen$4$4.showTableTab(this.onTabSelected);
            case 17:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$2.enableEditMode(this.onTabSelected);
            case 18:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$7.toggleCricketExpanded(this.onTabSelected);
            case 19:
                return DetailSheetsKt.invokeTeamProfileTabs(this.onTabSelected);
            case 20:
                return DetailSheetsKt.invokeTeamProfileHeader(this.onTabSelected);
            case 21:
                return DetailSheetsKt.invokeTeamProfileSection(this.onTabSelected);
            case 22:
                return DetailSheetsKt.invokePlayerDetailHeader(this.onTabSelected);
            case 23:
                return DetailSheetsKt.invokePlayerDetailBlock(this.onTabSelected);
            case 24:
                return LeagueDetailScreenKt.MarkFollowed(this.onTabSelected);
            case 25:
                return LeagueDetailScreenKt.ClearPlayerState(this.onTabSelected);
            case 26:
                return LeagueDetailScreenKt.ClearSelectedTeam(this.onTabSelected);
            case 27:
                return LeagueDetailScreenKt.ClearSelectedPlayer(this.onTabSelected);
            case 28:
                return LeagueDetailScreenKt.ClearNotifFlag(this.onTabSelected);
            // Covers 29 and every unlisted value; for example, 42 and -1 both end up calling
            // onDoneEditing.
            default:
                return LeaguesHubScreenKt.onDoneEditing(this.onTabSelected);
        }
    }
}
