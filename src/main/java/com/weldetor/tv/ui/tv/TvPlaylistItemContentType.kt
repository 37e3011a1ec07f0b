/*
 * Adapts an entry-based contentType lookup to the index form that lazy lists expect.
 */
package com.weldetor.tv.ui.tv

private fun tvPlaylistItemContentType(contentType: (Any?) -> Any?, items: List<Any?>): (index: Int) -> Any? =
    { index -> contentType(items[index]) }
