/*
 * Factory<Boolean> whose get returns KeyModule.provide(), which is always true. create hands out
 * one shared instance held by InstanceHolder. The JVM initializes that instance once, when
 * InstanceHolder is first accessed.
 */
package com.weldetor.tv.tvmode;

import dagger.internal.Factory;

public final class TvModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static TvModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return TvModeViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final TvModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvModeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static TvModeViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}
