/*
 * Groups two nested holders for the view-model binding. BindsModule declares an abstract binds
 * method that takes a LeagueExtrasViewModel and returns a ViewModel, and KeyModule.provide always
 * returns true. Each class has only a private constructor, so none of them can be instantiated
 * from outside this outer class.
 */
package com.weldetor.tv.leagues;

public final class LeagueExtrasViewModel_HiltModules {
    public abstract static class BindsModule {
        public abstract androidx.lifecycle.ViewModel binds(LeagueExtrasViewModel vm);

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

    private LeagueExtrasViewModel_HiltModules() {
    }
}
