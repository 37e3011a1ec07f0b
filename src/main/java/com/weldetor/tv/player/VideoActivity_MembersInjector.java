/*
 * Injects a LiveDao into a VideoActivity's liveDao field. Each injectMembers call asks the
 * provider for a value. create is the static factory, and injectLiveDao is the one field setter.
 */
package com.weldetor.tv.player;

import dagger.MembersInjector;

import com.weldetor.tv.core.database.dao.LiveDao;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector {
		private final Provider<LiveDao> liveDaoProvider;

		public VideoActivity_MembersInjector(Provider<LiveDao> liveDaoProvider) {
				this.liveDaoProvider = liveDaoProvider;
		}

		public static MembersInjector create(Provider<LiveDao> liveDaoProvider) {
				return new VideoActivity_MembersInjector(liveDaoProvider);
		}

		public void injectMembers(Object instance) {
				// This overload casts and delegates, so an instance that is not a VideoActivity
				// throws ClassCastException.
				injectMembers((VideoActivity) instance);
		}

		public void injectMembers(VideoActivity instance) {
				injectLiveDao(instance, liveDaoProvider.get());
		}

		public static void injectLiveDao(VideoActivity instance, LiveDao liveDao) {
				instance.liveDao = liveDao;
		}
}
