package com.weldetor.tv.leagues

// Default content type of the second items() call: always null.
internal object PlayerCareerNoContentType : Function1<Any, Any?> {
    /**
     * Ignores its argument, so every item gets a null content type.
     */
    override fun invoke(p1: Any): Any? = null
}
