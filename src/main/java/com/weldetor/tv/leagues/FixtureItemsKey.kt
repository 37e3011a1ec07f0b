/*
 * Maps a list index to the key of the fixture there.
 */
package com.weldetor.tv.leagues

class FixtureItemsKey(val key: Function1<Fixture, Any>, val items: List<Fixture>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items.get(index))
    }
}
