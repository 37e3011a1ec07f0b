/*
 * Maps a list index to contentType of the fixture stored there.
 */
package com.weldetor.tv.leagues

class FixtureItemsContentType(val contentType: Function1<Fixture, Any?>, val items: List<Fixture>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items.get(index))
    }
}
