/*
 * Supplies IllegaSupplementActivity with its ApiService from the provider given at creation;
 * create and the constructor only store the provider, and each injectMembers call asks it again.
 */
package com.xi6666.ui.illegalquery.view;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IllegaSupplementActivity_MembersInjector implements MembersInjector<IllegaSupplementActivity> {
	private final Provider<ApiService> serviceProvider;
	
	public IllegaSupplementActivity_MembersInjector(Provider<ApiService> serviceProvider) 
	{
		// This assert only runs when assertions are enabled, so a null provider otherwise fails
		// later in injectMembers.
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}
	public static MembersInjector<IllegaSupplementActivity> create(
			Provider<ApiService> serviceProvider) {
		return new IllegaSupplementActivity_MembersInjector(serviceProvider);
	}
	@Override
	public void injectMembers(IllegaSupplementActivity instance) {
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// A fresh get per call means whether instances share one service depends on the provider's
		// own scope.
		instance.apiService = serviceProvider.get();
	}
}
