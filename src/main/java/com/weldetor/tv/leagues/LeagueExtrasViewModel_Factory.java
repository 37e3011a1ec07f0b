/*
 * Dagger factory for LeagueExtrasViewModel, which needs three apis: fixtures, seasons and season
 * table. get resolves all three providers on each call and passes the results to newInstance,
 * which constructs a new view model every time.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeagueExtrasViewModel_Factory implements Factory<LeagueExtrasViewModel> {
    private final Provider<FixturesApi> fixturesApiProvider;
    private final Provider<SeasonTableApi> seasonTableApiProvider;
    private final Provider<SeasonsApi> seasonsApiProvider;

    /**
     * The constructor, create and newInstance all take the apis in the order fixtures, seasons,
     * season table, which matches the LeagueExtrasViewModel constructor. The field declarations
     * above use a different order, which has no effect. The provider types differ, so passing them
     * in the wrong order fails at compile time.
     */
    public LeagueExtrasViewModel_Factory(Provider<FixturesApi> provider, Provider<SeasonsApi> provider2, Provider<SeasonTableApi> provider3) {
        this.fixturesApiProvider = provider;
        this.seasonsApiProvider = provider2;
        this.seasonTableApiProvider = provider3;
    }

    public static LeagueExtrasViewModel_Factory create(Provider<FixturesApi> provider, Provider<SeasonsApi> provider2, Provider<SeasonTableApi> provider3) {
        return new LeagueExtrasViewModel_Factory(provider, provider2, provider3);
    }

    public static LeagueExtrasViewModel newInstance(FixturesApi fixturesApi, SeasonsApi seasonsApi, SeasonTableApi seasonTableApi) {
        return new LeagueExtrasViewModel(fixturesApi, seasonsApi, seasonTableApi);
    }

    @Override
    public LeagueExtrasViewModel get() {
        // Argument order here must match the newInstance signature; each provider is resolved
        // exactly once for each view model built.
        return newInstance(this.fixturesApiProvider.get(), this.seasonsApiProvider.get(), this.seasonTableApiProvider.get());
    }
}
