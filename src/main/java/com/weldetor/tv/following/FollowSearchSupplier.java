/*
 * Holds one handler and, when invoked with no arguments, passes it to the team-mode, player-mode
 * or query-clearing function that the variant names.
 */
package com.weldetor.tv.following;

// Zero-argument action for the search sheet; variant selects which action runs with the handler.
public final class FollowSearchSupplier implements l8.a_2 {
    public final int variant;
    public final l8.c_2 handler;

    public FollowSearchSupplier(l8.c_2 handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 or 1 falls through to the clear-query call, so an out-of-range
        // value still runs that action.
        switch (this.variant) {
            case 0:
                return FollowingScreenKt$FollowSearchSheet$1.selectTeamsMode(this.handler);
            case 1:
                return FollowingScreenKt$FollowSearchSheet$1.selectPlayersMode(this.handler);
            default:
                return FollowingScreenKt$FollowSearchSheet$1.clearQuery(this.handler);
        }
    }
}
