package com.weldetor.tv.player;

import K7.a_2;

import com.weldetor.tv.core.database.dao.LiveDao;

import javax.inject.Provider;

/**
 * Copies a LiveDao from the provider into VideoActivity.liveDao.
 */
public final class VideoActivity_MembersInjector implements a_2 {
		private final Provider<LiveDao> liveDaoProvider;

		public VideoActivity_MembersInjector(Provider<LiveDao> liveDaoProvider) {
				this.liveDaoProvider = liveDaoProvider;
		}

		public static a_2 create(Provider<LiveDao> liveDaoProvider) {
				return new VideoActivity_MembersInjector(liveDaoProvider);
		}

		public void injectMembers(Object instance) {
				injectMembers((VideoActivity) instance);
		}

		public void injectMembers(VideoActivity instance) {
				// The provider is queried on every call, so each injection gets whatever it
				// returns then.
				injectLiveDao(instance, liveDaoProvider.get());
		}

		public static void injectLiveDao(VideoActivity instance, LiveDao liveDao) {
				// Direct field write, so liveDao must stay non-private.
				instance.liveDao = liveDao;
		}
}
