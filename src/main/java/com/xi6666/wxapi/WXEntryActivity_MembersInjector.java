/*
 * Fills WXEntryActivity's apiService field from the provider given at construction. create builds
 * the same object as the constructor, and each injectMembers call asks the provider for a value
 * again.
 */
package com.xi6666.wxapi;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity>
{
	private final javax.inject.Provider<ApiService> apiProvider;
	
	public WXEntryActivity_MembersInjector(javax.inject.Provider<ApiService> apiProvider)
	{
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}
	
	public static MembersInjector<WXEntryActivity> create(javax.inject.Provider<ApiService> apiProvider) {
    return new WXEntryActivity_MembersInjector(apiProvider);
	}
	
	@Override
	public void injectMembers(WXEntryActivity instance) {
		// A null activity is refused with a NullPointerException before the provider is asked.
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.apiService = apiProvider.get();
	}
}
