/*
 * Wraps a per-trophy content-type function so a lazy list can look it up by index.
 */
package com.weldetor.tv.leagues

private class TrophyContentTypeOf(
    private val contentType: (TeamTrophy) -> Any?,
    private val items: List<TeamTrophy>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
