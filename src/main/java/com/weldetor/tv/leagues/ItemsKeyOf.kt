/*
 * Maps a list index to the key function's result for that item.
 */
package com.weldetor.tv.leagues

class ItemsKeyOf(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> { override fun invoke(i: Int) = key(items[i]) }
