/*
 * Adapts a per-player span function to an index-based span lookup, so each cell's span comes from
 * its player; an out-of-range index throws.
 */
package com.weldetor.tv.following

import androidx.compose.foundation.lazy.grid.GridItemSpan
import com.weldetor.tv.auth.data.FollowedPlayer

internal class PlayerSpanLambda(private val span: Function1<FollowedPlayer, GridItemSpan>, private val items: List<FollowedPlayer>) :
    Function1<Int, GridItemSpan> {
    override fun invoke(index: Int): GridItemSpan {
        return span(items.get(index))
    }
}
