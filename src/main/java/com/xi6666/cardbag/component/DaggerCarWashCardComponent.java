/*
 * Implements CarWashCardComponent by wiring two scoped providers into a members injector for
 * CarWashCardFrgm. A caller gets a Builder, must set an AppModule, may set a CarWashCardModule,
 * and then calls build, which runs initialize once. Every inject call reuses the same providers,
 * so the ApiService and the repository are each created at most once per component and are shared
 * by every fragment it injects.
 */
package com.xi6666.cardbag.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.cardbag.module.CarWashCardModule;
import com.xi6666.cardbag.module.CarWashCardModuleFactory;
import com.xi6666.cardbag.presenter.CarWashCardRepository;
import com.xi6666.cardbag.view.CarWashCardFrgm;
import com.xi6666.cardbag.view.CarWashCardFrgmMembersInjector;
import com.xi6666.network.ApiService;

public final class DaggerCarWashCardComponent implements CarWashCardComponent {
  private javax.inject.Provider<ApiService> networkProvider;

  private javax.inject.Provider<CarWashCardRepository> repositoryProvider;

  private dagger.MembersInjector<CarWashCardFrgm> membersInjector;

  private DaggerCarWashCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory: the first get creates the instance, and later gets return
    // that same instance.
    this.networkProvider = dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));

    this.repositoryProvider = dagger.internal.DoubleCheck.provider(CarWashCardModuleFactory.create(builder.cardbagModule));

    this.membersInjector = CarWashCardFrgmMembersInjector.create(networkProvider, repositoryProvider);
  }

  @Override
  public void inject(CarWashCardFrgm frgm) {
    membersInjector.injectMembers(frgm);
  }

  public static final class Builder {
    private AppModule appModule;

    private CarWashCardModule cardbagModule;

    private Builder() {
    }

    public CarWashCardComponent build() {
      // AppModule has no default, so build throws unless appModule was called first.
      // CarWashCardModule is created with its no-argument constructor when none was given.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (cardbagModule == null) {
        this.cardbagModule = new CarWashCardModule();
      }
      return new DaggerCarWashCardComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder cardbagModule(CarWashCardModule cardbagModule) {
      this.cardbagModule = dagger.internal.Preconditions.checkNotNull(cardbagModule);
      return this;
    }
  }
}
