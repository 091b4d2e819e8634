/*
 * Implements WashCardDetialComponent by combining the ApiService factory from AppModule and the
 * repository factory from WashCardDetialModule into a members injector for WashCardDetialFrgm.
 * Build it through the Builder, which needs an AppModule. Each component then hands the same
 * single ApiService and single WashCardDetialRepository to every fragment passed to inject.
 */
package com.xi6666.cardbag.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.cardbag.module.WashCardDetialModule;
import com.xi6666.cardbag.module.WashCardDetialModuleFactory;
import com.xi6666.cardbag.presenter.WashCardDetialRepository;
import com.xi6666.cardbag.view.WashCardDetialFrgm;
import com.xi6666.cardbag.view.WashCardDetialFrgmInjector;
import com.xi6666.network.ApiService;

public final class DaggerWashCardDetialComponent implements WashCardDetialComponent {
  private javax.inject.Provider<ApiService> networkProvider;

  private javax.inject.Provider<WashCardDetialRepository> repositoryProvider;

  private dagger.MembersInjector<WashCardDetialFrgm> membersInjector;

  private DaggerWashCardDetialComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wrapping each factory in DoubleCheck makes the first get call create the instance and every
    // later call reuse it.
    this.networkProvider = dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));

    this.repositoryProvider = dagger.internal.DoubleCheck.provider(WashCardDetialModuleFactory.create(builder.washCardDetialModule));

    this.membersInjector = WashCardDetialFrgmInjector.create(networkProvider, repositoryProvider);
  }

  @Override
  public void inject(WashCardDetialFrgm frgm) {
    membersInjector.injectMembers(frgm);
  }

  public static final class Builder {
    private AppModule appModule;

    private WashCardDetialModule washCardDetialModule;

    private Builder() {
    }

    public WashCardDetialComponent build() {
      // build fails without an AppModule, but it fills in a fresh WashCardDetialModule when the
      // caller set none.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (washCardDetialModule == null) {
        this.washCardDetialModule = new WashCardDetialModule();
      }
      return new DaggerWashCardDetialComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder washCardDetialModule(WashCardDetialModule washCardDetialModule) {
      this.washCardDetialModule = dagger.internal.Preconditions.checkNotNull(washCardDetialModule);
      return this;
    }
  }
}
