package com.weldetor.tv.ui.screen

// Default content type used for list items.
fun defaultContentType(item: Any?): Nothing? {
    // Returning null for every item puts all items in a single content type.
    return null
}
