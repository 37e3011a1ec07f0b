/*
 * Backup copies of the three feeds on the CDN; each call takes a full URL, so the client's base
 * URL plays no part.
 */
package com.weldetor.tv.core.network

import com.weldetor.tv.core.network.model.ChannelResponse
import com.weldetor.tv.core.network.model.HighlightResponse
import com.weldetor.tv.core.network.model.LiveResponse
import com.weldetor.tv.security.Obfuscated
import retrofit2.http.GET
import retrofit2.http.Url

interface FeedFallbackApi {
    @GET
    suspend fun getChannels(@Url url: String): ApiResult<ChannelResponse>

    @GET
    suspend fun getHighlights(@Url url: String): ApiResult<HighlightResponse>

    @GET
    suspend fun getLive(@Url url: String): ApiResult<LiveResponse>

    companion object {
        // A getter, so cdnUrl and activeDataRepo are read again on each use; CHANNELS_URL, for
        // example, is cdnUrl, then gh/, the repo and @main/channels.json.
        private val CDN: String get() = "${ApiConfig.cdnUrl}gh/${Obfuscated.activeDataRepo}@main"

        val CHANNELS_URL: String get() = "$CDN/channels.json"

        val HIGHLIGHTS_URL: String get() = "$CDN/highlights.json"

        val LIVE_URL: String get() = "$CDN/live.json"
    }
}
