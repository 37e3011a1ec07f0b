/*
 * Ignores its argument and returns null, so every item it is applied to shares one content type.
 */
package com.weldetor.tv.ui.tv

object TvPlaylistRecentNoContentType : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
