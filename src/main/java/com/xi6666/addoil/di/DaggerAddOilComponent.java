/*
 * Dagger component that wires AddoOilAct. The builder gathers the modules, and build() turns them
 * into providers in initialize. inject then hands the activity to a members injector, which sets
 * its presenter and ApiService fields from those providers.
 */
package com.xi6666.addoil.di;

import com.xi6666.addoil.presenter.AddOilPresenter;
import com.xi6666.addoil.view.AddoOilAct;
import com.xi6666.addoil.view.AddoOilAct_MembersInjector;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddOilComponent implements AddOilComponent {
  private Provider<AddOilPresenter> presenterProvider;

  private Provider<ApiService> networkServiceProvider;

  private MembersInjector<AddoOilAct> injector;

  private DaggerAddOilComponent(DaggerAddOilComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAddOilComponentBuilder builder() {
    return new DaggerAddOilComponentBuilder();
  }

  private void initialize(final DaggerAddOilComponentBuilder builder) {

    // DoubleCheck keeps the first result of the factory. Every activity injected through this one
    // component instance therefore gets the same AddOilPresenter, while a new component makes a
    // new one.
    this.presenterProvider =
        DoubleCheck.provider(AddOilModule_ProvideFactory.create(builder.addOilModule));

    // The ApiService is cached the same way, one per component instance.
    this.networkServiceProvider =
        DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));

    // The injector holds both providers, so they must be assigned before this line runs.
    this.injector =
        AddoOilAct_MembersInjector.create(presenterProvider, networkServiceProvider);
  }

  @Override
  public void inject(AddoOilAct act) {  
    injector.injectMembers(act);
  }

  public static final class DaggerAddOilComponentBuilder {
    private AddOilModule addOilModule;

    private AppModule appModule;

    private DaggerAddOilComponentBuilder() {
    }

    public AddOilComponent build() {
      // AddOilModule has a no-argument constructor, so a missing one is filled in with a default.
      if (addOilModule == null) {
        this.addOilModule = new AddOilModule();
      }
      // AppModule has no default here, so build() throws IllegalStateException unless
      // appModule(...) was called first.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOilComponent(this);
    }

    public DaggerAddOilComponentBuilder addOilModule(AddOilModule addOilModule) {
      // Passing null throws a NullPointerException at once instead of failing later in build().
      this.addOilModule = Preconditions.checkNotNull(addOilModule);
      return this;
    }

    public DaggerAddOilComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
