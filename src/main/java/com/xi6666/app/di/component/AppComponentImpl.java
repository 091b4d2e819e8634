/*
 * Implements AppComponent by wrapping each module factory in a Dagger DoubleCheck provider, which
 * creates its value on first get and returns that same instance afterwards. The Builder must
 * receive both modules, build then runs initialize to set up all providers, and getApiService
 * reads the cached apiService provider.
 */
package com.xi6666.app.di.component;

import android.content.Context;

import com.xi6666.network.ApiService;
import com.google.gson.Gson;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.app.di.module.AppModuleProvideGsonFactory;
import com.xi6666.app.di.module.AppModuleProvideNetworkConfigFactory;
import com.xi6666.app.di.module.AppModuleProvideNetworkFactoryFactory;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.app.di.module.NetworkModuleProvideApplicationFactory;
import com.xi6666.app.di.module.NetworkModuleProvideContextFactory;
import com.xi6666.network.ApiService;
import com.xi6666.network.NetworkConfig;
import com.xi6666.network.NetworkFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<BaseApplication> application;

  private Provider<NetworkFactory<ApiService>> networkFactory;

  private Provider<NetworkConfig> networkConfig;

  private Provider<ApiService> apiService;

  private Provider<Context> context;

  private Provider<Gson> gson;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are set.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.application =
        dagger.internal.DoubleCheck.provider(NetworkModuleProvideApplicationFactory.create(builder.networkModule));
    this.context =
        dagger.internal.DoubleCheck.provider(NetworkModuleProvideContextFactory.create(builder.networkModule));

    this.apiService =
        dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));
    this.gson =
        dagger.internal.DoubleCheck.provider(AppModuleProvideGsonFactory.create(builder.appModule));

    this.networkFactory =
        dagger.internal.DoubleCheck.provider(AppModuleProvideNetworkFactoryFactory.create(builder.appModule));

    // networkConfig is given the apiService provider, so it must be assigned after apiService;
    // moving it above would pass null.
    this.networkConfig = dagger.internal.DoubleCheck.provider(AppModuleProvideNetworkConfigFactory.create(builder.appModule, apiService));
  }

  @Override
  public ApiService getApiService() {
    return apiService.get();
  }


  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing module, checking NetworkModule before
     * AppModule.
     */
    public AppComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * A null module is rejected here by Preconditions.checkNotNull, so build only sees null when a
     * setter was never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
