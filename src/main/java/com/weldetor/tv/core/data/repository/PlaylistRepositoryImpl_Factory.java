/*
 * Builds PlaylistRepositoryImpl from a single provider of the playlist preferences data store,
 * resolving it on each get and passing it to newInstance.
 */
package com.weldetor.tv.core.data.repository;

import dagger.internal.Factory;

import com.weldetor.tv.core.datastore.PlaylistPreferencesDataStore;

import javax.inject.Provider;

public final class PlaylistRepositoryImpl_Factory implements Factory<PlaylistRepositoryImpl> {
  private final Provider<PlaylistPreferencesDataStore> dataStoreProvider;

  public PlaylistRepositoryImpl_Factory(Provider<PlaylistPreferencesDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PlaylistRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static PlaylistRepositoryImpl_Factory create(
      Provider<PlaylistPreferencesDataStore> dataStoreProvider) {
    return new PlaylistRepositoryImpl_Factory(dataStoreProvider);
  }

  public static PlaylistRepositoryImpl newInstance(PlaylistPreferencesDataStore dataStore) {
    return new PlaylistRepositoryImpl(dataStore);
  }
}
