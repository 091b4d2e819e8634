/*
 * Dagger members injector that fills PayModelImpl.apiService from a provider.
 */
package com.xi6666.illegal.other;

import com.xi6666.network.ApiService;

public final class PayModelImpl_MembersInjector implements dagger.MembersInjector<PayModelImpl> {
	private final javax.inject.Provider<ApiService> apiServiceProvider;

	public PayModelImpl_MembersInjector(javax.inject.Provider<ApiService> apiServiceProvider) {
		// assert runs only with assertions enabled. Otherwise a null provider fails later, in
		// injectMembers(...).
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
	}

	/**
	 * This static factory is equivalent to calling the constructor.
	 */
	public static dagger.MembersInjector<PayModelImpl> create(javax.inject.Provider<ApiService> apiServiceProvider) {
		return new PayModelImpl_MembersInjector(apiServiceProvider);
	}

	@Override
	public void injectMembers(PayModelImpl instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is queried on every call, so whether instances share one ApiService depends
		// on how the provider is scoped.
		instance.apiService = apiServiceProvider.get();
	}
}
