/*
 * A key function that returns null for every round string given.
 */
package com.weldetor.tv.leagues

object RoundItemsNoKey : Function1<String, Nothing?> {
    override fun invoke(it: String): Nothing? {
        return null
    }
}
