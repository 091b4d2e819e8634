/*
 * Builds the injector for CarWashPayAct. Builder requires an AppModule and creates a default
 * HttpModule when none is given. initialize wires two providers. Every get on the manager provider
 * calls the module again and returns a new CarWashPayManager. The ApiService provider is wrapped
 * in DoubleCheck, so it yields one instance for the life of this component. inject passes both
 * providers to CarWashPayActMembersInjector, which fills the activity's fields.
 */
package com.xi6666.carWash.view.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.carWash.view.CarWashPayAct;
import com.xi6666.carWash.view.CarWashPayActMembersInjector;
import com.xi6666.carWash.view.mvp.CarWashPayManager;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects CarWashPayAct with a CarWashPayManager from HttpModule and the ApiService from AppModule.
 */
public final class DaggerCarWashPayComponent {
  private Provider<CarWashPayManager> managerProvider;

  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<CarWashPayAct> injector;

  private DaggerCarWashPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final HttpModule httpModule = builder.httpModule;
    this.managerProvider = new Provider<CarWashPayManager>() {
      @Override
      public CarWashPayManager get() {
        // Not cached: each injection calls provideCarWashPayManager again, and a null result fails
        // here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(httpModule.provideCarWashPayManager(), "Cannot return null from a non-@Nullable @Provides method");
      }
    };
    // DoubleCheck creates the ApiService on the first get and returns that same instance
    // afterwards, with the creation guarded for concurrent callers.
    this.apiServiceProvider = DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));
    this.injector = CarWashPayActMembersInjector.create(managerProvider, apiServiceProvider);
  }

  public void inject(CarWashPayAct act) {
    injector.injectMembers(act);
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {
    }

    public DaggerCarWashPayComponent build() {
      // A missing AppModule fails when build is called rather than later at inject.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        // HttpModule needs no arguments, so a default one is made here.
        this.httpModule = new HttpModule();
      }
      return new DaggerCarWashPayComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Passing null throws a NullPointerException at once.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
