package com.weldetor.tv.ui.screen

// Lambda for list item content type of the item at the given index
internal class SearchChannelsContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Indexes items directly, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
