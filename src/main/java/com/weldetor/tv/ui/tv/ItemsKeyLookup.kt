/*
 * Maps a list index to the key of the item stored there, using the given key function.
 */
package com.weldetor.tv.ui.tv

import kotlin.jvm.functions.Function1

internal class ItemsKeyLookup<T>(private val key: Function1<T, Any>, private val items: List<T>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
