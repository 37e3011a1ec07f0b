/*
 * Turns push fields into a posted notification. getBitmapFromUrl downloads an image under timeouts
 * and a byte cap, and decodeSampledBitmap shrinks it by powers of two until both edges fit
 * NOTIF_IMG_MAX_PX. showNotification posts the picture or the full text with a tap intent carrying
 * link, screen and match_id. Download or decode failures yield null, which selects the text style.
 */
package com.weldetor.tv

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

private const val NOTIF_IMG_MAX_BYTES = 8 * 1024 * 1024 // 8 MB download cap
private const val NOTIF_IMG_MAX_PX = 1024              // longest edge after downsampling

/**
 * Connecting and reading each time out after 4000 ms; any Throwable, including a null or malformed
 * URL or a non-HTTP connection, ends in null instead of propagating.
 */
fun getBitmapFromUrl(str: String?): Bitmap? {
    return try {
        val conn = URL(str).openConnection() as HttpURLConnection
        conn.connectTimeout = 4000
        conn.readTimeout = 4000
        conn.doInput = true
        conn.connect()
        // Cap the downloaded bytes; stream-read so Content-Length is never allocated upfront
        val bytes = conn.inputStream.use { stream ->
            readCappedBytes(stream, NOTIF_IMG_MAX_BYTES)
        }
        // Null here means the body exceeded NOTIF_IMG_MAX_BYTES.
        if (bytes == null) return null
        decodeSampledBitmap(bytes)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Reads 16 KB chunks until read returns 0 or -1 and returns null once the running total passes
 * limit. With the 8 MB cap (8,388,608 bytes), a body of exactly that size is returned whole, while
 * one byte more gives null.
 */
@Throws(IOException::class)
private fun readCappedBytes(stream: InputStream, limit: Int): ByteArray? {
    val out = ByteArrayOutputStream()
    val buf = ByteArray(16 * 1024)
    var total = 0
    while (true) {
        val n = stream.read(buf)
        if (n <= 0) break
        total += n
        if (total > limit) return null
        out.write(buf, 0, n)
    }
    return out.toByteArray()
}

/**
 * The bounds-only decode fills just outWidth and outHeight, then sampleSize doubles until both
 * edges divided by it are at most 1024. Example: 4000x3000 fails at 1 and 2, and at 4 gives
 * 1000x750. If the bounds pass fails, the sizes are -1, the loop never runs and the second decode
 * returns null.
 */
private fun decodeSampledBitmap(bytes: ByteArray): Bitmap? {
    return try {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        var sampleSize = 1
        while (opts.outWidth / sampleSize > NOTIF_IMG_MAX_PX ||
            opts.outHeight / sampleSize > NOTIF_IMG_MAX_PX
        ) {
            sampleSize *= 2
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        })
    } catch (e: Throwable) {
        null
    }
}

fun Context.showNotification(
    title: String?,
    message: String?,
    link: String?,
    screen: String?,
    matchId: String?,
    bitmap: Bitmap?
) {
    val intent = Intent(this, MainActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        putExtra("link", link)
        putExtra("screen", screen)
        putExtra("match_id", matchId)
    }

    // The ID comes from the current millis cut to Int, so each push adds a new notification
    // instead of replacing the previous one; it is also the request code of its own PendingIntent,
    // so each notification opens with its own extras.
    val notificationId = System.currentTimeMillis().toInt()
    val pendingIntent = PendingIntent.getActivity(
        this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val channelId = "notification_channel"
    val builder = NotificationCompat.Builder(applicationContext, channelId)
    builder.setSmallIcon(R.drawable.notification)
    builder.setContentTitle(title)
    builder.setContentText(message)
    builder.setAutoCancel(true)
    builder.setVibrate(longArrayOf(0, 500, 200, 500))
    builder.setOnlyAlertOnce(true)
    builder.setContentIntent(pendingIntent)
    // PRIORITY_HIGH applies before Android O; from O on, the channel's IMPORTANCE_HIGH below
    // decides instead.
    builder.priority = NotificationCompat.PRIORITY_HIGH

    if (bitmap != null) {
        builder.setLargeIcon(bitmap)
        val style = NotificationCompat.BigPictureStyle()
        style.bigPicture(bitmap)
        builder.setStyle(style)
    } else {
        val style = NotificationCompat.BigTextStyle()
        style.bigText(message)
        builder.setStyle(style)
    }

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // The channel is registered on every call, before notify, so the channelId given to the
    // builder exists when posting on O and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
    }

    notificationManager.notify(notificationId, builder.build())
}
