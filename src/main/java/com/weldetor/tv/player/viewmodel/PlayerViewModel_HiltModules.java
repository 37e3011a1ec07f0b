/*
 * Holds two nested classes, neither of which can be instantiated: BindsModule declares
 * PlayerViewModel as a ViewModel through an abstract binds method, and KeyModule's provide()
 * always returns true.
 */
package com.weldetor.tv.player.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlayerViewModel_HiltModules {

    public static abstract class BindsModule {

        private BindsModule() {}

        public abstract ViewModel binds(PlayerViewModel playerViewModel);
    }

    public static final class KeyModule {

        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }

    private PlayerViewModel_HiltModules() {}
}
