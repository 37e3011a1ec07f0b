/*
 * Ignores the fixture it receives and always returns null as the type.
 */
package com.weldetor.tv.leagues

internal object MatchesTabNullType : Function1<FixtureItem, Nothing?> {
    override fun invoke(item: FixtureItem): Nothing? = null
}
