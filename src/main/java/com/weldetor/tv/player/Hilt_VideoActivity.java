/*
 * Wires Hilt injection into VideoActivity's lifecycle. Each constructor registers a listener that
 * injects members once a Context exists. onCreate then takes a SavedStateHandleHolder from the
 * component manager, and onDestroy clears it. The manager is built lazily at most once and is
 * shared by generatedComponent, componentManager and inject.
 */
package com.weldetor.tv.player;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
		private volatile ActivityComponentManager componentManager;

		private SavedStateHandleHolder savedStateHandleHolder;

		private final Object componentManagerLock = new Object();

		private boolean injected = false;

		/**
		 * Injection waits for a Context because the component is reached through the Application,
		 * which is not attached while the constructor runs.
		 */
		private void _initHiltInternal() {
				addOnContextAvailableListener(
								new androidx.activity.contextaware.OnContextAvailableListener() {
										@Override
										public void onContextAvailable(Context context) {
												inject();
										}
								});
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				initSavedStateHandleHolder();
		}

		/**
		 * Runs only when the Application implements GeneratedComponentManagerHolder; otherwise savedStateHandleHolder stays
		 * null and onDestroy skips clearing it.
		 */
		private void initSavedStateHandleHolder() {
				if (getApplication() instanceof GeneratedComponentManagerHolder) {
						savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();

						// Extras are set only when the holder reports itself invalid. A valid
						// holder keeps the extras it already has.
						if (savedStateHandleHolder.isInvalid()) {
								savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
						}
				}
		}

		@Override
		public void onDestroy() {
				super.onDestroy();
				if (savedStateHandleHolder != null) {
						savedStateHandleHolder.clear();
				}
		}

		@Override
		public final Object generatedComponent() {
				return activityComponentManager().generatedComponent();
		}

		public ActivityComponentManager componentManager() {
				return activityComponentManager();
		}

		public final ActivityComponentManager activityComponentManager() {
				// Double-checked locking. The volatile field lets the unlocked first read see a
				// fully built manager. The second check inside the lock keeps two threads from
				// each creating one.
				if (componentManager == null) {
						synchronized (componentManagerLock) {
								if (componentManager == null) {
										componentManager = createComponentManager();
								}
						}
				}
				return componentManager;
		}

		public ActivityComponentManager createComponentManager() {
				return new ActivityComponentManager(this);
		}

		public void inject() {
				// The injected flag makes repeat calls do nothing, so members are injected at most
				// once per instance. The cast requires this object to be a VideoActivity.
				if (!injected) {
						injected = true;
						((VideoActivity_GeneratedInjector) generatedComponent()).injectVideoActivity((com.weldetor.tv.player.VideoActivity) this);
				}
		}

		@Override
		public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
				// Wraps the superclass factory so ViewModels are created through the activity
				// component, with that factory as the fallback.
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		}

		public Hilt_VideoActivity() {
				super();
				_initHiltInternal();
		}

		public Hilt_VideoActivity(int contentLayoutId) {
				super(contentLayoutId);
				_initHiltInternal();
		}
}
