/*
 * Content-type lookup that reads items[index], throwing if the index is out of range, and always
 * returns null.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.FollowedTeam

class DraggableTeamItemTypeLambda(
    private val items: List<FollowedTeam>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
