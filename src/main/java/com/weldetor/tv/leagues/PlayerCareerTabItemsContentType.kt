/*
 * Maps a lazy-list index to a content type by passing items[index] to the supplied contentType
 * function.
 */
package com.weldetor.tv.leagues

class PlayerCareerTabItemsContentType(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            return contentType(items[index])
        }
    }
