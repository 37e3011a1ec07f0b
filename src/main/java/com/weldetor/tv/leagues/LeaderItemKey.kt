/*
 * Index-based key lookup that passes both the index and its item to key.
 */
package com.weldetor.tv.leagues

internal class LeaderItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
