package com.weldetor.tv;

import com.weldetor.tv.core.network.BaseUrlHolder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TvActivity_MembersInjector implements MembersInjector<TvActivity> {
    private final Provider<BaseUrlHolder> baseUrlHolderProvider;

    public TvActivity_MembersInjector(Provider<BaseUrlHolder> baseUrlHolder) {
        this.baseUrlHolderProvider = baseUrlHolder;
    }

    public static MembersInjector<TvActivity> create(Provider<BaseUrlHolder> baseUrlHolder) {
        return new TvActivity_MembersInjector(baseUrlHolder);
    }

    /**
     * Asks the provider on every injection and caches nothing here, so each activity gets whatever
     * the provider yields at that moment.
     */
    @Override
    public void injectMembers(TvActivity instance) {
        injectBaseUrlHolder(instance, this.baseUrlHolderProvider.get());
    }

    /**
     * The field is assigned directly, so baseUrlHolder in TvActivity must stay visible within this
     * package.
     */
    public static void injectBaseUrlHolder(TvActivity instance, BaseUrlHolder baseUrlHolder) {
        instance.baseUrlHolder = baseUrlHolder;
    }
}
