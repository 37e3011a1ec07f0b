/*
 * Stores a kind code with two untyped arguments and, when invoke() runs, casts them to the types
 * that kind expects and forwards them to one of four static handlers, returning whatever that
 * handler returns.
 */
package com.weldetor.tv.leagues;

public final class DeferredClickAction implements l8.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$5.invokeAction((l8.e_2) this.first, (TopLeague) this.second);
            case 1:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$6$1.invokeAction((Z.b0_2) this.first, (String) this.second);
            case 2:
                return LeagueDetailScreenKt.invokeExtrasAction((LeagueExtrasViewModel) this.first, (Z.b0_2) this.second);
            // Every kind other than 0, 1 or 2 lands here, so an unknown code runs selectSeason
            // instead of failing.
            default:
                return LeagueTabsContentKt.selectSeason((l8.c_2) this.first, (SeasonEntry) this.second);
        }
    }
}
