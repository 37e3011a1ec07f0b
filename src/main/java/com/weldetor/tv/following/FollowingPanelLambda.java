/*
 * Captures a modifier, an offset, two callbacks, a spacing and two state holders for a list
 * builder, and forwards them together with the builder scope when invoked. The constructor that is
 * used sets the variant. The one taking a two-argument callback yields variant 0, which builds the
 * following panel. The one taking a single-argument callback yields variant 1, which builds the
 * leagues hub.
 */
package com.weldetor.tv.following;

import Z.b0_2;

import com.weldetor.tv.leagues.LeaguesHubScreenKt;

// Builder callback shared by the following panel (variant 0) and the leagues hub (variant 1).
public final class FollowingPanelLambda implements l8.c_2 {
    public final int variant;
    public final j0.p_2 modifier;
    public final float offset;
    public final l8.c_2 onItem;
    /**
     * Holds whichever callback kind the constructor received; invoke casts it back to l8.e_2 for
     * variant 0 and to l8.c_2 for variant 1.
     */
    public final Y7.e_2 callback;
    public final float spacing;
    public final b0_2 firstState;
    public final b0_2 secondState;

    public FollowingPanelLambda(j0.p_2 modifier, float offset, l8.c_2 onItem, l8.c_2 callback, float spacing, b0_2 firstState, b0_2 secondState) {
        this.variant = 1;
        this.modifier = modifier;
        this.offset = offset;
        this.onItem = onItem;
        this.callback = callback;
        this.spacing = spacing;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    public FollowingPanelLambda(j0.p_2 modifier, float offset, l8.e_2 callback, l8.c_2 onItem, float spacing, b0_2 firstState, b0_2 secondState) {
        this.variant = 0;
        this.modifier = modifier;
        this.offset = offset;
        this.callback = callback;
        this.onItem = onItem;
        this.spacing = spacing;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                D.u_2 panelScope = (D.u_2) p1;
                float panelSpacing = this.spacing;
                b0_2 panelState = this.firstState;
                // The panel call takes the two-argument callback before the item handler, while
                // the hub call takes the item handler first, matching each function's parameter
                // order.
                return FollowingScreenKt.followingPanelItems(this.modifier, this.offset, (l8.e_2) this.callback, this.onItem, panelSpacing, panelState, this.secondState, panelScope);
            default:
                D.u_2 hubScope = (D.u_2) p1;
                float hubSpacing = this.spacing;
                b0_2 hubState = this.firstState;
                return LeaguesHubScreenKt.leaguesHubPanelItems(this.modifier, this.offset, this.onItem, (l8.c_2) this.callback, hubSpacing, hubState, this.secondState, hubScope);
        }
    }
}
