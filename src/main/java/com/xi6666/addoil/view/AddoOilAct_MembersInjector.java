/*
 * Dagger members injector for AddoOilAct that fills two fields from two providers: presenter comes
 * from the AddOilPresenter provider and networkConfig from the ApiService provider. create is a
 * static factory for the constructor.
 */
package com.xi6666.addoil.view;

import com.xi6666.addoil.presenter.AddOilPresenter;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;

public final class AddoOilAct_MembersInjector implements MembersInjector<AddoOilAct>
{
	private final javax.inject.Provider<AddOilPresenter> presenterProvider;
	private final javax.inject.Provider<ApiService> apiProvider;
	
	public AddoOilAct_MembersInjector(javax.inject.Provider<AddOilPresenter> presenterProvider,
										javax.inject.Provider<ApiService> apiProvider)
	{
		// Each assert checks only when assertions are enabled; otherwise a null provider surfaces
		// at get() during injection.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}
	
	public static MembersInjector<AddoOilAct> create(javax.inject.Provider<AddOilPresenter> presenterProvider,
												javax.inject.Provider<ApiService> apiProvider
												) {
    return new AddoOilAct_MembersInjector(presenterProvider, apiProvider);
	}
	
	@Override
	public void injectMembers(AddoOilAct instance) {
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call asks both providers again, so whether instances are shared depends on how
		// those providers are bound.
		instance.presenter = presenterProvider.get();
		instance.networkConfig = apiProvider.get();
	}
}
