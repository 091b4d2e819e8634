/*
 * Fills AddressAct's presenter field from the provider the component passes in. With the
 * component's DoubleCheck provider, every activity instance gets the same presenter.
 */
package com.xi6666.cityaddress.view;

import com.xi6666.cityaddress.mvp.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActMembersInjector implements MembersInjector<AddressAct> {

    private final javax.inject.Provider<AddressPresenter> presenterProvider;

    public AddressActMembersInjector(Provider<AddressPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<AddressAct> create(Provider<AddressPresenter> presenterProvider) {
        return new AddressActMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddressAct instance) {
        // A null activity fails fast with NullPointerException instead of failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
