/*
 * Holds dialog settings as an immutable value, with showDialog and cancelable stored as Ints
 * rather than Booleans.
 */
package com.weldetor.tv.core.datastore.model

data class DialogModel(
    val showDialog: Int,
    val dialogTitle: String,
    val dialogMessage: String,
    val dialogButton: String,
    val cancelable: Int,
    val dialogUrl: String,
    val playerVersion: Int,
    val messsageId: Int,
    val networkMessageId: Int
)
