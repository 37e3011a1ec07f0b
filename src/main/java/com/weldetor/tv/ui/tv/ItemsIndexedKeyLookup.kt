/*
 * Turns an index into a key by passing both the index and the item at that index to the key
 * function.
 */
package com.weldetor.tv.ui.tv

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

private class ItemsIndexedKeyLookup<T>(private val key: Function2<Int, T, Any>, private val items: List<T>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
