package com.weldetor.tv.leagues

// Default content type for the cricket rows: none.
internal class CricketNullKey : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all cricket rows share one content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
