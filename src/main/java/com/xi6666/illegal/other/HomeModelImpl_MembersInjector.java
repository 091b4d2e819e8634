package com.xi6666.illegal.other;

import com.xi6666.network.ApiService;

public final class HomeModelImpl_MembersInjector implements dagger.a_2<HomeModelImpl> {
	private final javax.inject.a_2<ApiService> apiServiceProvider;

	public HomeModelImpl_MembersInjector(javax.inject.a_2<ApiService> apiServiceProvider) {
		// assert runs only when assertions are enabled. Otherwise a null provider shows up only
		// when a(...) is called.
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
	}

	public static dagger.a_2<HomeModelImpl> create(javax.inject.a_2<ApiService> apiServiceProvider) {
		return new HomeModelImpl_MembersInjector(apiServiceProvider);
	}

	@Override
	public void a(HomeModelImpl instance) {
		// A null instance fails loudly instead of being skipped.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The field is overwritten from the provider on every call.
		instance.apiService = apiServiceProvider.b();
	}
}
