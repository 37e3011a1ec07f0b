/*
 * Captures the values for either a search-result row or a drawer row and forwards them with a
 * composer and an integer when invoked. Variants 0 and 1 render a player or team result and pass
 * the stored extra as a second action. Variant 2 hands a Context, the flag, the extra as text and
 * the action to the drawer content. Subject and extra are untyped so that one class can carry both
 * shapes, and each branch casts them back.
 */
package com.weldetor.tv.following;

import android.content.Context;

import com.weldetor.tv.auth.data.SearchPlayer;
import com.weldetor.tv.auth.data.SearchTeam;
import com.weldetor.tv.util.DrawerUtilKt;

// Item callback for search results; "extra" holds a second action or a text depending on variant.
public final class SearchItemLambda implements l8.e_2 {
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final Object extra;
    public final l8.a_2 action;
    public final int changed;

    /**
     * Sets variant 2 every time, so invoke reads subject as a Context and extra as a String.
     */
    public SearchItemLambda(Context context, boolean flag, String text, l8.a_2 action, int changed) {
        this.variant = 2;
        this.subject = context;
        this.flag = flag;
        this.extra = text;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Z.m_2 composer = (Z.m_2) p1;
                int intValue = ((Number) p2).intValue();
                l8.a_2 playerExtra = (l8.a_2) this.extra;
                return FollowingScreenKt.searchPlayerItemContent((SearchPlayer) this.subject, this.flag, this.action, playerExtra, this.changed, composer, intValue);
            case 1:
                Z.m_2 composer2 = (Z.m_2) p1;
                int intValue2 = ((Number) p2).intValue();
                l8.a_2 teamExtra = (l8.a_2) this.extra;
                return FollowingScreenKt.searchTeamItemContent((SearchTeam) this.subject, this.flag, this.action, teamExtra, this.changed, composer2, intValue2);
            default:
                Z.m_2 composer3 = (Z.m_2) p1;
                int intValue3 = ((Number) p2).intValue();
                l8.a_2 drawerAction = this.action;
                return DrawerUtilKt.drawerContextContent((Context) this.subject, this.flag, (String) this.extra, drawerAction, this.changed, composer3, intValue3);
        }
    }

    /**
     * Serves variants 0 and 1. Here the subject must be a SearchPlayer or a SearchTeam that
     * matches the variant, and extraAction is stored in the extra field.
     */
    public SearchItemLambda(Object subject, boolean flag, l8.a_2 action, l8.a_2 extraAction, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.flag = flag;
        this.action = action;
        this.extra = extraAction;
        this.changed = changed;
    }
}
