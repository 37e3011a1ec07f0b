/*
 * Hilt modules for MatchDetailViewModel. BindsModule binds it as a ViewModel, and KeyModule
 * returns true for its key entry.
 */
package com.weldetor.tv.scorecenter;

import androidx.lifecycle.ViewModel;

public final class MatchDetailViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(MatchDetailViewModel viewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private MatchDetailViewModel_HiltModules() {
    }
}
