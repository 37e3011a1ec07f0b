/*
 * Wraps a per-player content-type function so a lazy list can ask by index; an index outside the
 * list throws.
 */
package com.weldetor.tv.leagues

private class TeamSquadContentTypeOf(
    private val contentType: (SquadPlayer) -> Any?,
    private val items: List<SquadPlayer>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
