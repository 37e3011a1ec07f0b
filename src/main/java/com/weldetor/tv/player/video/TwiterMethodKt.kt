/*
 * Supplies a Media3 data source factory that sends requests whose URL contains twitter.com and a
 * stream_name parameter to a signing endpoint keyed by that stream name. Every other request
 * passes through unchanged.
 */
@file:JvmName("TwiterMethodKt")

package com.weldetor.tv.player.video

import android.net.Uri
import android.util.Base64
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import java.util.regex.Pattern

/**
 * ResolvingDataSource runs parseTwSpec on each DataSpec before the wrapped HTTP source opens it.
 */
val dataSourceFactoryTwitter = ResolvingDataSource.Factory(DefaultHttpDataSource.Factory()) { parseTwSpec(it) }

private fun parseTwSpec(dataSpec: DataSpec): DataSpec {
        val url = dataSpec.uri.toString()
        // This is a plain substring test, so twitter.com anywhere in the URL, even in the query,
        // takes this branch.
        if ("twitter.com" in url) {
            // The capture runs to the end of the URL, so "...?stream_name=abc&x=1" gives the key
            // "abc&x=1".
            val pattern = Pattern.compile("stream_name=(.+)")
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                val key = matcher.group(1) ?: ""
                val u = "Hd Streamz Server Url$key"
                val encodedBytes = key.toByteArray(Charsets.UTF_8)
                val encode = Base64.encode(Base64.encode(encodedBytes, Base64.DEFAULT), Base64.DEFAULT)
                val encodedString = String(encode, Charsets.UTF_8)
                val url = "https://stream-sign.example/ywnfes5Xsp1vN1nsxFk9/getX.php?sign=$encodedString"
                // Same request, pointed at the signing endpoint for the stream key
                return dataSpec.withUri(
                    Uri.parse("https://sign-host.example/sign.php?key=${key}"),
                )
            }
        }
    // A URL without twitter.com or without stream_name= is returned as given.
    return dataSpec
}
