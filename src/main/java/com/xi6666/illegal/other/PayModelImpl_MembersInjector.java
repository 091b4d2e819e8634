package com.xi6666.illegal.other;

import com.xi6666.network.ApiService;

public final class PayModelImpl_MembersInjector implements dagger.a_2<PayModelImpl> {
	private final javax.inject.a_2<ApiService> apiServiceProvider;

	public PayModelImpl_MembersInjector(javax.inject.a_2<ApiService> apiServiceProvider) {
		// assert runs only with assertions enabled. Otherwise a null provider fails later, in
		// a(...).
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
	}

	public static dagger.a_2<PayModelImpl> create(javax.inject.a_2<ApiService> apiServiceProvider) {
		return new PayModelImpl_MembersInjector(apiServiceProvider);
	}

	@Override
	public void a(PayModelImpl instance) {
		// A null instance fails loudly instead of being skipped.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The field is overwritten from the provider on every call.
		instance.apiService = apiServiceProvider.b();
	}
}
