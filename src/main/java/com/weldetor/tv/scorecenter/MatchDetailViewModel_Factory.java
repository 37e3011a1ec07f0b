/*
 * Dagger factory that builds a MatchDetailViewModel from a LiveScoreApi provider. get asks the
 * provider for a value and passes it to newInstance. The static create and newInstance methods let
 * generated code build either piece directly.
 */
package com.weldetor.tv.scorecenter;

import dagger.internal.Factory;

import com.weldetor.tv.livescore.LiveScoreApi;

import javax.inject.Provider;

public final class MatchDetailViewModel_Factory implements Factory<MatchDetailViewModel> {
    private final Provider<LiveScoreApi> footballApiProvider;

    public MatchDetailViewModel_Factory(Provider<LiveScoreApi> footballApiProvider) {
        this.footballApiProvider = footballApiProvider;
    }

    /**
     * A new view model is constructed on each call, because the factory caches nothing itself.
     */
    public MatchDetailViewModel get() {
        return newInstance(this.footballApiProvider.get());
    }

    public static MatchDetailViewModel_Factory create(Provider<LiveScoreApi> footballApiProvider) {
        return new MatchDetailViewModel_Factory(footballApiProvider);
    }

    public static MatchDetailViewModel newInstance(LiveScoreApi footballApi) {
        return new MatchDetailViewModel(footballApi);
    }
}
