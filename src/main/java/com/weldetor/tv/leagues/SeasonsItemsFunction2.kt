/*
 * Looks up the item at an index and returns its key.
 */
package com.weldetor.tv.leagues

class SeasonsItemsFunction2(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
