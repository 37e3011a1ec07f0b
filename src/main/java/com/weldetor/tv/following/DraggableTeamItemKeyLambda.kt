/*
 * Adapts an (index, team) key function to the index-only form by looking up items[index]; an
 * out-of-range index throws.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedTeam

class DraggableTeamItemKeyLambda(
    private val key: (Int, FollowedTeam) -> Any,
    private val items: List<FollowedTeam>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
