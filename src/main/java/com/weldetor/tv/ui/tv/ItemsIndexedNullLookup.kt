/*
 * Gives null for every index, but reading items[index] first still throws if the index is out of
 * range.
 */
package com.weldetor.tv.ui.tv

import kotlin.jvm.functions.Function1

private class ItemsIndexedNullLookup(private val items: List<Any?>) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
