/*
 * Supplies the LiveScoreApi to Dagger by delegating to
 * LiveScoreModule.INSTANCE.provideLiveScoreApi with a Json instance, an Android Context and a
 * BaseUrlHolder. Each get() call reads all three providers afresh, in the order json, context,
 * base-URL holder, and routes the values through the static provideLiveScoreApi. Callers that
 * already hold the three values can call that static method directly and skip the providers.
 */
package com.weldetor.tv.livescore.di;

import dagger.internal.Factory;

import android.content.Context;

import com.weldetor.tv.core.network.BaseUrlHolder;
import com.weldetor.tv.livescore.LiveScoreApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class LiveScoreModule_ProvideLiveScoreApiFactory implements Factory<LiveScoreApi> {
  private final Provider<Json> jsonProvider;

  private final Provider<Context> ctxProvider;

  private final Provider<BaseUrlHolder> baseUrlHolderProvider;

  public LiveScoreModule_ProvideLiveScoreApiFactory(Provider<Json> jsonProvider,
      Provider<Context> ctxProvider, Provider<BaseUrlHolder> baseUrlHolderProvider) {
    this.jsonProvider = jsonProvider;
    this.ctxProvider = ctxProvider;
    this.baseUrlHolderProvider = baseUrlHolderProvider;
  }

  @Override
  public LiveScoreApi get() {
    return provideLiveScoreApi(jsonProvider.get(), ctxProvider.get(), baseUrlHolderProvider.get());
  }

  public static LiveScoreModule_ProvideLiveScoreApiFactory create(Provider<Json> jsonProvider,
      Provider<Context> ctxProvider, Provider<BaseUrlHolder> baseUrlHolderProvider) {
    return new LiveScoreModule_ProvideLiveScoreApiFactory(jsonProvider, ctxProvider, baseUrlHolderProvider);
  }

  public static LiveScoreApi provideLiveScoreApi(Json json, Context ctx,
      BaseUrlHolder baseUrlHolder) {
    LiveScoreApi api = LiveScoreModule.INSTANCE.provideLiveScoreApi(json, ctx, baseUrlHolder);
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returned
    // null, so a null api never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(api);
  }
}
