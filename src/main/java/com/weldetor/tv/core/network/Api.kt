/*
 * Retrofit endpoints for the main feeds, given as relative paths; ChannelRepositoryImpl switches
 * to FeedFallbackApi when getChannelList returns ApiResult.Error.
 */
package com.weldetor.tv.core.network

import com.weldetor.tv.core.model.NetworkLink
import com.weldetor.tv.core.network.model.ChannelResponse
import com.weldetor.tv.core.network.model.HighlightResponse
import com.weldetor.tv.core.network.model.LiveResponse
import retrofit2.http.GET

interface Api {
    @GET("channels.json")
    suspend fun getChannelList(): ApiResult<ChannelResponse>

    @GET("highlights.json")
    suspend fun getHighlights(): ApiResult<HighlightResponse>

    /**
     * Unlike the other calls, the link list is not wrapped in ApiResult.
     */
    @GET("links.json")
    suspend fun getLinkList(): NetworkLink

    /**
     * FeedFallbackApi.getLive with LIVE_URL fetches a file of the same name from the CDN.
     */
    @GET("live.json")
    suspend fun getLiveList(): ApiResult<LiveResponse>
}
