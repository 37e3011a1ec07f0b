/*
 * Gives every team grid index a null content type, so all team cells share one type.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedTeam

internal class TeamContentTypeLambda(private val items: List<FollowedTeam>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The result is discarded, but the lookup still throws for an out-of-range index.
        items.get(index)
        return null
    }
}
