/*
 * Packs a source, an item collection and two handlers into one single-argument callback for a list
 * builder, and forwards them when the builder calls it with its scope. The variant is fixed at
 * construction and decides how the untyped source and items are cast and which search-sheet or
 * following-screen list function receives them. The scope argument is cast to a type that also
 * depends on the variant.
 */
package com.weldetor.tv.following;

import java.util.Collection;
import java.util.List;
import java.util.Set;

// List builder callback; "source" and "items" are cast according to variant.
public final class FollowSearchFilterLambda implements l8.c_2 {
    public final int variant;
    public final Object source;
    public final Collection items;
    public final l8.c_2 firstHandler;
    public final l8.c_2 secondHandler;

    public FollowSearchFilterLambda(Object source, Collection items, l8.c_2 firstHandler, l8.c_2 secondHandler, int variant) {
        this.variant = variant;
        this.source = source;
        this.items = items;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        // Variants 0 and 1 expect a D.u_2 scope, and every other value expects an F.t_2 scope, so
        // passing the wrong scope kind throws ClassCastException.
        switch (this.variant) {
            case 0:
                D.u_2 teamScope = (D.u_2) p1;
                Set selected = (Set) this.items;
                return FollowingScreenKt$FollowSearchSheet$1.teamList((SearchState) this.source, selected, this.firstHandler, this.secondHandler, teamScope);
            case 1:
                D.u_2 playerScope = (D.u_2) p1;
                return FollowingScreenKt$FollowSearchSheet$1.playerList((List) this.source, (Set) this.items, this.firstHandler, this.secondHandler, playerScope);
            default:
                F.t_2 listScope = (F.t_2) p1;
                return FollowingScreenKt.followedListItems((List) this.source, (List) this.items, this.firstHandler, this.secondHandler, listScope);
        }
    }
}
