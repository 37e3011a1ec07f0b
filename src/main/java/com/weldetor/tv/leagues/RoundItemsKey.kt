/*
 * Maps a list index to the key of the round string there.
 */
package com.weldetor.tv.leagues

class RoundItemsKey(val key: Function1<String, Any>, val items: List<String>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items.get(index))
    }
}
