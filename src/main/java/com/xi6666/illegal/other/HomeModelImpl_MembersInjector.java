package com.xi6666.illegal.other;

import com.xi6666.network.ApiService;

public final class HomeModelImpl_MembersInjector implements dagger.MembersInjector<HomeModelImpl> {
	private final javax.inject.Provider<ApiService> apiServiceProvider;

	public HomeModelImpl_MembersInjector(javax.inject.Provider<ApiService> apiServiceProvider) {
		// assert runs only when assertions are enabled. Otherwise a null provider shows up only
		// when injectMembers(...) is called.
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
	}

	public static dagger.MembersInjector<HomeModelImpl> create(javax.inject.Provider<ApiService> apiServiceProvider) {
		return new HomeModelImpl_MembersInjector(apiServiceProvider);
	}

	@Override
	public void injectMembers(HomeModelImpl instance) {
		// A null instance fails loudly instead of being skipped.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The field is overwritten from the provider on every call.
		instance.apiService = apiServiceProvider.get();
	}
}
