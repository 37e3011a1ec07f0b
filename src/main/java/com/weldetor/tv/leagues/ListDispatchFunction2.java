/*
 * Composable content lambda with eight modes, each pairing a captured item with a callback and an
 * index for a list, row, field or chip renderer in the detail sheets, league detail screen, league
 * tabs or leagues hub. Items and callback are stored as Object and cast per mode: items may be a
 * List, LeagueStandings, String, SeasonEntry, TopLeague or LeagueSport, and callback a Function0,
 * Function1, Function2 or SeasonTeam. The Composer and changed bitmask come from Compose and are
 * passed through.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListDispatchFunction2 implements Function2 {
    /**
     * The runtime type depends on mode; a mismatch with the mode set at construction throws
     * ClassCastException in invoke.
     */
    public final Object items;
    public final Object callback;
    public final int index;
    public final int mode;

    /**
     * Mode is set from the last argument, and the same index goes to whichever renderer the mode
     * selects.
     */
    public ListDispatchFunction2(Object items, Object callback, int index, int mode) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0: {
                Function1 callback = (Function1) this.callback;
                int index = this.index;
                return DetailSheetsKt.TeamSquadList2((List) this.items, callback, index, composer, changed);
            }
            case 1: {
                Function2 callback = (Function2) this.callback;
                int index = this.index;
                return LeagueDetailScreenKt.FootballTableContent((LeagueStandings) this.items, callback, index, composer, changed);
            }
            case 2: {
                // Mode 2 reuses the callback slot for a SeasonTeam and the items slot for a
                // String.
                SeasonTeam seasonTeam = (SeasonTeam) this.callback;
                int index = this.index;
                return LeagueTabsContentKt.seasonTeamRow((String) this.items, seasonTeam, index, composer, changed);
            }
            case 3: {
                Function1 callback = (Function1) this.callback;
                int index = this.index;
                return LeagueTabsContentKt.seasonEntryRow((SeasonEntry) this.items, callback, index, composer, changed);
            }
            case 4: {
                Function0 callback = (Function0) this.callback;
                int index = this.index;
                return LeaguesHubScreenKt.retryColumn((String) this.items, callback, index, composer, changed);
            }
            case 5: {
                Function1 callback = (Function1) this.callback;
                int index = this.index;
                return LeaguesHubScreenKt.searchField((String) this.items, callback, index, composer, changed);
            }
            case 6: {
                Function0 callback = (Function0) this.callback;
                int index = this.index;
                return LeaguesHubScreenKt.topLeagueRow((TopLeague) this.items, callback, index, composer, changed);
            }
            // Mode 7, and any value outside 0 to 6, renders the sport filter chips.
            default: {
                Function1 callback = (Function1) this.callback;
                int index = this.index;
                return LeaguesHubScreenKt.sportFilterChips((LeagueSport) this.items, callback, index, composer, changed);
            }
        }
    }
}
