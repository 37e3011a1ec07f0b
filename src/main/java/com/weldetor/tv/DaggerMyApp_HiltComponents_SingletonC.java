/*
 * Builds and wires the objects that the app's Hilt components hand out, as a tree of nested
 * component classes. The root SingletonCImpl parents ActivityRetainedCImpl and ServiceCImpl; the
 * retained component parents ActivityCImpl and ViewModelCImpl; activities parent fragment and view
 * components, and fragments parent view-with-fragment components. Each builder takes the runtime
 * objects its component needs, rejects null at once and refuses to build until they are set, and
 * every component keeps references to all of its ancestors so it can reach their providers.
 * Objects are created lazily by SwitchingProvider classes that pick a constructor from an integer
 * id, and those wrapped in DoubleCheck are made once per component and then shared. ViewModels are
 * matched by class-name strings, so the key map in ActivityCImpl and the provider map in
 * ViewModelCImpl must list the same names.
 */
package com.weldetor.tv;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.weldetor.tv.auth.ActivityProvider;
import com.weldetor.tv.auth.AuthManager;
import com.weldetor.tv.auth.AuthRepository;
import com.weldetor.tv.auth.AuthViewModel;
import com.weldetor.tv.auth.AuthViewModel_HiltModules;
import com.weldetor.tv.auth.FavoriteRepository;
import com.weldetor.tv.auth.FavoriteViewModel;
import com.weldetor.tv.auth.FavoriteViewModel_HiltModules;
import com.weldetor.tv.auth.data.AuthApi;
import com.weldetor.tv.auth.data.FavoriteApi;
import com.weldetor.tv.auth.di.AuthModule_ProvideAuthApiFactory;
import com.weldetor.tv.auth.di.AuthModule_ProvideAuthOkHttpClientFactory;
import com.weldetor.tv.auth.di.AuthModule_ProvideAuthRetrofitFactory;
import com.weldetor.tv.auth.di.AuthModule_ProvideFavoriteApiFactory;
import com.weldetor.tv.auth.di.AuthModule_ProvideMatchForAppApiFactory;
import com.weldetor.tv.core.data.repository.CategoryRepositoryImpl;
import com.weldetor.tv.core.data.repository.ChannelRepositoryImpl;
import com.weldetor.tv.core.data.repository.HighlightRepositoryImpl;
import com.weldetor.tv.core.data.repository.LiveRepositoryImpl;
import com.weldetor.tv.core.data.repository.PlaylistRepository;
import com.weldetor.tv.core.data.repository.PlaylistRepositoryImpl;
import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.database.dao.LiveDao;
import com.weldetor.tv.core.database.database.AppDatabase;
import com.weldetor.tv.core.database.di.DaosModule_ProvideCategoryDaoFactory;
import com.weldetor.tv.core.database.di.DaosModule_ProvideChannelDaoFactory;
import com.weldetor.tv.core.database.di.DaosModule_ProvideLinkDaoFactory;
import com.weldetor.tv.core.database.di.DaosModule_ProvideLiveDaoFactory;
import com.weldetor.tv.core.database.di.DatabaseModule_ProvideDatabaseFactory;
import com.weldetor.tv.core.datastore.PlaylistPreferencesDataStore;
import com.weldetor.tv.core.network.Api;
import com.weldetor.tv.core.network.BaseUrlHolder;
import com.weldetor.tv.core.network.FeedFallbackApi;
import com.weldetor.tv.core.network.HostSelectionInterceptor;
import com.weldetor.tv.core.network.di.DispatchersModule_ProvidesIODispatcherFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideBaseUrlHolderFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideFeedFallbackApiFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideJsonFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideNameApiFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideOkHttpClientFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideRetrofitFactory;
import com.weldetor.tv.core.network.di.NetworkModule_ProvideUrlInterceptorFactory;
import com.weldetor.tv.following.FollowingViewModel;
import com.weldetor.tv.following.FollowingViewModel_HiltModules;
import com.weldetor.tv.leagues.CricketStandingsApi;
import com.weldetor.tv.leagues.CricketStandingsRepository;
import com.weldetor.tv.leagues.FixturesApi;
import com.weldetor.tv.leagues.FollowedLeaguesStore;
import com.weldetor.tv.leagues.LeadersApi;
import com.weldetor.tv.leagues.LeadersRepository;
import com.weldetor.tv.leagues.LeagueExtrasViewModel;
import com.weldetor.tv.leagues.LeagueExtrasViewModel_HiltModules;
import com.weldetor.tv.leagues.ProfileApi;
import com.weldetor.tv.leagues.ProfileRepository;
import com.weldetor.tv.leagues.ProfileVm;
import com.weldetor.tv.leagues.ProfileVm_HiltModules;
import com.weldetor.tv.leagues.SeasonTableApi;
import com.weldetor.tv.leagues.SeasonsApi;
import com.weldetor.tv.leagues.StandingsApi;
import com.weldetor.tv.leagues.StandingsRepository;
import com.weldetor.tv.leagues.StandingsViewModel;
import com.weldetor.tv.leagues.StandingsViewModel_HiltModules;
import com.weldetor.tv.leagues.TopLeaguesApi;
import com.weldetor.tv.leagues.TopLeaguesRepository;
import com.weldetor.tv.leagues.TopLeaguesViewModel;
import com.weldetor.tv.leagues.TopLeaguesViewModel_HiltModules;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideCricketStandingsApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideFixturesApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideLeadersApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideProfileApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideSeasonTableApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideSeasonsApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideStandingsApiFactory;
import com.weldetor.tv.leagues.di.StandingsModule_ProvideTopLeaguesApiFactory;
import com.weldetor.tv.livescore.LiveScoreApi;
import com.weldetor.tv.livescore.LiveScoreRepository;
import com.weldetor.tv.livescore.LiveScoreViewModel;
import com.weldetor.tv.livescore.LiveScoreViewModel_HiltModules;
import com.weldetor.tv.livescore.di.LiveScoreModule_ProvideLiveScoreApiFactory;
import com.weldetor.tv.player.VideoActivity;
import com.weldetor.tv.player.VideoActivity_MembersInjector;
import com.weldetor.tv.player.viewmodel.PlayerViewModel;
import com.weldetor.tv.player.viewmodel.PlayerViewModel_HiltModules;
import com.weldetor.tv.scorecenter.MatchDetailViewModel;
import com.weldetor.tv.scorecenter.MatchDetailViewModel_HiltModules;
import com.weldetor.tv.scorecenter.ScoreCenterActivity;
import com.weldetor.tv.scorecenter.ScoreCenterViewModel;
import com.weldetor.tv.scorecenter.ScoreCenterViewModel_HiltModules;
import com.weldetor.tv.tvmode.TvModeActivity;
import com.weldetor.tv.tvmode.TvModeViewModel;
import com.weldetor.tv.tvmode.TvModeViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.CategoryViewModel;
import com.weldetor.tv.ui.viewnodel.CategoryViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.ConfigViewModel;
import com.weldetor.tv.ui.viewnodel.ConfigViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.HighlightViewModel;
import com.weldetor.tv.ui.viewnodel.HighlightViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.LiveViewModel;
import com.weldetor.tv.ui.viewnodel.LiveViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel_HiltModules;
import com.weldetor.tv.ui.viewnodel.SearchViewModel;
import com.weldetor.tv.ui.viewnodel.SearchViewModel_HiltModules;
import com.weldetor.tv.util.MatchForAppApi;
import com.weldetor.tv.util.MyPreference;
import com.weldetor.tv.util.NetworkMonitor;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The private constructor means nothing creates this outer class; the static builder() is the only
 * way to reach the graph, and every other component descends from the SingletonCImpl that its
 * builder returns.
 */
