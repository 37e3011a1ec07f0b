/*
 * Country and IP pair that kotlinx.serialization can encode and decode.
 */
package com.weldetor.tv.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationModel(val country: String, val ip: String)
