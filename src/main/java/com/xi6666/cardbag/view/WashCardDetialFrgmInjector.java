/*
 * Dagger members injector for the wash-card uses fragment. Each injectMembers call takes one
 * ApiService and one repository from the providers and writes them straight into the fragment's
 * fields, which therefore cannot be private.
 */
package com.xi6666.cardbag.view;

import com.xi6666.cardbag.presenter.WashCardDetialRepository;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills api and repository on an existing WashCardDetialFrgm.
 */
public final class WashCardDetialFrgmInjector implements MembersInjector<WashCardDetialFrgm> {
  private final Provider<ApiService> apiProvider;
  private final Provider<WashCardDetialRepository> repoProvider;

  public WashCardDetialFrgmInjector(Provider<ApiService> apiProvider, Provider<WashCardDetialRepository> repoProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers pass through.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<WashCardDetialFrgm> create(Provider<ApiService> apiProvider, Provider<WashCardDetialRepository> repoProvider) {
    return new WashCardDetialFrgmInjector(apiProvider, repoProvider);
  }

  @Override
  public void injectMembers(WashCardDetialFrgm instance) {
    // A null fragment fails at once, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.repository = repoProvider.get();
  }
}
