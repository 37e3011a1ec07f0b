package com.weldetor.tv.core.network;

import result.NetworkResult;

import coroutines.Continuation;

import com.weldetor.tv.core.model.NetworkLink;
import com.weldetor.tv.core.network.model.ChannelResponse;
import com.weldetor.tv.core.network.model.HighlightResponse;
import com.weldetor.tv.core.network.model.LiveResponse;

import retrofit2.http.GET;

public interface Api {
    /**
     * These paths are relative and resolve against the client's base URL.
     */
    @GET("channels.json")
    Object getChannelList(Continuation<? super NetworkResult<ChannelResponse>> continuation);

    @GET("highlights.json")
    Object getHighlights(Continuation<? super NetworkResult<HighlightResponse>> continuation);

    /**
     * Unlike the other calls, the link list is not wrapped in NetworkResult.
     */
    @GET("links.json")
    Object getLinkList(Continuation<? super NetworkLink> continuation);

    @GET("live.json")
    Object getLiveList(Continuation<? super NetworkResult<LiveResponse>> continuation);
}
