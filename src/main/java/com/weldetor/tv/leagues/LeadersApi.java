package com.weldetor.tv.leagues;

import c8.d_2;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LeadersApi {
    @GET
    Object fetch(@Url String url, d_2<? super LeadersPayload> continuation);
}
