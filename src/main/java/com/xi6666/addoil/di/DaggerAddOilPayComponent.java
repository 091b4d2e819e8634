/*
 * Dagger component that wires AddOilPayAct with only an ApiService. The builder needs an
 * AppModule, initialize wraps its ApiService factory in a caching provider, and inject passes the
 * activity to a members injector that sets the field.
 */
package com.xi6666.addoil.di;

import com.xi6666.addoil.view.AddOilPayAct;
import com.xi6666.addoil.view.AddOilPayAct_MembersInjector;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddOilPayComponent implements AddOilPayComponent {
  private Provider<ApiService> networkServiceProvider;

  private MembersInjector<AddOilPayAct> injector;

  private DaggerAddOilPayComponent(DaggerAddOilPayComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAddOilPayComponentBuilder builder() {
    return new DaggerAddOilPayComponentBuilder();
  }

  private void initialize(final DaggerAddOilPayComponentBuilder builder) {

    // DoubleCheck makes every activity injected through one instance of this component share one
    // ApiService.
    this.networkServiceProvider =
        DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));

    // This line uses the provider assigned just above, so the two steps must stay in this order.
    this.injector = AddOilPayAct_MembersInjector.create(networkServiceProvider);
  }

  @Override
  public void inject(AddOilPayAct act) {  
    injector.injectMembers(act);
  }

  public static final class DaggerAddOilPayComponentBuilder {
    private AppModule appModule;

    private DaggerAddOilPayComponentBuilder() {
    }

    public AddOilPayComponent build() {
      // No default AppModule is made, so forgetting appModule(...) makes build() throw
      // IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOilPayComponent(this);
    }

    public DaggerAddOilPayComponentBuilder appModule(AppModule appModule) {
      // A null argument throws a NullPointerException here, not in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
