/*
 * Captures the arguments for one item row and replays them when called with a composer and an
 * integer. Variant 0 renders a followed team and any other variant renders a league item. Both
 * calls receive the same size, action, two modifiers and the two integers captured at
 * construction, so only the cast of the item differs.
 */
package com.weldetor.tv.following;

import com.weldetor.tv.auth.data.FollowedTeam;
import com.weldetor.tv.leagues.LeagueItem;
import com.weldetor.tv.leagues.LeaguesHubScreenKt;

// Item callback shared by the followed-team and league item rows.
public final class FollowedItemLambda implements l8.e_2 {
    public final int variant;
    public final Object item;
    public final float size;
    public final l8.a_2 action;
    public final l0.q outerModifier;
    public final l0.q innerModifier;
    public final int changed;
    public final int defaults;

    public FollowedItemLambda(Object item, float size, l8.a_2 action, l0.q outerModifier, l0.q innerModifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.item = item;
        this.size = size;
        this.action = action;
        this.outerModifier = outerModifier;
        this.innerModifier = innerModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int current = this.variant;
        Z.m_2 composer = (Z.m_2) p1;
        // The second argument arrives boxed as a Number and is unboxed before dispatch for both
        // variants.
        int intValue = ((Number) p2).intValue();
        switch (current) {
            case 0:
                // The item must be a FollowedTeam in this branch; a LeagueItem stored with variant
                // 0 throws ClassCastException here.
                return FollowingScreenKt.followedTeamItemContent((FollowedTeam) this.item, this.size, this.action, this.outerModifier, this.innerModifier, this.changed, this.defaults, composer, intValue);
            default:
                return LeaguesHubScreenKt.leagueItemContent((LeagueItem) this.item, this.size, this.action, this.outerModifier, this.innerModifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