public final class DaggerMyApp_HiltComponents_SingletonC {
  private DaggerMyApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new builder and nothing is cached here, so building twice yields two
   * separate root graphs, each with its own DoubleCheck singletons such as the database, the HTTP
   * clients and the Json instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the root component needs; every Context or Application handed out
   * by the root is later read from this module.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Objects.requireNonNull throws NullPointerException on a null module, so the error surfaces
      // at the setter rather than later inside build().
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public MyApp_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException when the setter was never called, so
      // build() cannot return a root whose Context lookups would have no module to read from.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // SingletonCImpl's constructor assigns all its providers but creates none of the provided
      // objects; those are built on the first get() of each provider.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Created only by SingletonCImpl.retainedComponentBuilder(), which fixes the root reference; the
   * caller supplies just the SavedStateHandleHolder.
   */
  public static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here with NullPointerException.
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder(...) was not called before
      // build().
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build makes a new retained component with its own DoubleCheck around the retained
      // lifecycle, so lifecycles are never shared between two retained components.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(), so each activity component is
   * tied to the retained component that made it and reaches root singletons through the shared
   * SingletonCImpl.
   */
  public static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity is required and null is refused at once; ActivityCImpl's constructor receives
      // it but its injections read only root providers.
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity(...) was not set first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(), which passes its own three-level
   * ancestry; the fragment supplied here becomes the only caller-provided input.
   */
  public static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException here instead of at build().
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public MyApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created by FragmentCImpl.viewWithFragmentComponentBuilder(); carries the full chain root,
   * retained, activity and fragment so the resulting component can reach every ancestor.
   */
  public static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view at once with NullPointerException.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached directly to an activity; unlike ViewWithFragmentCBuilder its
   * ancestry stops at ActivityCImpl, with no fragment component.
   */
  public static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null views are refused here with NullPointerException.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view(...) was never set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the per-ViewModel component; it needs both a SavedStateHandle and a
   * ViewModelLifecycle, and its parents are the root and the retained component, not an activity.
   */
  public static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here; the stored handle later reaches
      // PlayerViewModel through ViewModelCImpl.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null lifecycles are rejected at once with NullPointerException.
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn, so when neither was set the error names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl with fresh SwitchingProviders, so the handle
      // captured here belongs only to ViewModels created through that one component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for service components, created from SingletonCImpl.serviceComponentBuilder();
   * services have only the root as parent.
   */
  public static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException immediately.
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds references to its four ancestors and overrides no methods, so it adds no bindings or
   * injection of its own.
   */
  public static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept so nested code can refer to this component by name, following the same
     * pattern as the other component classes.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component: it reuses the activity's ViewModel factory and creates the builders
   * for views inside this fragment.
   */
  public static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, which builds a new factory on each call from the same
      // key set and retained component, so a fragment's ViewModels resolve against exactly the
      // same class list as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the innermost parent, so views created through it can
      // reach fragment, activity, retained and root components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * View-level component for views hosted directly by an activity; it keeps its three ancestors
   * and adds no bindings.
   */
  public static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component that sets injected fields on activities and supplies the ViewModel
   * key set and factory used by ViewModel creation for activities and their fragments.
   */
  public static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectVideoActivity(VideoActivity activity) {
      // Public inject methods forward to private helpers that return the instance; the return
      // value is not used by these callers.
      injectVideoActivity2(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      // MainActivity receives four root singletons through its members injector.
      injectMainActivity2(activity);
    }

    @Override
    public void injectTvActivity(TvActivity activity) {
      // TvActivity receives two of the same root singletons as MainActivity.
      injectTvActivity2(activity);
    }

    @Override
    public void injectScoreCenterActivity(ScoreCenterActivity activity) {
    }

    @Override
    public void injectTvModeActivity(TvModeActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the fragment's parent, so fragments reach the retained
      // component and root through it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Builds view components whose parent is this activity, without any fragment in the chain.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // The root providers are raw Provider types, so each value is cast; a provider whose id
      // points at the wrong case in SingletonCImpl.SwitchingProvider would surface as a
      // ClassCastException here. This BaseUrlHolder is the same DoubleCheck instance given to the
      // HostSelectionInterceptor and to LiveScoreApi.
      MainActivity_MembersInjector.injectBaseUrlHolder(instance, (BaseUrlHolder) singletonCImpl.provideBaseUrlHolderProvider.get());
      MainActivity_MembersInjector.injectPreference(instance, (MyPreference) singletonCImpl.myPreferenceProvider.get());
      MainActivity_MembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) singletonCImpl.networkMonitorProvider.get());
      // MatchForAppApi comes from the auth Retrofit, the same one that backs AuthApi and
      // FavoriteApi.
      MainActivity_MembersInjector.injectMatchForAppApi(instance, (MatchForAppApi) singletonCImpl.provideMatchForAppApiProvider.get());
      return instance;
    }

    private TvActivity injectTvActivity2(TvActivity instance) {
      // Reads the same DoubleCheck providers as MainActivity, so both activities see one
      // BaseUrlHolder and one MatchForAppApi per root.
      TvActivity_MembersInjector.injectBaseUrlHolder(instance, (BaseUrlHolder) singletonCImpl.provideBaseUrlHolderProvider.get());
      TvActivity_MembersInjector.injectMatchForAppApi(instance, (MatchForAppApi) singletonCImpl.provideMatchForAppApiProvider.get());
      return instance;
    }

    private VideoActivity injectVideoActivity2(VideoActivity instance) {
      // The DAO is not scoped here; each injection asks the single AppDatabase for it again
      // through getLiveDao().
      VideoActivity_MembersInjector.injectLiveDao(instance, singletonCImpl.getLiveDao());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory holding the key set and a new ViewModelCBuilder tied to
      // this activity's retained component, so ViewModels created through it share the retained
      // parent but get their own ViewModel component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder separate from the one passed to the factory above; both point at the
      // same root and retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 19 passed as the expected size equals the nineteen entries added below. Change it
      // together with the entry count.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
      // Keys are the fully qualified class-name strings from ActivityCImpl.LazyClassKeyProvider;
      // the values come from each ViewModel's KeyModule.provide().
      builder.put(LazyClassKeyProvider.com_weldetor_tv_auth_AuthViewModel, AuthViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_CategoryViewModel, CategoryViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_ChannelTabViewModel, ChannelTabViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_ConfigViewModel, ConfigViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_auth_FavoriteViewModel, FavoriteViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_following_FollowingViewModel, FollowingViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_HighlightViewModel, HighlightViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_LeagueExtrasViewModel, LeagueExtrasViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_livescore_LiveScoreViewModel, LiveScoreViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_LiveViewModel, LiveViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_scorecenter_MatchDetailViewModel, MatchDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_player_viewmodel_PlayerViewModel, PlayerViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_PlaylistDetailViewModel, PlaylistDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_ProfileVm, ProfileVm_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_scorecenter_ScoreCenterViewModel, ScoreCenterViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_SearchViewModel, SearchViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_StandingsViewModel, StandingsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_TopLeaguesViewModel, TopLeaguesViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_weldetor_tv_tvmode_TvModeViewModel, TvModeViewModel_HiltModules.KeyModule.provide());
      // buildOrThrow throws IllegalArgumentException on a repeated key, so two entries sharing one
      // class-name string would make every call to this method fail.
      ImmutableMap keys = builder.buildOrThrow();
      // LazyClassKeyMap.of wraps the string-keyed map so callers can look up by Class; a lookup
      // matches on the class's name, so a ViewModel whose name differs from its string here is not
      // found.
      return LazyClassKeyMap.of(keys);
    }

    /**
     * String constants naming each ViewModel class in full; because lookups compare against class
     * names, moving or renaming a ViewModel means changing its string here and in
     * ViewModelCImpl.LazyClassKeyProvider in the same way.
     */
    public static final class LazyClassKeyProvider {
      static String com_weldetor_tv_ui_viewnodel_LiveViewModel = "com.weldetor.tv.ui.viewnodel.LiveViewModel";

      static String com_weldetor_tv_ui_viewnodel_SearchViewModel = "com.weldetor.tv.ui.viewnodel.SearchViewModel";

      static String com_weldetor_tv_ui_viewnodel_HighlightViewModel = "com.weldetor.tv.ui.viewnodel.HighlightViewModel";

      static String com_weldetor_tv_ui_viewnodel_CategoryViewModel = "com.weldetor.tv.ui.viewnodel.CategoryViewModel";

      static String com_weldetor_tv_ui_viewnodel_ChannelTabViewModel = "com.weldetor.tv.ui.viewnodel.ChannelTabViewModel";

      static String com_weldetor_tv_player_viewmodel_PlayerViewModel = "com.weldetor.tv.player.viewmodel.PlayerViewModel";

      static String com_weldetor_tv_ui_viewnodel_PlaylistDetailViewModel = "com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel";

      static String com_weldetor_tv_ui_viewnodel_ConfigViewModel = "com.weldetor.tv.ui.viewnodel.ConfigViewModel";

      static String com_weldetor_tv_auth_AuthViewModel = "com.weldetor.tv.auth.AuthViewModel";

      static String com_weldetor_stream_video_util_search_SearchViewModel = "F7.a";

      static String com_weldetor_tv_leagues_ProfileVm = "com.weldetor.tv.leagues.ProfileVm";

      static String com_weldetor_tv_auth_FavoriteViewModel = "com.weldetor.tv.auth.FavoriteViewModel";

      static String com_weldetor_tv_leagues_StandingsViewModel = "com.weldetor.tv.leagues.StandingsViewModel";

      static String com_weldetor_tv_leagues_TopLeaguesViewModel = "com.weldetor.tv.leagues.TopLeaguesViewModel";

      static String com_weldetor_tv_livescore_LiveScoreViewModel = "com.weldetor.tv.livescore.LiveScoreViewModel";

      static String com_weldetor_tv_tvmode_TvModeViewModel = "com.weldetor.tv.tvmode.TvModeViewModel";

      static String com_weldetor_tv_scorecenter_MatchDetailViewModel = "com.weldetor.tv.scorecenter.MatchDetailViewModel";

      static String com_weldetor_tv_following_FollowingViewModel = "com.weldetor.tv.following.FollowingViewModel";

      static String com_weldetor_tv_scorecenter_ScoreCenterViewModel = "com.weldetor.tv.scorecenter.ScoreCenterViewModel";

      static String com_weldetor_tv_leagues_LeagueExtrasViewModel = "com.weldetor.tv.leagues.LeagueExtrasViewModel";

      AuthViewModel com_weldetor_tv_auth_AuthViewModel2;

      CategoryViewModel com_weldetor_tv_ui_viewnodel_CategoryViewModel2;

      ChannelTabViewModel com_weldetor_tv_ui_viewnodel_ChannelTabViewModel2;

      ConfigViewModel com_weldetor_tv_ui_viewnodel_ConfigViewModel2;

      FavoriteViewModel com_weldetor_tv_auth_FavoriteViewModel2;

      FollowingViewModel com_weldetor_tv_following_FollowingViewModel2;

      HighlightViewModel com_weldetor_tv_ui_viewnodel_HighlightViewModel2;

      LeagueExtrasViewModel com_weldetor_tv_leagues_LeagueExtrasViewModel2;

      LiveScoreViewModel com_weldetor_tv_livescore_LiveScoreViewModel2;

      LiveViewModel com_weldetor_tv_ui_viewnodel_LiveViewModel2;

      MatchDetailViewModel com_weldetor_tv_scorecenter_MatchDetailViewModel2;

      PlayerViewModel com_weldetor_tv_player_viewmodel_PlayerViewModel2;

      PlaylistDetailViewModel com_weldetor_tv_ui_viewnodel_PlaylistDetailViewModel2;

      ProfileVm com_weldetor_tv_leagues_ProfileVm2;

      ScoreCenterViewModel com_weldetor_tv_scorecenter_ScoreCenterViewModel2;

      SearchViewModel com_weldetor_tv_ui_viewnodel_SearchViewModel2;

      StandingsViewModel com_weldetor_tv_leagues_StandingsViewModel2;

      TopLeaguesViewModel com_weldetor_tv_leagues_TopLeaguesViewModel2;

      TvModeViewModel com_weldetor_tv_tvmode_TvModeViewModel2;

      /**
       * Private constructor; the class is only a holder for the static strings.
       */
      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * Component created for each ViewModel request; it owns one SwitchingProvider per ViewModel and
   * the SavedStateHandle given to its builder.
   */
  public static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Stored because PlayerViewModel's provider reads this field at get() time rather than
     * capturing it when the provider is created.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Raw, unscoped providers: none is wrapped in DoubleCheck, so each get() builds a new
     * ViewModel instance.
     */
    private Provider authViewModelProvider;

    private Provider categoryViewModelProvider;

    private Provider channelTabViewModelProvider;

    private Provider configViewModelProvider;

    private Provider favoriteViewModelProvider;

    private Provider followingViewModelProvider;

    private Provider highlightViewModelProvider;

    private Provider leagueExtrasViewModelProvider;

    private Provider liveScoreViewModelProvider;

    private Provider liveViewModelProvider;

    private Provider matchDetailViewModelProvider;

    private Provider playerViewModelProvider;

    private Provider playlistDetailViewModelProvider;

    private Provider profileVmProvider;

    private Provider scoreCenterViewModelProvider;

    private Provider searchViewModelProvider2;

    private Provider standingsViewModelProvider;

    private Provider topLeaguesViewModelProvider;

    private Provider tvModeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Runs after savedStateHandle is assigned; the providers read it only inside get(), but
      // assigning it first keeps the field set before any provider exists.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id must equal a case label in SwitchingProvider.get(); for example
      // searchViewModelProvider2 is given 16 and case 16 builds SearchViewModel. An id with no
      // matching case does not fail here but throws AssertionError on the first get().
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.channelTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.configViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.followingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.highlightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.leagueExtrasViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.liveScoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.liveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.matchDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.playlistDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.profileVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.scoreCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.searchViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.standingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.topLeaguesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.tvModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Sized for the nineteen providers put below, matching the key map in ActivityCImpl.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
      // These keys come from ViewModelCImpl's own LazyClassKeyProvider; each string must equal the
      // one in ActivityCImpl's copy, or a ViewModel listed as a key would have no provider under
      // the same name.
      builder.put(LazyClassKeyProvider.com_weldetor_tv_auth_AuthViewModel, authViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_CategoryViewModel, categoryViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_ChannelTabViewModel, channelTabViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_ConfigViewModel, configViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_auth_FavoriteViewModel, favoriteViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_following_FollowingViewModel, followingViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_HighlightViewModel, highlightViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_LeagueExtrasViewModel, leagueExtrasViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_livescore_LiveScoreViewModel, liveScoreViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_LiveViewModel, liveViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_scorecenter_MatchDetailViewModel, matchDetailViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_player_viewmodel_PlayerViewModel, playerViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_PlaylistDetailViewModel, playlistDetailViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_ProfileVm, profileVmProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_scorecenter_ScoreCenterViewModel, scoreCenterViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_ui_viewnodel_SearchViewModel, searchViewModelProvider2);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_StandingsViewModel, standingsViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_leagues_TopLeaguesViewModel, topLeaguesViewModelProvider);
      builder.put(LazyClassKeyProvider.com_weldetor_tv_tvmode_TvModeViewModel, tvModeViewModelProvider);
      // buildOrThrow rejects duplicate class-name strings with IllegalArgumentException.
      ImmutableMap providers = builder.buildOrThrow();
      // Wrapped so the ViewModel factory can look providers up by Class, matched on class name.
      return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No ViewModel here is built through an assisted factory, so the assisted map is empty and
      // every ViewModel comes from the provider map above.
      return ImmutableMap.of();
    }

    /**
     * One provider class serves every ViewModel of this component; the int id picks which
     * constructor runs, and the three component references give access to root singletons,
     * unscoped root getters and this component's SavedStateHandle.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are pulled at call time, so a ViewModel's whole chain of root objects is
        // created on demand the first time any ViewModel needs it.
        switch (id) {
          case 0: // com.weldetor.tv.auth.AuthViewModel 
          // Uses the same AuthRepository and AuthManager singletons that MyApp and the other
          // auth-related ViewModels receive.
          return (T) new AuthViewModel((AuthRepository) singletonCImpl.authRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get());

          case 1: // com.weldetor.tv.ui.viewnodel.CategoryViewModel 
          // getCategoryRepositoryImpl builds a new repository on every call, so each
          // CategoryViewModel gets its own repository while sharing the Api, FeedFallbackApi and
          // database beneath it.
          return (T) new CategoryViewModel(singletonCImpl.getCategoryRepositoryImpl());

          case 2: // com.weldetor.tv.ui.viewnodel.ChannelTabViewModel 
          // Two fresh repositories per ViewModel, plus the one PlaylistRepository held by the
          // DoubleCheck-wrapped bind provider.
          return (T) new ChannelTabViewModel(singletonCImpl.getCategoryRepositoryImpl(), singletonCImpl.getChannelRepositoryImpl(), (PlaylistRepository) singletonCImpl.bindPlaylistRepositoryProvider.get());

          case 3: { // com.weldetor.tv.ui.viewnodel.ConfigViewModel 
            // The Application is read from the root's context module on each call.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            // checkNotNullFromProvides throws NullPointerException if the module returned null, so
            // ConfigViewModel never receives a null Application.
            Preconditions.checkNotNullFromProvides(application);
            return (T) new ConfigViewModel(application);
          }

          case 4: // com.weldetor.tv.auth.FavoriteViewModel 
          // FavoriteRepository is a root singleton, so favorites state held in it is shared by
          // every ViewModel given the repository.
          return (T) new FavoriteViewModel((FavoriteRepository) singletonCImpl.favoriteRepositoryProvider.get());

          case 5: // com.weldetor.tv.following.FollowingViewModel 
          // Receives FavoriteApi directly as well as through FavoriteRepository; both are the same
          // singleton API object.
          return (T) new FollowingViewModel((FavoriteApi) singletonCImpl.provideFavoriteApiProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get(), (FavoriteRepository) singletonCImpl.favoriteRepositoryProvider.get());

          case 6: // com.weldetor.tv.ui.viewnodel.HighlightViewModel 
          // A new HighlightRepositoryImpl per ViewModel; it has no DAO, only the two network APIs
          // and the IO dispatcher.
          return (T) new HighlightViewModel(singletonCImpl.getHighlightRepositoryImpl());

          case 7: // com.weldetor.tv.leagues.LeagueExtrasViewModel 
          // All three league APIs are root singletons built from Context and the shared Json.
          return (T) new LeagueExtrasViewModel((FixturesApi) singletonCImpl.provideFixturesApiProvider.get(), (SeasonsApi) singletonCImpl.provideSeasonsApiProvider.get(), (SeasonTableApi) singletonCImpl.provideSeasonTableApiProvider.get());

          case 8: // com.weldetor.tv.livescore.LiveScoreViewModel 
          // LiveScoreRepository is a root singleton wrapping the same LiveScoreApi instance that
          // MatchDetailViewModel and ScoreCenterViewModel get directly.
          return (T) new LiveScoreViewModel((LiveScoreRepository) singletonCImpl.liveScoreRepositoryProvider.get());

          case 9: // com.weldetor.tv.ui.viewnodel.LiveViewModel 
          // A new LiveRepositoryImpl per ViewModel, built with live and link DAOs from the single
          // database.
          return (T) new LiveViewModel(singletonCImpl.getLiveRepositoryImpl());

          case 10: // com.weldetor.tv.scorecenter.MatchDetailViewModel 
          // Takes the LiveScoreApi singleton directly rather than through LiveScoreRepository.
          return (T) new MatchDetailViewModel((LiveScoreApi) singletonCImpl.provideLiveScoreApiProvider.get());

          case 11: // com.weldetor.tv.player.viewmodel.PlayerViewModel 
          // The only ViewModel that reads the SavedStateHandle; it gets the handle stored in the
          // ViewModelCImpl that owns this provider.
          return (T) new PlayerViewModel(viewModelCImpl.savedStateHandle);

          case 12: // com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel 
          // Shares the single PlaylistRepository with ChannelTabViewModel.
          return (T) new PlaylistDetailViewModel((PlaylistRepository) singletonCImpl.bindPlaylistRepositoryProvider.get());

          case 13: // com.weldetor.tv.leagues.ProfileVm 
          // Combines the ProfileRepository singleton with the favorites and auth singletons.
          return (T) new ProfileVm((ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (FavoriteRepository) singletonCImpl.favoriteRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get());

          case 14: // com.weldetor.tv.scorecenter.ScoreCenterViewModel 
          // Uses three root singletons directly, including the FavoriteApi built on the auth
          // Retrofit.
          return (T) new ScoreCenterViewModel((LiveScoreApi) singletonCImpl.provideLiveScoreApiProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get(), (FavoriteApi) singletonCImpl.provideFavoriteApiProvider.get());

          case 16: // com.weldetor.tv.ui.viewnodel.SearchViewModel 
          // The ChannelDao passed here is fetched separately from the one inside the new
          // ChannelRepositoryImpl; both come from the same AppDatabase.
          return (T) new SearchViewModel(singletonCImpl.getLiveDao(), singletonCImpl.getChannelDao(), singletonCImpl.getChannelRepositoryImpl(), singletonCImpl.getHighlightRepositoryImpl());

          case 17: // com.weldetor.tv.leagues.StandingsViewModel 
          // All seven arguments are root singletons, so this ViewModel shares auth, favorites and
          // followed-league state with the others that take them.
          return (T) new StandingsViewModel((StandingsRepository) singletonCImpl.standingsRepositoryProvider.get(), (LeadersRepository) singletonCImpl.leadersRepositoryProvider.get(), (CricketStandingsRepository) singletonCImpl.cricketStandingsRepositoryProvider.get(), (FollowedLeaguesStore) singletonCImpl.followedLeaguesStoreProvider.get(), (FavoriteRepository) singletonCImpl.favoriteRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get(), (AuthRepository) singletonCImpl.authRepositoryProvider.get());

          case 18: // com.weldetor.tv.leagues.TopLeaguesViewModel 
          return (T) new TopLeaguesViewModel((TopLeaguesRepository) singletonCImpl.topLeaguesRepositoryProvider.get());

          case 19: // com.weldetor.tv.tvmode.TvModeViewModel 
          // Gets two new repositories, passed channel first then category, the reverse of
          // ChannelTabViewModel's argument order.
          return (T) new TvModeViewModel(singletonCImpl.getChannelRepositoryImpl(), singletonCImpl.getCategoryRepositoryImpl());

          // Reached only when a provider was created with an id that has no case; the error
          // carries the id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Copy of ActivityCImpl.LazyClassKeyProvider used by getHiltViewModelMap; the two copies must
     * hold identical strings for keys and providers to line up.
     */
    public static final class LazyClassKeyProvider {
      static String com_weldetor_tv_ui_viewnodel_LiveViewModel = "com.weldetor.tv.ui.viewnodel.LiveViewModel";

      static String com_weldetor_tv_ui_viewnodel_SearchViewModel = "com.weldetor.tv.ui.viewnodel.SearchViewModel";

      static String com_weldetor_tv_ui_viewnodel_HighlightViewModel = "com.weldetor.tv.ui.viewnodel.HighlightViewModel";

      static String com_weldetor_tv_ui_viewnodel_CategoryViewModel = "com.weldetor.tv.ui.viewnodel.CategoryViewModel";

      static String com_weldetor_tv_ui_viewnodel_ChannelTabViewModel = "com.weldetor.tv.ui.viewnodel.ChannelTabViewModel";

      static String com_weldetor_tv_player_viewmodel_PlayerViewModel = "com.weldetor.tv.player.viewmodel.PlayerViewModel";

      static String com_weldetor_tv_ui_viewnodel_PlaylistDetailViewModel = "com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel";

      static String com_weldetor_tv_ui_viewnodel_ConfigViewModel = "com.weldetor.tv.ui.viewnodel.ConfigViewModel";

      static String com_weldetor_tv_auth_AuthViewModel = "com.weldetor.tv.auth.AuthViewModel";

      static String com_weldetor_stream_video_util_search_SearchViewModel = "F7.a";

      static String com_weldetor_tv_leagues_ProfileVm = "com.weldetor.tv.leagues.ProfileVm";

      static String com_weldetor_tv_auth_FavoriteViewModel = "com.weldetor.tv.auth.FavoriteViewModel";

      static String com_weldetor_tv_leagues_StandingsViewModel = "com.weldetor.tv.leagues.StandingsViewModel";

      static String com_weldetor_tv_leagues_TopLeaguesViewModel = "com.weldetor.tv.leagues.TopLeaguesViewModel";

      static String com_weldetor_tv_livescore_LiveScoreViewModel = "com.weldetor.tv.livescore.LiveScoreViewModel";

      static String com_weldetor_tv_tvmode_TvModeViewModel = "com.weldetor.tv.tvmode.TvModeViewModel";

      static String com_weldetor_tv_scorecenter_MatchDetailViewModel = "com.weldetor.tv.scorecenter.MatchDetailViewModel";

      static String com_weldetor_tv_following_FollowingViewModel = "com.weldetor.tv.following.FollowingViewModel";

      static String com_weldetor_tv_scorecenter_ScoreCenterViewModel = "com.weldetor.tv.scorecenter.ScoreCenterViewModel";

      static String com_weldetor_tv_leagues_LeagueExtrasViewModel = "com.weldetor.tv.leagues.LeagueExtrasViewModel";

      AuthViewModel com_weldetor_tv_auth_AuthViewModel2;

      CategoryViewModel com_weldetor_tv_ui_viewnodel_CategoryViewModel2;

      ChannelTabViewModel com_weldetor_tv_ui_viewnodel_ChannelTabViewModel2;

      ConfigViewModel com_weldetor_tv_ui_viewnodel_ConfigViewModel2;

      FavoriteViewModel com_weldetor_tv_auth_FavoriteViewModel2;

      FollowingViewModel com_weldetor_tv_following_FollowingViewModel2;

      HighlightViewModel com_weldetor_tv_ui_viewnodel_HighlightViewModel2;

      LeagueExtrasViewModel com_weldetor_tv_leagues_LeagueExtrasViewModel2;

      LiveScoreViewModel com_weldetor_tv_livescore_LiveScoreViewModel2;

      LiveViewModel com_weldetor_tv_ui_viewnodel_LiveViewModel2;

      MatchDetailViewModel com_weldetor_tv_scorecenter_MatchDetailViewModel2;

      PlayerViewModel com_weldetor_tv_player_viewmodel_PlayerViewModel2;

      PlaylistDetailViewModel com_weldetor_tv_ui_viewnodel_PlaylistDetailViewModel2;

      ProfileVm com_weldetor_tv_leagues_ProfileVm2;

      ScoreCenterViewModel com_weldetor_tv_scorecenter_ScoreCenterViewModel2;

      SearchViewModel com_weldetor_tv_ui_viewnodel_SearchViewModel2;

      StandingsViewModel com_weldetor_tv_leagues_StandingsViewModel2;

      TopLeaguesViewModel com_weldetor_tv_leagues_TopLeaguesViewModel2;

      TvModeViewModel com_weldetor_tv_tvmode_TvModeViewModel2;

      /**
       * Private constructor; only the static strings are meant to be read.
       */
      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * Retained-level component: parent of activity and ViewModel components, and owner of one
   * ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The SavedStateHandleHolder is passed on to initialize, which builds only the lifecycle
      // provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance per retained component, created on the
      // first getActivityRetainedLifecycle() call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New activity builders share this retained component, so activities created under it see
      // the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cast needed because the field is a raw Provider; repeated calls return the same memoized
      // object.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider for the retained component; id 0 is the only binding it knows.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The lifecycle object comes from Hilt's own lifecycle module, with no dependency on the
          // root.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component; it keeps only the root reference and injects nothing into services.
   */
  public static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component: holds the application context module and lazily built providers for every
   * app-wide object, plus unscoped getters for repositories and DAOs that are built anew on each
   * call.
   */
  public static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    /**
     * Read by SwitchingProvider whenever a binding needs a Context or the Application.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Raw Provider fields filled by initialize; every one except playlistRepositoryImplProvider
     * holds a DoubleCheck, so its object is built once per root and then reused.
     */
    private Provider authRepositoryProvider;

    private Provider activityProvider;

    private Provider provideAuthApiProvider;

    /**
     * Retrofit for the auth side, built on the auth OkHttpClient; provideRetrofitProvider below is
     * a separate Retrofit on the main client.
     */
    private Provider provideAuthRetrofitProvider;

    private Provider provideAuthOkHttpClientProvider;

    private Provider authManagerProvider;

    private Provider provideJsonProvider;

    private Provider favoriteRepositoryProvider;

    private Provider provideFavoriteApiProvider;

    private Provider myPreferenceProvider;

    private Provider networkMonitorProvider;

    private Provider provideMatchForAppApiProvider;

    private Provider provideBaseUrlHolderProvider;

    private Provider provideDatabaseProvider;

    private Provider provideOkHttpClientProvider;

    private Provider provideNameApiProvider;

    private Provider provideRetrofitProvider;

    private Provider provideLoggingInterceptorProvider;

    private Provider provideUrlInterceptorProvider;

    private Provider provideFeedFallbackApiProvider;

    /**
     * Not wrapped in DoubleCheck, so a direct get() would build a new PlaylistRepositoryImpl each
     * time; consumers go through bindPlaylistRepositoryProvider instead.
     */
    private Provider playlistRepositoryImplProvider;

    private Provider playlistPreferencesDataStoreProvider;

    private Provider bindPlaylistRepositoryProvider;

    private Provider provideFixturesApiProvider;

    private Provider provideSeasonsApiProvider;

    private Provider provideSeasonTableApiProvider;

    private Provider liveScoreRepositoryProvider;

    private Provider provideLiveScoreApiProvider;

    private Provider standingsRepositoryProvider;

    private Provider provideStandingsApiProvider;

    private Provider profileRepositoryProvider;

    private Provider provideProfileApiProvider;

    private Provider leadersRepositoryProvider;

    private Provider provideLeadersApiProvider;

    private Provider cricketStandingsRepositoryProvider;

    private Provider provideCricketStandingsApiProvider;

    private Provider followedLeaguesStoreProvider;

    private Provider topLeaguesRepositoryProvider;

    private Provider provideTopLeaguesApiProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All providers stay null until initialize returns, so no get() on them may happen during
      // construction.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order is mostly free because SwitchingProvider reads other fields only inside
      // get(); authRepositoryProvider is set before authManagerProvider even though building it
      // needs the manager, which works because nothing is built yet.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 0));
      this.activityProvider = DoubleCheck.provider(new SwitchingProvider<ActivityProvider>(singletonCImpl, 2));
      this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 1));
      this.provideAuthOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 6));
      // Auth chain built on demand: AuthApi (id 3) needs the auth Retrofit (id 4), which needs the
      // auth OkHttpClient (id 5) and the shared Json (id 6).
      this.provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 3));
      this.favoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepository>(singletonCImpl, 20));
      this.provideFavoriteApiProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteApi>(singletonCImpl, 21));
      this.myPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<MyPreference>(singletonCImpl, 8));
      this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 9));
      // MatchForAppApi also uses the auth Retrofit, not the main one.
      this.provideMatchForAppApiProvider = DoubleCheck.provider(new SwitchingProvider<MatchForAppApi>(singletonCImpl, 10));
      this.provideBaseUrlHolderProvider = DoubleCheck.provider(new SwitchingProvider<BaseUrlHolder>(singletonCImpl, 7));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 11));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 15));
      this.provideUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HostSelectionInterceptor>(singletonCImpl, 16));
      // The main OkHttpClient (id 14) uses the logging interceptor (id 15) and the host
      // interceptor (id 16), which in turn reads the BaseUrlHolder (id 7).
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.provideNameApiProvider = DoubleCheck.provider(new SwitchingProvider<Api>(singletonCImpl, 12));
      this.provideFeedFallbackApiProvider = DoubleCheck.provider(new SwitchingProvider<FeedFallbackApi>(singletonCImpl, 17));
      this.playlistPreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistPreferencesDataStore>(singletonCImpl, 19));
      this.playlistRepositoryImplProvider = new SwitchingProvider<PlaylistRepositoryImpl>(singletonCImpl, 18);
      // Must come after playlistRepositoryImplProvider is assigned, since DoubleCheck.provider
      // wraps that field's value at this point; this DoubleCheck is what makes the playlist
      // repository a single instance.
      this.bindPlaylistRepositoryProvider = DoubleCheck.provider(playlistRepositoryImplProvider);
      this.provideFixturesApiProvider = DoubleCheck.provider(new SwitchingProvider<FixturesApi>(singletonCImpl, 22));
      this.provideSeasonsApiProvider = DoubleCheck.provider(new SwitchingProvider<SeasonsApi>(singletonCImpl, 23));
      this.provideSeasonTableApiProvider = DoubleCheck.provider(new SwitchingProvider<SeasonTableApi>(singletonCImpl, 24));
      this.liveScoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveScoreRepository>(singletonCImpl, 25));
      this.provideLiveScoreApiProvider = DoubleCheck.provider(new SwitchingProvider<LiveScoreApi>(singletonCImpl, 26));
      // Ids here do not follow field order; standings uses 29 and 30 while profile uses 27 and 28,
      // and each id must match its case in SwitchingProvider.get().
      this.standingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StandingsRepository>(singletonCImpl, 29));
      this.provideStandingsApiProvider = DoubleCheck.provider(new SwitchingProvider<StandingsApi>(singletonCImpl, 30));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 27));
      this.provideProfileApiProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApi>(singletonCImpl, 28));
      this.leadersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LeadersRepository>(singletonCImpl, 31));
      this.provideLeadersApiProvider = DoubleCheck.provider(new SwitchingProvider<LeadersApi>(singletonCImpl, 32));
      this.cricketStandingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CricketStandingsRepository>(singletonCImpl, 33));
      this.provideCricketStandingsApiProvider = DoubleCheck.provider(new SwitchingProvider<CricketStandingsApi>(singletonCImpl, 34));
      this.followedLeaguesStoreProvider = DoubleCheck.provider(new SwitchingProvider<FollowedLeaguesStore>(singletonCImpl, 35));
      this.topLeaguesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TopLeaguesRepository>(singletonCImpl, 36));
      this.provideTopLeaguesApiProvider = DoubleCheck.provider(new SwitchingProvider<TopLeaguesApi>(singletonCImpl, 37));
    }

    @Override
    public void injectMyApp(MyApp myApp) {
      // Forwards to the private helper, which sets fields through the members injector.
      injectMyApp2(myApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so the option this method reports is left at its default.
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained builder bound to this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder bound only to the root.
      return new ServiceCBuilder(singletonCImpl);
    }

    private MyApp injectMyApp2(MyApp instance) {
      // MyApp gets the same AuthRepository singleton the ViewModels use; building it on first
      // access also builds AuthManager and the auth network chain.
      MyApp_MembersInjector.injectAuthRepository(instance, (AuthRepository) authRepositoryProvider.get());
      // The ActivityProvider given to MyApp is the same instance passed to AuthManager and
      // LiveScoreRepository.
      MyApp_MembersInjector.injectActivityProvider(instance, (ActivityProvider) activityProvider.get());
      return instance;
    }

    /**
     * Unscoped: each call builds a new repository, while the Api, FeedFallbackApi and database
     * under it are shared singletons and the IO dispatcher is fetched from DispatchersModule on
     * each call.
     */
    private CategoryRepositoryImpl getCategoryRepositoryImpl() {
      return new CategoryRepositoryImpl((Api) provideNameApiProvider.get(), (FeedFallbackApi) provideFeedFallbackApiProvider.get(), getCategoryDao(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private CategoryDao getCategoryDao() {
      // Each call asks the single AppDatabase for the DAO; the database itself is built once, on
      // first use.
      return DaosModule_ProvideCategoryDaoFactory.provideCategoryDao((AppDatabase) provideDatabaseProvider.get());
    }

    private ChannelRepositoryImpl getChannelRepositoryImpl() {
      // Needs both channel and link DAOs, each looked up from the shared database on this call.
      return new ChannelRepositoryImpl((Api) provideNameApiProvider.get(), (FeedFallbackApi) provideFeedFallbackApiProvider.get(), getChannelDao(), getLinkDao(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private ChannelDao getChannelDao() {
      return DaosModule_ProvideChannelDaoFactory.provideChannelDao((AppDatabase) provideDatabaseProvider.get());
    }

    private LinkDao getLinkDao() {
      return DaosModule_ProvideLinkDaoFactory.provideLinkDao((AppDatabase) provideDatabaseProvider.get());
    }

    private HighlightRepositoryImpl getHighlightRepositoryImpl() {
      // The only repository getter here without a DAO; it relies on the two network APIs alone.
      return new HighlightRepositoryImpl((Api) provideNameApiProvider.get(), (FeedFallbackApi) provideFeedFallbackApiProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private LiveRepositoryImpl getLiveRepositoryImpl() {
      // Built with live and link DAOs; getLinkDao is also used by ChannelRepositoryImpl, each time
      // as a separate lookup.
      return new LiveRepositoryImpl((Api) provideNameApiProvider.get(), (FeedFallbackApi) provideFeedFallbackApiProvider.get(), getLiveDao(), getLinkDao(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private LiveDao getLiveDao() {
      // Used by LiveRepositoryImpl, SearchViewModel and VideoActivity injection; each call looks
      // the DAO up again from the same database.
      return DaosModule_ProvideLiveDaoFactory.provideLiveDao((AppDatabase) provideDatabaseProvider.get());
    }

    /**
     * One provider class for every root binding; the id selects the case. Dependencies are
     * resolved by calling other providers' get(), so the first authRepositoryProvider.get() runs
     * case 0, which runs case 1 (Context plus case 2) and case 3, which runs case 4, which runs
     * cases 5 and 6.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds exactly one object; memoizing is left to the DoubleCheck wrapping the
        // provider, so calling get() on a bare SwitchingProvider creates a new object each time.
        switch (id) {
          case 0: // com.weldetor.tv.auth.AuthRepository 
          // Needs AuthManager and AuthApi; neither depends back on AuthRepository, so no cycle
          // arises.
          return (T) new AuthRepository((AuthManager) singletonCImpl.authManagerProvider.get(), (AuthApi) singletonCImpl.provideAuthApiProvider.get());

          case 1: { // com.weldetor.tv.auth.AuthManager 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // checkNotNullFromProvides throws NullPointerException if the module returned a null
            // Context; the same guard precedes every Context use below.
            Preconditions.checkNotNullFromProvides(context);
            // AuthManager takes the ActivityProvider singleton, so it shares that object with
            // MyApp and LiveScoreRepository.
            return (T) new AuthManager(context, (ActivityProvider) singletonCImpl.activityProvider.get());
          }

          case 2: // com.weldetor.tv.auth.ActivityProvider 
          return (T) new ActivityProvider();

          case 3: // com.weldetor.tv.auth.data.AuthApi 
          // AuthApi is created from the auth Retrofit, not the main one.
          return (T) AuthModule_ProvideAuthApiFactory.provideAuthApi((Retrofit) singletonCImpl.provideAuthRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // The auth Retrofit combines the auth OkHttpClient with the Json instance shared by the
          // whole root.
          return (T) AuthModule_ProvideAuthRetrofitFactory.provideAuthRetrofit((OkHttpClient) singletonCImpl.provideAuthOkHttpClientProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 5: { // okhttp3.OkHttpClient 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The auth client is built from Context alone, with neither of the main client's
            // interceptors.
            return (T) AuthModule_ProvideAuthOkHttpClientFactory.provideAuthOkHttpClient(context);
          }

          case 6:
          // One Json instance per root, reused by both Retrofits, FeedFallbackApi, LiveScoreApi
          // and all league APIs.
          return (T) NetworkModule_ProvideJsonFactory.provideJson();

          case 7: { // com.weldetor.tv.core.network.BaseUrlHolder 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The single BaseUrlHolder is shared by the host interceptor, LiveScoreApi,
            // MainActivity and TvActivity.
            return (T) NetworkModule_ProvideBaseUrlHolderFactory.provideBaseUrlHolder(context);
          }

          case 8: { // com.weldetor.tv.util.MyPreference 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new MyPreference(context);
          }

          case 9: { // com.weldetor.tv.util.NetworkMonitor 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new NetworkMonitor(context);
          }

          case 10: // com.weldetor.tv.util.MatchForAppApi 
          // Shares the auth Retrofit with AuthApi and FavoriteApi.
          return (T) AuthModule_ProvideMatchForAppApiFactory.provideMatchForAppApi((Retrofit) singletonCImpl.provideAuthRetrofitProvider.get());

          case 11: { // com.weldetor.tv.core.database.database.AppDatabase 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The database is built once per root; every DAO getter reads it through its
            // DoubleCheck.
            return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(context);
          }

          case 12: // com.weldetor.tv.core.network.Api 
          // The app's main Api is created from the main Retrofit.
          return (T) NetworkModule_ProvideNameApiFactory.provideNameApi((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 13: // retrofit2.Retrofit 
          // The main Retrofit pairs the interceptor-equipped OkHttpClient with the shared Json.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 14: { // okhttp3.OkHttpClient 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Resolving this client also builds the logging interceptor, the host interceptor and
            // through it the BaseUrlHolder, if not built already.
            return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(context, (HttpLoggingInterceptor) singletonCImpl.provideLoggingInterceptorProvider.get(), (HostSelectionInterceptor) singletonCImpl.provideUrlInterceptorProvider.get());
          }

          case 15: // okhttp3.logging.HttpLoggingInterceptor 
          // One logging interceptor per root, used by both the main OkHttpClient and
          // FeedFallbackApi.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 16: // com.weldetor.tv.core.network.HostSelectionInterceptor 
          // The host interceptor receives the same BaseUrlHolder singleton the activities are
          // injected with.
          return (T) NetworkModule_ProvideUrlInterceptorFactory.provideUrlInterceptor((BaseUrlHolder) singletonCImpl.provideBaseUrlHolderProvider.get());

          case 17: // com.weldetor.tv.core.network.FeedFallbackApi 
          // FeedFallbackApi is built from the logging interceptor and Json directly, not from
          // either Retrofit in this component.
          return (T) NetworkModule_ProvideFeedFallbackApiFactory.provideFeedFallbackApi((HttpLoggingInterceptor) singletonCImpl.provideLoggingInterceptorProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 18: // com.weldetor.tv.core.data.repository.PlaylistRepositoryImpl 
          // Reaches the DataStore singleton; this case runs only once because the bind provider
          // wraps it in DoubleCheck.
          return (T) new PlaylistRepositoryImpl((PlaylistPreferencesDataStore) singletonCImpl.playlistPreferencesDataStoreProvider.get());

          case 19: { // com.weldetor.tv.core.datastore.PlaylistPreferencesDataStore 
            Object companion = PlaylistPreferencesDataStore.Companion;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The DataStore wrapper is made once per root from the application Context.
            return (T) new PlaylistPreferencesDataStore(context);
          }

          case 20: // com.weldetor.tv.auth.FavoriteRepository 
          // Needs AuthManager, AuthRepository and FavoriteApi; building it first may trigger the
          // whole auth chain.
          return (T) new FavoriteRepository((AuthManager) singletonCImpl.authManagerProvider.get(), (AuthRepository) singletonCImpl.authRepositoryProvider.get(), (FavoriteApi) singletonCImpl.provideFavoriteApiProvider.get());

          case 21: // com.weldetor.tv.auth.data.FavoriteApi 
          // FavoriteApi is the third API on the auth Retrofit.
          return (T) AuthModule_ProvideFavoriteApiFactory.provideFavoriteApi((Retrofit) singletonCImpl.provideAuthRetrofitProvider.get());

          case 22: { // com.weldetor.tv.leagues.FixturesApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // League APIs are built from Context and Json alone, not from a Retrofit defined in
            // this component.
            return (T) StandingsModule_ProvideFixturesApiFactory.provideFixturesApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 23: { // com.weldetor.tv.leagues.SeasonsApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideSeasonsApiFactory.provideSeasonsApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 24: { // com.weldetor.tv.leagues.SeasonTableApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideSeasonTableApiFactory.provideSeasonTableApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 25: // com.weldetor.tv.livescore.LiveScoreRepository 
          // Shares LiveScoreApi and ActivityProvider singletons with the rest of the graph.
          return (T) new LiveScoreRepository((LiveScoreApi) singletonCImpl.provideLiveScoreApiProvider.get(), (ActivityProvider) singletonCImpl.activityProvider.get());

          case 26: { // com.weldetor.tv.livescore.LiveScoreApi 
            // Json is fetched before the Context here, the reverse of the other Context-based
            // cases; both come from the root either way.
            Json json = (Json) singletonCImpl.provideJsonProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Besides Json and Context, LiveScoreApi receives the shared BaseUrlHolder.
            return (T) LiveScoreModule_ProvideLiveScoreApiFactory.provideLiveScoreApi(json, context, (BaseUrlHolder) singletonCImpl.provideBaseUrlHolderProvider.get());
          }

          case 27: // com.weldetor.tv.leagues.ProfileRepository 
          // Each league repository wraps exactly one league API singleton, which is built on the
          // repository's first creation.
          return (T) new ProfileRepository((ProfileApi) singletonCImpl.provideProfileApiProvider.get());

          case 28: { // com.weldetor.tv.leagues.ProfileApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideProfileApiFactory.provideProfileApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 29: // com.weldetor.tv.leagues.StandingsRepository 
          return (T) new StandingsRepository((StandingsApi) singletonCImpl.provideStandingsApiProvider.get());

          case 30: { // com.weldetor.tv.leagues.StandingsApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideStandingsApiFactory.provideStandingsApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 31: // com.weldetor.tv.leagues.LeadersRepository 
          return (T) new LeadersRepository((LeadersApi) singletonCImpl.provideLeadersApiProvider.get());

          case 32: { // com.weldetor.tv.leagues.LeadersApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideLeadersApiFactory.provideLeadersApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 33: // com.weldetor.tv.leagues.CricketStandingsRepository 
          return (T) new CricketStandingsRepository((CricketStandingsApi) singletonCImpl.provideCricketStandingsApiProvider.get());

          case 34: { // com.weldetor.tv.leagues.CricketStandingsApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideCricketStandingsApiFactory.provideCricketStandingsApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          case 35: { // com.weldetor.tv.leagues.FollowedLeaguesStore 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // FollowedLeaguesStore is built from Context only and is shared by every
            // StandingsViewModel.
            return (T) new FollowedLeaguesStore(context);
          }

          case 36: // com.weldetor.tv.leagues.TopLeaguesRepository 
          // Resolving this repository also builds the TopLeaguesApi singleton (id 37) if needed.
          return (T) new TopLeaguesRepository((TopLeaguesApi) singletonCImpl.provideTopLeaguesApiProvider.get());

          case 37: { // com.weldetor.tv.leagues.TopLeaguesApi 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) StandingsModule_ProvideTopLeaguesApiFactory.provideTopLeaguesApi(context, (Json) singletonCImpl.provideJsonProvider.get());
          }

          // Reached only when a provider was created with an id that has no case; the id is
          // carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
