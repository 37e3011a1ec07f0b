package com.weldetor.tv.leagues

// Default content type for the football rows: none.
internal class FootballNullKey : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all football rows share one content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
