package com.weldetor.tv.leagues;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TopLeaguesApi {
  @GET
  Object fetch(@Url String url, Continuation<? super TopLeaguesPayload> continuation);
}
