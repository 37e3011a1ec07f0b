/*
 * Returns the content type that contentType gives for the item at an index.
 */
package com.weldetor.tv.leagues

class SeasonsItemsFunction3(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
