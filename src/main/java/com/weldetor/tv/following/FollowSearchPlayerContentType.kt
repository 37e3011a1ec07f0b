/*
 * Turns a per-player content-type function into an index lookup over one player list.
 */
package com.weldetor.tv.following

import com.weldetor.tv.auth.data.SearchPlayer
import kotlin.jvm.functions.Function1

class FollowSearchPlayerContentType(
    private val contentType: (SearchPlayer) -> Any?,
    private val items: List<SearchPlayer>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
