/*
 * Composable content lambda with two variants, selected by constructor. Mode 0 renders a team
 * overview from a standing row, a team profile payload and two lists, and mode 1 renders a
 * tournament icon chip from two strings, a click callback and a t_2 value. The Object fields are
 * shared across variants, so extra holds a List or a Function0 and rows holds a List or a t_2.
 * Invoke casts them back per mode and passes Compose's Composer and changed bitmask last.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import com.weldetor.tv.ui.component.TournamentIconRowKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q0.t_2;

public final class StandingRowFunction2 implements Function2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final boolean highlighted;
    public final Object extra;
    public final Object rows;
    public final int index;
    public final int start;
    public final int end;

    /**
     * Team overview constructor; it fixes mode at 0.
     */
    public StandingRowFunction2(StandingRow standingRow, TeamProfilePayload teamProfilePayload, boolean highlighted, List extra, List rows, int index, int start, int end) {
        this.mode = 0;
        this.primary = standingRow;
        this.secondary = teamProfilePayload;
        this.highlighted = highlighted;
        this.extra = extra;
        this.rows = rows;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    /**
     * Tournament chip constructor; it fixes mode at 1 and stores onClick in extra and the t_2
     * value in rows.
     */
    public StandingRowFunction2(String primary, String secondary, int index, boolean highlighted, Function0 onClick, t_2 rows, int start, int end) {
        this.mode = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
        this.highlighted = highlighted;
        this.extra = onClick;
        this.rows = rows;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int start = this.start;
                int end = this.end;
                // Here index sits between rows and start, while in mode 1 it follows the two
                // strings.
                return DetailSheetsKt.renderTeamOverview((StandingRow) this.primary, (TeamProfilePayload) this.secondary, this.highlighted, (List) this.extra, (List) this.rows, this.index, start, end, composer, changed);
            }
            // Only the two constructors set mode, so this branch handles mode 1.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int start = this.start;
                int end = this.end;
                return TournamentIconRowKt.invokeTournamentIconChip((String) this.primary, (String) this.secondary, this.index, this.highlighted, (Function0) this.extra, (t_2) this.rows, start, end, composer, changed);
            }
        }
    }
}
