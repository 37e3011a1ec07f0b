/*
 * Stateless single-argument function whose variant picks a key extractor. Variants 0 and 1 key
 * player and team search results, 2 and 3 key followed teams and players, and 4 to 6 produce sort
 * keys from map entries for sport grouping. The argument is cast to the type that the chosen
 * variant expects.
 */
package com.weldetor.tv.following;

import com.weldetor.tv.auth.data.FollowedPlayer;
import com.weldetor.tv.auth.data.FollowedTeam;
import com.weldetor.tv.auth.data.SearchPlayer;
import com.weldetor.tv.auth.data.SearchTeam;

import java.util.Map;

// Single-argument mapper; variant selects the key or sort function applied.
public final class FollowingMapperLambda implements l8.c_2 {
    public final int variant;

    public FollowingMapperLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any variant above 5 reaches the default sport sort key, so 6 and every larger value
        // behave the same.
        switch (this.variant) {
            case 0:
                return FollowingScreenKt$FollowSearchSheet$1.playerKey((SearchPlayer) p1);
            case 1:
                return FollowingScreenKt$FollowSearchSheet$1.teamKey((SearchTeam) p1);
            case 2:
                return FollowingScreenKt.teamKey((FollowedTeam) p1);
            case 3:
                return FollowingScreenKt.followingContentPlayerKey((FollowedPlayer) p1);
            case 4:
                return FollowingScreenKt.sportOtherLastKey((Map.Entry) p1);
            case 5:
                return FollowingScreenKt.sportCountSortKey((Map.Entry) p1);
            default:
                return FollowingScreenKt.sportSortKey((Map.Entry) p1);
        }
    }
}
