/*
 * Stateless mapping that returns null for any item, shared through INSTANCE.
 */
package com.weldetor.tv.leagues

class SeasonsItemsFunction1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = SeasonsItemsFunction1()
    }
}
