/*
 * Carries two untyped values and an int into a one-argument function with three targets. Variant 0
 * unboxes its argument as an Integer for openSeasonTable. Variant 1 casts it to u_2 for
 * DetailSheetsKt.addMatchesItems. Other variants treat it as a List for SetLeagueNotif.
 */
package com.weldetor.tv.leagues;

import D.u_2;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;

import java.util.List;

// Lambda with several bodies; variant selects which one runs.
public final class LeagueSheetLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * first is always a ViewModel here, so only variants 0 and 2 can cast it; variant 1 comes from
     * the list constructor below.
     */
    public LeagueSheetLambda(ViewModel viewModel, int number, Object second, int variant) {
        this.variant = variant;
        this.first = viewModel;
        this.number = number;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                // Only this branch unboxes the argument; the others cast it to u_2 or List.
                int intValue = ((Integer) arg).intValue();
                int number = this.number;
                return LeagueDetailScreenKt$LeagueDetailScreen$4$4.openSeasonTable((LeagueExtrasViewModel) this.first, number, intValue, (Z.b0_2) this.second);
            case 1:
                return DetailSheetsKt.addMatchesItems((List) this.first, (List) this.second, this.number, (u_2) arg);
            default:
                List list = (List) arg;
                return LeagueDetailScreenKt.SetLeagueNotif((StandingsViewModel) this.first, this.number, (LeagueSport) this.second, list);
        }
    }

    /**
     * Sets variant 1 and stores the two lists, which invoke passes on in this same order after
     * number.
     */
    public LeagueSheetLambda(int number, List first, List second) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
