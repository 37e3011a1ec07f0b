/*
 * Item-to-value function that ignores its argument and always returns null.
 */
package com.weldetor.tv.tvmode

private object TvModeScreenNoKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
