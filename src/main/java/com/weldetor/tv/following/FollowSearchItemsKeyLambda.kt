/*
 * Maps a list index to the key that the key function returns for items[index].
 */
package com.weldetor.tv.following

class FollowSearchItemsKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
