/*
 * Adapts a key lambda that takes an index and an item into one that takes only an index.
 */
package com.weldetor.tv.tvmode

private class TvModeScreenIndexedKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(index, items[index])
}
