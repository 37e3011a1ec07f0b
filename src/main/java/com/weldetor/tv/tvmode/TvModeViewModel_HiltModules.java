/*
 * Holds two nested module classes for TvModeViewModel. BindsModule has an abstract method that
 * maps a TvModeViewModel to ViewModel. KeyModule.provide returns true, and the key module's
 * provide factory passes that value on.
 */
package com.weldetor.tv.tvmode;

import androidx.lifecycle.ViewModel;

public final class TvModeViewModel_HiltModules {
    private TvModeViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TvModeViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
