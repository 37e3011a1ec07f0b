package com.weldetor.tv;

import N7.c_2;
import N7.e_2;

import Q7.h_2;

import R7.i_2;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.weldetor.tv.player.VideoActivity_GeneratedInjector;
import com.weldetor.tv.scorecenter.ScoreCenterActivity_GeneratedInjector;
import com.weldetor.tv.tvmode.TvModeActivity_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Component hierarchy of the application with the builders and their binding modules.
 */
public final class MyApp_HiltComponents {
  /**
   * Only a holder for nested types; the private constructor blocks instances.
   */
  private MyApp_HiltComponents() {}

  /**
   * Views with a fragment get this component from FragmentC, while plain views get ViewC from
   * ActivityC.
   */
  public abstract static class ViewWithFragmentC implements N7.g_2, T7.a_2 {
    public interface Builder extends P7.g_2 {
      N7.g_2 build();

      P7.g_2 view(View view);
    }
  }

  public abstract static class FragmentC implements c_2, T7.a_2 {
    public abstract Q7.b_2 getHiltInternalFactoryFactory();

    public abstract P7.g_2 viewWithFragmentComponentBuilder();

    public interface Builder extends P7.c_2 {
      c_2 build();

      P7.c_2 fragment(Fragment fragment);
    }
  }

  public abstract static class ViewC implements e_2, T7.a_2 {
    public interface Builder extends P7.e_2 {
      e_2 build();

      P7.e_2 view(View view);
    }
  }

  public abstract static class ViewModelC implements N7.f_2, Q7.f_2, T7.a_2 {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * The builder takes a SavedStateHandle and a lifecycle before build().
     */
    public interface Builder extends P7.f_2 {
      @Override
      N7.f_2 build();

      @Override
      P7.f_2 savedStateHandle(SavedStateHandle handle);

      @Override
      P7.f_2 viewModelLifecycle(M7.b_2 viewModelLifecycle);
    }
  }

  /**
   * One activity component serves all five activities, so each activity base class can cast
   * generatedComponent() to its own injector interface.
   */
  public abstract static class ActivityC
      implements
          MainActivity_GeneratedInjector,
          TvActivity_GeneratedInjector,
          VideoActivity_GeneratedInjector,
          ScoreCenterActivity_GeneratedInjector,
          TvModeActivity_GeneratedInjector,
          N7.a_2,
          Q7.a_2,
          h_2,
          T7.a_2 {
    public abstract P7.c_2 fragmentComponentBuilder();

    @Override
    public abstract Q7.b_2 getHiltInternalFactoryFactory();

    @Override
    public abstract P7.f_2 getViewModelComponentBuilder();

    @Override
    public abstract Map getViewModelKeys();

    public abstract P7.e_2 viewComponentBuilder();

    public interface Builder extends P7.a_2 {
      @Override
      P7.a_2 activity(Activity activity);

      @Override
      N7.a_2 build();
    }
  }

  /**
   * The builder accepts the same R7.i_2 type the activity base classes keep in
   * savedStateHandleHolder.
   */
  public abstract static class ActivityRetainedC
      implements
          N7.b_2,
          R7.a_2,
          R7.e_2,
          T7.a_2 {
    @Override
    public abstract P7.a_2 activityComponentBuilder();

    @Override
    public abstract M7.a_2 getActivityRetainedLifecycle();

    public interface Builder extends P7.b_2 {
      @Override
      N7.b_2 build();

      @Override
      P7.b_2 savedStateHandleHolder(i_2 savedStateHandleHolder);
    }
  }

  public abstract static class ServiceC implements N7.d_2, T7.a_2 {
    public interface Builder extends P7.d_2 {
      N7.d_2 build();

      P7.d_2 service(Service service);
    }
  }

  @Singleton
  public abstract static class SingletonC
      implements
          MyApp_GeneratedInjector,
          R7.c_2,
          T7.a_2 {
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract P7.b_2 retainedComponentBuilder();

    public abstract P7.d_2 serviceComponentBuilder();
  }

  /**
   * Each module binds a nested Builder as its P7 interface, so requests for that interface receive
   * the component's builder.
   */
  public interface ViewWithFragmentCBuilderModule {
    P7.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    P7.c_2 bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    P7.e_2 bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    P7.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    P7.a_2 bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    P7.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    P7.d_2 bind(ServiceC.Builder builder);
  }
}
