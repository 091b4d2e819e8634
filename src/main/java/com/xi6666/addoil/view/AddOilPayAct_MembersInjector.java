/*
 * Dagger members injector that fills AddOilPayAct.apiService from the provider given at
 * construction; create is a static factory for the same constructor.
 */
package com.xi6666.addoil.view;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

public final class AddOilPayAct_MembersInjector implements MembersInjector<AddOilPayAct>
{
	private final javax.inject.Provider<ApiService> apiProvider;
	
	public AddOilPayAct_MembersInjector(javax.inject.Provider<ApiService> apiProvider)
	{
		// The assert only runs when assertions are enabled; otherwise a null provider fails later,
		// at get().
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}
	
	public static MembersInjector<AddOilPayAct> create(javax.inject.Provider<ApiService> apiProvider) {
    return new AddOilPayAct_MembersInjector(apiProvider);
	}
	
	@Override
	public void injectMembers(AddOilPayAct instance) {
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.apiService = apiProvider.get();
	}
}
