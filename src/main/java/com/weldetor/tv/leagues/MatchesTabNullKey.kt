/*
 * Ignores the fixture it receives and always returns null as the key.
 */
package com.weldetor.tv.leagues

internal object MatchesTabNullKey : Function1<FixtureItem, Nothing?> {
    override fun invoke(item: FixtureItem): Nothing? = null
}
