/*
 * Maps a list index to the content-type function's result for that item.
 */
package com.weldetor.tv.leagues

class ItemsTypeOf(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> { override fun invoke(i: Int) = contentType(items[i]) }
