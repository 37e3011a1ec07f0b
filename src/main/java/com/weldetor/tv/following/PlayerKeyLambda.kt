/*
 * Adapts a per-player key function to the index-based key lookup by reading the item at each
 * index.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedPlayer

internal class PlayerKeyLambda(private val key: Function1<FollowedPlayer, Any>, private val items: List<FollowedPlayer>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items.get(index))
    }
}
