/*
 * Adapts a per-team span function to an index-based span lookup, so each cell's span comes from
 * its team; an out-of-range index throws.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.grid.GridItemSpan
import com.weldetor.tv.auth.data.FollowedTeam

internal class TeamSpanLambda(private val span: Function1<FollowedTeam, GridItemSpan>, private val items: List<FollowedTeam>) :
    Function1<Int, GridItemSpan> {
    override fun invoke(index: Int): GridItemSpan {
        return span(items.get(index))
    }
}
