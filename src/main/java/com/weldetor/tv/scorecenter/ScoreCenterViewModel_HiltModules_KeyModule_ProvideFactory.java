/*
 * Dagger factory for the Boolean key entry of ScoreCenterViewModel. get boxes the result of
 * KeyModule.provide, which is always true. create hands out one shared instance, kept in the
 * nested holder class, whose static field is initialized when that holder is first loaded.
 */
package com.weldetor.tv.scorecenter;

import dagger.internal.Factory;

public final class ScoreCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static ScoreCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return ScoreCenterViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final ScoreCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreCenterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static ScoreCenterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
