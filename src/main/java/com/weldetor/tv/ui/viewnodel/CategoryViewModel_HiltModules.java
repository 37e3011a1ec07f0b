/*
 * Holds two nested module shapes for CategoryViewModel: an abstract binding to ViewModel, and a
 * key module whose provide returns true.
 */
package com.weldetor.tv.ui.viewnodel;

import androidx.lifecycle.ViewModel;

public final class CategoryViewModel_HiltModules {

    public static abstract class BindsModule {

        private BindsModule() {}

        public abstract ViewModel binds(CategoryViewModel categoryViewModel);
    }

    public static final class KeyModule {

        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }

    /**
     * The private constructor keeps the outer holder from being instantiated.
     */
    private CategoryViewModel_HiltModules() {}
}
