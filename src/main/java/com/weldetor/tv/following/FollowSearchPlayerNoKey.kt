package com.weldetor.tv.following

import kotlin.jvm.functions.Function1

// Default content type for a list item: none
object FollowSearchPlayerNoKey : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so every item gets null whatever it holds.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
