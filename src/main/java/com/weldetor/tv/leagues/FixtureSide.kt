/*
 * Serializable side record whose defaults let decoding omit any field.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class FixtureSide(val id: Int = 0, val name: String = "", val logo: String = "")
