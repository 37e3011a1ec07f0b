/*
 * Handles each incoming push by logging a push_receive analytics event and gathering the text, the
 * image URL and the routing fields. It shows a notification only when the title or the body has
 * non-blank text; other messages are only logged.
 */
package com.weldetor.tv

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageReceiver : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseAnalytics.getInstance(this).logEvent("push_receive", Bundle().apply {
            putString("from", "topic_data")
        })

        val notificationInfo = remoteMessage.notification
        // The data payload; the transport's reserved keys are not part of it.
        val fcmData = remoteMessage.data

        // A notification field wins when present; the data key is used only when the notification
        // part is missing or that field is null.
        val title = notificationInfo?.title ?: fcmData.get("title") as String?
        val body = notificationInfo?.body ?: fcmData.get("body") as String?
        val imageUrl = notificationInfo?.imageUrl?.toString() ?: fcmData.get("image") as String?
        val link = fcmData.get("link") as String?
        val screen = fcmData.get("screen") as String?
        val matchId = fcmData.get("match_id") as String?

        if (title != null && !title.isBlank() || body != null && !body.isBlank()) {
            // A blank or missing URL, or a failed fetch, leaves the bitmap null, so the text style
            // is used.
            showNotification(title, body, link, screen, matchId, if (imageUrl != null && !imageUrl.isBlank()) getBitmapFromUrl(imageUrl) else null)
        }
    }
}
