/*
 * Adapts a per-team key function to the index-based key lookup by reading the item at each index.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedTeam

internal class TeamKeyLambda(private val key: Function1<FollowedTeam, Any>, private val items: List<FollowedTeam>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items.get(index))
    }
}
