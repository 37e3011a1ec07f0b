/*
 * Composable content lambda that renders a captured TeamTable with two ints through
 * renderTeamTableCard when mode is 0 and through teamTableCard for any other mode.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TableFunction2 implements Function2 {
    public final int mode;
    public final TeamTable table;
    public final int start;
    public final int end;

    public TableFunction2(TeamTable table, int start, int end, int mode) {
        this.mode = mode;
        this.table = table;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer and changed casts run before the switch, so a wrong argument type throws in
        // both modes.
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0: {
                int start = this.start;
                int end = this.end;
                return DetailSheetsKt.renderTeamTableCard(this.table, start, end, composer, changed);
            }
            default: {
                int start = this.start;
                int end = this.end;
                return DetailSheetsKt.teamTableCard(this.table, start, end, composer, changed);
            }
        }
    }
}
