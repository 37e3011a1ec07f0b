/*
 * A key function that returns null for every fixture given.
 */
package com.weldetor.tv.leagues

object FixtureItemsNoKey : Function1<Fixture, Nothing?> {
    override fun invoke(it: Fixture): Nothing? {
        return null
    }
}
