/*
 * Turns an index-and-item key function into a key lookup by index.
 */
package com.weldetor.tv.leagues

class KnockoutItemsFunction1(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
