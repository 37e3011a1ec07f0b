/*
 * Gives every player grid index a null content type, so all player cells share one type.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedPlayer

internal class PlayerContentTypeLambda(private val items: List<FollowedPlayer>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The result is discarded, but the lookup still throws for an out-of-range index.
        items.get(index)
        return null
    }
}
