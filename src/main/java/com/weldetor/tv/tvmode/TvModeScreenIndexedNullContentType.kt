/*
 * Index-based content type that always returns null after reading items[index], which throws for
 * an index outside the list.
 */
package com.weldetor.tv.tvmode

private class TvModeScreenIndexedNullContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
