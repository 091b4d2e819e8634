/*
 * Wires the home object graph: the Builder collects the two modules, and the private constructor
 * runs initialize once to chain the providers. The ApiService provider is wrapped in DoubleCheck,
 * so one service instance is reused for the life of the component. The presenter provider calls
 * HomeModule each time it is asked. inject hands a fragment to a members injector built over that
 * presenter provider.
 */
package com.xi6666.home.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.home.view.HomeFrgm;
import com.xi6666.home.view.HomeFrgmMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeComponentImpl implements HomeComponent {

  private Provider<com.xi6666.network.ApiService> networkServiceProvider;
  private Provider<com.xi6666.home.presenter.HomePresenter> presenterProvider;
  private MembersInjector<com.xi6666.home.view.HomeFrgm> injector;

  private HomeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the one created before it, so the presenter
   * provider cannot exist until the service provider does.
   */
  private void initialize(final Builder builder) {
    this.networkServiceProvider = 
        dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));
    this.presenterProvider =
        HomePresenterFactory.create(builder.homeModule, networkServiceProvider);
    this.injector = HomeFrgmMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeFrgm homeFrgm) {
    injector.injectMembers(homeFrgm);
  }

  public static final class Builder {
    private AppModule appModule;
    private HomeModule homeModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Only AppModule is required. A missing HomeModule is replaced with a fresh instance, which
     * works because that module has no fields to configure.
     */
    public HomeComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      return new HomeComponentImpl(this);
    }
  }
}
