/*
 * Subscribes to the topic "010_" plus the lowercased country, for example "DE" gives "010_de". An
 * empty country is skipped.
 */
package com.weldetor.tv

import com.google.firebase.messaging.FirebaseMessaging

internal suspend fun topicForCountry(country: String) {
    if (country.length > 0) {
        val topic = "010_" + country.lowercase()
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }
}
