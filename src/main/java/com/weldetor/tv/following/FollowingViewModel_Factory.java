/*
 * Builds FollowingViewModel instances for Dagger. The three providers are held, and each get pulls
 * their current values and passes them to the view model constructor.
 */
package com.weldetor.tv.following;

import dagger.internal.Factory;

import com.weldetor.tv.auth.AuthManager;
import com.weldetor.tv.auth.FavoriteRepository;
import com.weldetor.tv.auth.data.FavoriteApi;

import javax.inject.Provider;

public final class FollowingViewModel_Factory implements Factory<FollowingViewModel> {
   private final Provider<FavoriteApi> apiProvider;
   private final Provider<AuthManager> authManagerProvider;
   private final Provider<FavoriteRepository> favoriteRepositoryProvider;

   public FollowingViewModel_Factory(Provider<FavoriteApi> apiProvider, Provider<AuthManager> authManagerProvider, Provider<FavoriteRepository> favoriteRepositoryProvider) {
      this.apiProvider = apiProvider;
      this.authManagerProvider = authManagerProvider;
      this.favoriteRepositoryProvider = favoriteRepositoryProvider;
   }

   /**
    * Static equivalent of the constructor, keeping the provider order: api, auth manager, favorite
    * repository.
    */
   public static FollowingViewModel_Factory create(Provider<FavoriteApi> apiProvider, Provider<AuthManager> authManagerProvider, Provider<FavoriteRepository> favoriteRepositoryProvider) {
      return new FollowingViewModel_Factory(apiProvider, authManagerProvider, favoriteRepositoryProvider);
   }

   /**
    * Builds a view model directly from ready values, without providers.
    */
   public static FollowingViewModel newInstance(FavoriteApi api, AuthManager authManager, FavoriteRepository favoriteRepository) {
      return new FollowingViewModel(api, authManager, favoriteRepository);
   }

   @Override
   public FollowingViewModel get() {
      // Each call asks all three providers again and returns a new FollowingViewModel. Whether the
      // dependencies are shared depends on what the providers return.
      return newInstance(this.apiProvider.get(), this.authManagerProvider.get(), this.favoriteRepositoryProvider.get());
   }
}
