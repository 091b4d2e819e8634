/*
 * Dagger members injector that fills HomeFrgm's presenter field with a fresh provider get() on
 * each injectMembers call, rejecting a null fragment with NullPointerException; the provider is
 * fixed at construction, and create is a static factory for it.
 */
package com.xi6666.home.view;

import com.xi6666.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFrgmMembersInjector implements MembersInjector<HomeFrgm> {
    private final Provider<HomePresenter> presenterProvider;

    public HomeFrgmMembersInjector(Provider<HomePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFrgm> create(Provider<HomePresenter> presenterProvider) {
        return new HomeFrgmMembersInjector(presenterProvider);
    }

    @Override public void injectMembers(HomeFrgm instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
