package com.weldetor.tv.ui.screen

// Lambda to extract key from the item at the given index
internal class SearchChannelsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Indexes items directly, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
