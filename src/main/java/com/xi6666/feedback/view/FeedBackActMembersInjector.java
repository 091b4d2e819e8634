/*
 * Fills the activity's two injected fields from the providers it was created with, taking one
 * value from each provider on every injectMembers call.
 */
package com.xi6666.feedback.view;

import com.xi6666.feedback.presenter.FeedBackPresenter;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActMembersInjector implements MembersInjector<FeedBackAct>
{
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<FeedBackPresenter> presenterProvider;

    public FeedBackActMembersInjector(Provider<ApiService> apiServiceProvider,
                                      Provider<FeedBackPresenter> presenterProvider)
    {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedBackAct> create(Provider<ApiService> apiServiceProvider,
                                                      Provider<FeedBackPresenter> presenterProvider)
    {
        return new FeedBackActMembersInjector(apiServiceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FeedBackAct instance)
    {
        // A null activity fails here with a clear message instead of failing on the first field
        // write.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether these values are shared depends on the providers. In this component the API
        // service is cached, while each call yields a new presenter.
        instance.apiService = apiServiceProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
