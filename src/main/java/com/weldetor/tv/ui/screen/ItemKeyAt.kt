/*
 * Applies key to the item at index; an out-of-range index throws.
 */
package com.weldetor.tv.ui.screen

fun <T> itemKeyAt(key: (T) -> Any, items: List<T>, index: Int): Any {
    return key(items[index])
}
