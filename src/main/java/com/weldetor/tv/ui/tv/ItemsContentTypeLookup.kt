/*
 * Adapts a per-item content-type function to the index-based form that lazy lists call.
 */
package com.weldetor.tv.ui.tv

import kotlin.jvm.functions.Function1

internal class ItemsContentTypeLookup<T>(private val contentType: Function1<T, Any?>, private val items: List<T>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
