/*
 * Ignores its argument and returns null, so every group item gets the same null content type.
 */
package com.weldetor.tv.ui.tv

object TvPlaylistGroupNoContentType : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
