/*
 * Dagger members injector that sets AddOilPayResultAct.apiService from the stored provider each
 * time injectMembers is called; create is a static factory for the constructor.
 */
package com.xi6666.addoil.view;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

public final class AddOilPayResultAct_MembersInjector implements MembersInjector<AddOilPayResultAct>
{
	private final javax.inject.Provider<ApiService> apiProvider;
	
	public AddOilPayResultAct_MembersInjector(javax.inject.Provider<ApiService> apiProvider)
	{
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}
	
	public static MembersInjector<AddOilPayResultAct> create(javax.inject.Provider<ApiService> apiProvider) {
    return new AddOilPayResultAct_MembersInjector(apiProvider);
	}
	
	@Override
	public void injectMembers(AddOilPayResultAct instance) {
		// A null instance is rejected with a NullPointerException before the provider is asked for
		// a value.
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.apiService = apiProvider.get();
	}
}
