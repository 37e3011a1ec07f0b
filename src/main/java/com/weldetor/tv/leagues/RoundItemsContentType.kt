/*
 * Maps a list index to contentType of the round string stored there.
 */
package com.weldetor.tv.leagues

class RoundItemsContentType(val contentType: Function1<String, Any?>, val items: List<String>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items.get(index))
    }
}
