/*
 * Returns null for any index, after an indexed read that rejects out-of-range indices.
 */
package com.weldetor.tv.leagues

class KnockoutItemsFunction2(val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
