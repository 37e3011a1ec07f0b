/*
 * Function object that ignores its argument and always returns null.
 */
package com.weldetor.tv.ui.screen

object PlaylistNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
