/*
 * Dagger Factory that supplies the Boolean from CategoryViewModel_HiltModules.KeyModule.provide,
 * which is true. One shared instance lives in InstanceHolder, so create returns that same object
 * each time instead of allocating.
 */
package com.weldetor.tv.ui.viewnodel;

import dagger.internal.Factory;

public final class CategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The holder class is loaded on first use of getInstance, which defers creating INSTANCE until
     * then.
     */
    public static final class InstanceHolder {

        private static final CategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}

        public static CategoryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return CategoryViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result, and Boolean.valueOf returns the cached Boolean.TRUE.
        return Boolean.valueOf(provide());
    }
}
