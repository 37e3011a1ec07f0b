package com.weldetor.tv

import M2.w_2
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.r_2
import t.f_2

class FirebaseMessageReceiver : FirebaseMessagingService() {

    /**
     * A push_receive event is logged for every message, before it is known whether anything will
     * be shown.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseAnalytics.getInstance(this).a.zza("push_receive", Bundle().apply {
            putString("from", "topic_data")
        })

        val data = remoteMessage.a

        // Build the notification part from the raw bundle when it carries one
        if (remoteMessage.c == null && w_2.I(data)) {
            remoteMessage.c = r_2(w_2(data))
        }
        val notificationInfo = remoteMessage.c

        // Collect the data payload, skipping the transport's reserved keys
        if (remoteMessage.b == null) {
            val builder = f_2<String, String>(0)
            for (key in data.keySet()) {
                val value = data[key]
                // Only String values are kept; values of any other type are dropped without
                // notice.
                if (value is String && 
                    !key.startsWith("google.") && 
                    !key.startsWith("gcm.") && 
                    !key.equals("from") && 
                    !key.equals("message_type") && 
                    !key.equals("collapse_key")) {
                    builder.put(key, value)
                }
            }
            remoteMessage.b = builder
        }
        val fcmData = remoteMessage.b

        // Notification fields take priority over the data payload. link, screen and match_id come
        // only from the data payload.
        val title = notificationInfo?.a ?: fcmData.get("title") as String?
        val body = notificationInfo?.b ?: fcmData.get("body") as String?
        val imageUrl = notificationInfo?.c?.let { Uri.parse(it) }?.toString() ?: fcmData.get("image") as String?
        val link = fcmData.get("link") as String?
        val screen = fcmData.get("screen") as String?
        val matchId = fcmData.get("match_id") as String?

        if (title != null && !u8.j_2.Q(title) || body != null && !u8.j_2.Q(body)) {
            // The image is fetched on this thread before posting. A failed fetch gives null, and
            // the notification falls back to the text style.
            showNotification(title, body, link, screen, matchId, if (imageUrl != null && !u8.j_2.Q(imageUrl)) getBitmapFromUrl(imageUrl) else null)
        }
    }
}
