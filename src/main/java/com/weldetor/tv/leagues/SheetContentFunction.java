/*
 * Wraps a label, two ints and one extra value whose type is set by the constructor used, and on
 * invoke() calls either renderFifaRankingSheet or renderFormDotsCard with them and the caller's
 * two arguments.
 */
package com.weldetor.tv.leagues;

public final class SheetContentFunction implements l8.e_2 {
    public final int kind;
    public final String label;
    public final int seasonId;
    /**
     * Holds an l8.a_2 action for kind 0 or an l0.q for kind 1; each branch casts it back to that
     * type.
     */
    public final Object source;
    public final int stage;

    public SheetContentFunction(int seasonId, int stage, String label, l8.a_2 action) {
        this.kind = 0;
        this.label = label;
        this.seasonId = seasonId;
        this.source = action;
        this.stage = stage;
    }

    public SheetContentFunction(String label, l0.q modifier, int seasonId, int stage) {
        this.kind = 1;
        this.label = label;
        this.source = modifier;
        this.seasonId = seasonId;
        this.stage = stage;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                Z.m_2 composer = (Z.m_2) composerValue;
                int intValue = (Integer) changedValue;
                return DetailSheetsKt.renderFifaRankingSheet(this.label, this.seasonId, (l8.a_2) this.source, this.stage, composer, intValue);
            default:
                Z.m_2 composer2 = (Z.m_2) composerValue;
                int intValue2 = (Integer) changedValue;
                // The argument order differs from the kind 0 call: source comes before seasonId
                // here.
                return LeagueDetailScreenKt.renderFormDotsCard(this.label, (l0.q) this.source, this.seasonId, this.stage, composer2, intValue2);
        }
    }
}
