package com.weldetor.tv.leagues

// Default content type of the career items: always null.
internal object PlayerCareerNoKey : Function1<Any, Any?> {
    /**
     * Ignores its argument, so every career item gets a null value.
     */
    override fun invoke(p1: Any): Any? = null
}
