/*
 * Implements WashCardInfoComponent, wiring an ApiService provider and a WashCardInfoPresenter
 * provider into a members injector for WashCardInfoFrgm. The Builder must receive an AppModule
 * before build. Both providers are memoized, so one component gives every injected fragment the
 * same two instances.
 */
package com.xi6666.cardbag.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.cardbag.module.WashCardInfoModule;
import com.xi6666.cardbag.module.WashCardInfoModuleFactory;
import com.xi6666.cardbag.presenter.WashCardInfoPresenter;
import com.xi6666.cardbag.view.WashCardInfoFrgm;
import com.xi6666.cardbag.view.WashCardInfoFrgmInjector;
import com.xi6666.network.ApiService;

public final class DaggerWashCardInfoComponent implements WashCardInfoComponent {
  private javax.inject.Provider<ApiService> networkProvider;

  /**
   * The field name says repository, but it supplies the WashCardInfoPresenter made by
   * WashCardInfoModule.
   */
  private javax.inject.Provider<WashCardInfoPresenter> repositoryProvider;

  private dagger.MembersInjector<WashCardInfoFrgm> membersInjector;

  private DaggerWashCardInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.networkProvider = dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));

    // DoubleCheck keeps the first presenter created, so repeated inject calls on this component
    // share it.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(WashCardInfoModuleFactory.create(builder.washCardInfoModule));

    this.membersInjector = WashCardInfoFrgmInjector.create(networkProvider, repositoryProvider);
  }

  @Override
  public void inject(WashCardInfoFrgm frgm) {
    membersInjector.injectMembers(frgm);
  }

  public static final class Builder {
    private AppModule appModule;

    private WashCardInfoModule washCardInfoModule;

    private Builder() {
    }

    public WashCardInfoComponent build() {
      // Only AppModule is mandatory; a missing WashCardInfoModule is replaced by a new default
      // instance.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (washCardInfoModule == null) {
        this.washCardInfoModule = new WashCardInfoModule();
      }
      return new DaggerWashCardInfoComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder washCardInfoModule(WashCardInfoModule washCardInfoModule) {
      this.washCardInfoModule = dagger.internal.Preconditions.checkNotNull(washCardInfoModule);
      return this;
    }
  }
}
