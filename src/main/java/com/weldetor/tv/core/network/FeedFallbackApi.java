package com.weldetor.tv.core.network;

import result.NetworkResult;

import compose.ComposeCompositionHelper;

import coroutines.Continuation;

import com.weldetor.tv.core.network.model.ChannelResponse;
import com.weldetor.tv.core.network.model.HighlightResponse;
import com.weldetor.tv.core.network.model.LiveResponse;
import com.weldetor.tv.security.Obfuscated;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FeedFallbackApi {
    public static final Companion Companion = FeedFallbackApi.Companion.$$INSTANCE;

    @GET
    Object getChannels(@Url String str, Continuation<? super NetworkResult<ChannelResponse>> continuation);

    @GET
    Object getHighlights(@Url String str, Continuation<? super NetworkResult<HighlightResponse>> continuation);

    @GET
    Object getLive(@Url String str, Continuation<? super NetworkResult<LiveResponse>> continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Rebuilt on every call, so a change in the active data repo shows up in the next URL. If
         * the repo is a/b, the prefix ends with gh/a/b@main.
         */
        private final String getCDN() {
            return ComposeCompositionHelper.concatThree("https://cdn.jsdelivr.net/gh/", Obfuscated.INSTANCE.getActiveDataRepo(), "@main");
        }

        public final String getCHANNELS_URL() {
            return ComposeCompositionHelper.concat(getCDN(), "/channels.json");
        }

        public final String getHIGHLIGHTS_URL() {
            return ComposeCompositionHelper.concat(getCDN(), "/highlights.json");
        }

        public final String getLIVE_URL() {
            return ComposeCompositionHelper.concat(getCDN(), "/live.json");
        }
    }
}
