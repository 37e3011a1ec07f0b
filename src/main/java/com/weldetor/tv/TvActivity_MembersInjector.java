/*
 * Fills a TvActivity's base URL holder and match API fields from two Dagger providers when
 * injectMembers runs. The static inject methods set either field directly from a given value.
 */
package com.weldetor.tv;

import com.weldetor.tv.core.network.BaseUrlHolder;
import com.weldetor.tv.util.MatchForAppApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TvActivity_MembersInjector implements MembersInjector<TvActivity> {
    private final Provider<BaseUrlHolder> baseUrlHolderProvider;
    private final Provider<MatchForAppApi> matchForAppApiProvider;

    public TvActivity_MembersInjector(Provider<BaseUrlHolder> baseUrlHolder,
            Provider<MatchForAppApi> matchForAppApi) {
        this.baseUrlHolderProvider = baseUrlHolder;
        this.matchForAppApiProvider = matchForAppApi;
    }

    public static MembersInjector<TvActivity> create(Provider<BaseUrlHolder> baseUrlHolder,
            Provider<MatchForAppApi> matchForAppApi) {
        return new TvActivity_MembersInjector(baseUrlHolder, matchForAppApi);
    }

    @Override
    public void injectMembers(TvActivity instance) {
        // Each injection calls get() again, so whether instances are shared across activities
        // depends on the providers' bindings. The base URL holder is set before the match API.
        injectBaseUrlHolder(instance, this.baseUrlHolderProvider.get());
        injectMatchForAppApi(instance, this.matchForAppApiProvider.get());
    }

    /**
     * Writes the field directly, so the field must stay visible within this package.
     */
    public static void injectBaseUrlHolder(TvActivity instance, BaseUrlHolder baseUrlHolder) {
        instance.baseUrlHolder = baseUrlHolder;
    }

    public static void injectMatchForAppApi(TvActivity instance, MatchForAppApi matchForAppApi) {
        instance.matchForAppApi = matchForAppApi;
    }
}
