/*
 * Exposes KeyModule.provide as a Factory of Boolean. One shared instance lives in InstanceHolder
 * and is created when that holder class is first initialised, which happens on the first call to
 * instance(); create always returns that same object.
 */
package com.weldetor.tv.leagues;

import dagger.internal.Factory;

public final class LeagueExtrasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        private static final LeagueExtrasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueExtrasViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static LeagueExtrasViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }

    public static LeagueExtrasViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Static shortcut that skips the factory object and returns the module value directly, which
     * is always true.
     */
    public static boolean provide() {
        return LeagueExtrasViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxing true through Boolean.valueOf yields the cached Boolean.TRUE, so every call
        // returns the same object.
        return Boolean.valueOf(provide());
    }
}
