/*
 * Serializable holder for an ordered list of integer ids.
 */
package com.weldetor.tv.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class ReorderRequest(val ids: List<Int>)
