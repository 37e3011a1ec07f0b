/*
 * Lets one class stand in for thirteen screen-level composable lambdas. It captures three objects
 * and an int, and when Compose calls invoke with a Composer and an int, the id chosen at
 * construction selects which screen function receives them. Each branch casts the captured objects
 * to the types its function needs, so the constructor arguments must match the branch the id
 * selects or invoke throws ClassCastException. The captured int is always passed just before the
 * Composer.
 */
package com.weldetor.tv;

import com.weldetor.tv.component.DialogKt;
import com.weldetor.tv.following.FollowingScreenKt;
import com.weldetor.tv.leagues.LeagueDetailScreenKt;
import com.weldetor.tv.leagues.LeaguesHubScreenKt;
import com.weldetor.tv.leagues.StandingRow;
import com.weldetor.tv.scorecenter.ScoreCenterActivityKt;
import com.weldetor.tv.scorecenter.ScoreCenterUiState;
import com.weldetor.tv.tvmode.TvModeScreenKt;
import com.weldetor.tv.ui.screen.CategroyScreenKt;
import com.weldetor.tv.ui.screen.LiveScreenKt;

import V7.k;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.y_2;

import y0.f_2;

/** Composable lambda holding three captured values, forwarding to the screen function selected by {@code id}. */
public final class ScreenLambdaDispatcher implements Function2 {
    /**
     * The field names give no clue to content: which of first, third and last holds a list, a
     * callback or a string depends on the branch.
     */
    public final Object first;
    public final int id;
    public final int second;
    public final Object third;
    public final Object last;

    /**
     * Parameter order (first, third, last, second, id) differs from the second constructor, which
     * takes last before third.
     */
    public ScreenLambdaDispatcher(Object first, Object third, Object last, int second, int fieldId) {
        this.id = fieldId;
        this.first = first;
        this.third = third;
        this.last = last;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        // Branches do not use third and last in fixed positions. Case 1, for example, passes last
        // before third, so the field names do not reflect argument order.
        switch (this.id) {
            case 0:
                return GlassmorphicBottomBarKt.showBottomNavigation((k) this.first, (Integer) this.third, (Function1) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 1:
                return DialogKt.rerunBlockedAppsDialog((List) this.first, (Function1) this.last, (Function0) this.third, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 2:
                return FollowingScreenKt.benefitRowContent((f_2) this.first, (String) this.third, (String) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 3:
                return FollowingScreenKt.draggableTeamListContent((List) this.first, (Function2) this.third, (Function1) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 4:
                return LeagueDetailScreenKt.FootballRowContent((StandingRow) this.first, (y_2) this.third, (Function0) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 5:
                return LeaguesHubScreenKt.draggableLeagueList((List) this.first, (Function1) this.last, (Function1) this.third, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 6:
                return ScoreCenterActivityKt.teamLineEntry((String) this.first, (String) this.last, (Integer) this.third, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 7:
                return ScoreCenterActivityKt.footballListEntry((List) this.first, (Set) this.third, (Function1) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 8:
                return ScoreCenterActivityKt.scoreCenterScreenEntry((String) this.first, (ScoreCenterUiState) this.third, (Function0) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 9:
                return ScoreCenterActivityKt.leagueHeaderEntry((String) this.first, (String) this.third, (String) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 10:
                return TvModeScreenKt.labeledActionButton((f_2) this.first, (String) this.third, (Function0) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            case 11:
                return CategroyScreenKt.renderChannelSearchBar((String) this.first, (Function1) this.last, (Function0) this.third, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
            // Any id other than 0 to 11 lands here.
            default:
                return LiveScreenKt.renderTournamentIconRow((List) this.first, (String) this.third, (Function1) this.last, this.second, (Composer) composerArg, ((Integer) intArg).intValue());
        }
    }

    /**
     * Sets the same fields as the first constructor, but third and last are swapped in the
     * parameter list. The boolean is never read; its only effect is to make the signature differ.
     * Example: new ScreenLambdaDispatcher(a, b, c, 0, 1) stores b in third, while the six-argument
     * form with the same first five arguments stores b in last.
     */
    public ScreenLambdaDispatcher(Object first, Object last, Object third, int second, int fieldId, boolean alsoSetArg) {
        this.id = fieldId;
        this.first = first;
        this.last = last;
        this.third = third;
        this.second = second;
    }
}
