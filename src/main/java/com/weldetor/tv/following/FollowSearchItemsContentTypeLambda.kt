/*
 * Maps a list index to the content type that contentType gives for items[index].
 */
package com.weldetor.tv.following

class FollowSearchItemsContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
