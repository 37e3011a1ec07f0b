/*
 * Applies contentType to the item at index; an out-of-range index throws.
 */
package com.weldetor.tv.ui.screen

fun <T> itemContentTypeAt(contentType: (T) -> Any?, items: List<T>, index: Int): Any? {
    return contentType(items[index])
}
