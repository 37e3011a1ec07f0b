/*
 * Dagger factory that builds a ScoreCenterViewModel from three providers: the live-score API, the
 * auth manager and the favorites API. get pulls one value from each provider per call and hands
 * them to newInstance, so each call constructs a new view model. create and newInstance are static
 * entry points for generated code.
 */
package com.weldetor.tv.scorecenter;

import dagger.internal.Factory;

import com.weldetor.tv.auth.AuthManager;
import com.weldetor.tv.auth.data.FavoriteApi;
import com.weldetor.tv.livescore.LiveScoreApi;

import javax.inject.Provider;

public final class ScoreCenterViewModel_Factory implements Factory<ScoreCenterViewModel> {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<FavoriteApi> favoriteApiProvider;
    private final Provider<LiveScoreApi> footballApiProvider;

    /**
     * Parameters come in the order football API, auth manager, favorite API. This matches
     * newInstance and the view model constructor, even though the fields are declared in a
     * different order.
     */
    public ScoreCenterViewModel_Factory(Provider<LiveScoreApi> footballApiProvider, Provider<AuthManager> authManagerProvider, Provider<FavoriteApi> favoriteApiProvider) {
        this.footballApiProvider = footballApiProvider;
        this.authManagerProvider = authManagerProvider;
        this.favoriteApiProvider = favoriteApiProvider;
    }

    public ScoreCenterViewModel get() {
        return newInstance(this.footballApiProvider.get(), this.authManagerProvider.get(), this.favoriteApiProvider.get());
    }

    public static ScoreCenterViewModel_Factory create(Provider<LiveScoreApi> footballApiProvider, Provider<AuthManager> authManagerProvider, Provider<FavoriteApi> favoriteApiProvider) {
        return new ScoreCenterViewModel_Factory(footballApiProvider, authManagerProvider, favoriteApiProvider);
    }

    public static ScoreCenterViewModel newInstance(LiveScoreApi footballApi, AuthManager authManager, FavoriteApi favoriteApi) {
        return new ScoreCenterViewModel(footballApi, authManager, favoriteApi);
    }
}
