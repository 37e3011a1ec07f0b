/*
 * Content-type function that ignores its argument and returns null for every item.
 */
package com.weldetor.tv.following

object FollowSearchItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(type: Any?): Nothing? = null
}
