/*
 * Declares ConfigViewModel's two nested modules: an abstract binding of the view model to
 * ViewModel, and a key module whose provide returns true.
 */
package com.weldetor.tv.ui.viewnodel;

import androidx.lifecycle.ViewModel;

public final class ConfigViewModel_HiltModules {

    public static abstract class BindsModule {

        private BindsModule() {}

        public abstract ViewModel binds(ConfigViewModel configViewModel);
    }

    public static final class KeyModule {

        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }

    /**
     * Blocks instantiation of the outer holder.
     */
    private ConfigViewModel_HiltModules() {}
}
