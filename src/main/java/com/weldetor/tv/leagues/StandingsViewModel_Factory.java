/*
 * Builds StandingsViewModel instances for Dagger from seven dependency providers. create and the
 * constructor only store the providers. get resolves each one and passes the values to the view
 * model's constructor through newInstance. The provider order must stay the same in the
 * constructor, get, create and newInstance.
 */
package com.weldetor.tv.leagues;

import com.weldetor.tv.auth.AuthManager;
import com.weldetor.tv.auth.AuthRepository;
import com.weldetor.tv.auth.FavoriteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StandingsViewModel_Factory implements Factory<StandingsViewModel> {
  /**
   * First of seven providers, one for each StandingsViewModel constructor parameter, kept in that
   * parameter order.
   */
  private final Provider<StandingsRepository> standingsRepoProvider;

  private final Provider<LeadersRepository> leadersRepoProvider;

  private final Provider<CricketStandingsRepository> cricketStandingsRepoProvider;

  private final Provider<FollowedLeaguesStore> followStoreProvider;

  private final Provider<FavoriteRepository> favoriteRepoProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public StandingsViewModel_Factory(Provider<StandingsRepository> standingsRepoProvider,
      Provider<LeadersRepository> leadersRepoProvider,
      Provider<CricketStandingsRepository> cricketStandingsRepoProvider,
      Provider<FollowedLeaguesStore> followStoreProvider,
      Provider<FavoriteRepository> favoriteRepoProvider,
      Provider<AuthManager> authManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.standingsRepoProvider = standingsRepoProvider;
    this.leadersRepoProvider = leadersRepoProvider;
    this.cricketStandingsRepoProvider = cricketStandingsRepoProvider;
    this.followStoreProvider = followStoreProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.authManagerProvider = authManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public StandingsViewModel get() {
    // Java evaluates these provider calls left to right; if any throws, no view model is built and
    // the exception propagates.
    return newInstance(standingsRepoProvider.get(), leadersRepoProvider.get(), cricketStandingsRepoProvider.get(), followStoreProvider.get(), favoriteRepoProvider.get(), authManagerProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor; no provider is called here.
   */
  public static StandingsViewModel_Factory create(
      Provider<StandingsRepository> standingsRepoProvider,
      Provider<LeadersRepository> leadersRepoProvider,
      Provider<CricketStandingsRepository> cricketStandingsRepoProvider,
      Provider<FollowedLeaguesStore> followStoreProvider,
      Provider<FavoriteRepository> favoriteRepoProvider,
      Provider<AuthManager> authManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new StandingsViewModel_Factory(standingsRepoProvider, leadersRepoProvider, cricketStandingsRepoProvider, followStoreProvider, favoriteRepoProvider, authManagerProvider, authRepositoryProvider);
  }

  /**
   * Builds a view model directly from resolved dependencies, passed in the same order as get uses.
   */
  public static StandingsViewModel newInstance(StandingsRepository standingsRepo,
      LeadersRepository leadersRepo, CricketStandingsRepository cricketStandingsRepo,
      FollowedLeaguesStore followStore, FavoriteRepository favoriteRepo, AuthManager authManager,
      AuthRepository authRepository) {
    return new StandingsViewModel(standingsRepo, leadersRepo, cricketStandingsRepo, followStore, favoriteRepo, authManager, authRepository);
  }
}
