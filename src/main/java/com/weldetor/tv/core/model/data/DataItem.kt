/*
 * Plain name-value pair with an id; only the id can be reassigned after construction.
 */
package com.weldetor.tv.core.model.data

data class DataItem(
    var id: Int,
    val name: String,
    val value: String,
)
