/*
 * Maps an index to its item's key; the key function must not be null.
 */
package com.weldetor.tv.ui.screen

class InlinedItemsKey2(
    private val key: ((Any?) -> Any?)?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key!!(items[i])
}
