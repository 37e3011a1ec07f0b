/*
 * Dagger factory that constructs a ConfigViewModel from the Android Application supplied by its
 * provider. get resolves the provider and delegates to newInstance, producing a fresh view model
 * on every call.
 */
package com.weldetor.tv.ui.viewnodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
    private final Provider<Application> appProvider;

    public ConfigViewModel_Factory(Provider<Application> provider) {
        this.appProvider = provider;
    }

    public static ConfigViewModel_Factory create(Provider<Application> provider) {
        return new ConfigViewModel_Factory(provider);
    }

    public static ConfigViewModel newInstance(Application application) {
        return new ConfigViewModel(application);
    }

    @Override
    public ConfigViewModel get() {
        // The Application is fetched at each get, not captured in the constructor.
        return newInstance(this.appProvider.get());
    }
}
