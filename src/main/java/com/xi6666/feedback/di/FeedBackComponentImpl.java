/*
 * Builds the object graph that fills the feedback activity's injected fields. The builder collects
 * the modules, and build() checks them and passes itself to the private constructor. The
 * constructor wires the providers in a fixed order: first the API service provider and the
 * presenter provider, then the members injector that captures both. inject() only runs that
 * injector on the given activity.
 */
package com.xi6666.feedback.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.feedback.presenter.FeedBackPresenter;
import com.xi6666.feedback.view.FeedBackAct;
import com.xi6666.feedback.view.FeedBackActMembersInjector;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackComponentImpl implements FeedBackComponent
{
    /**
     * Wrapped in DoubleCheck, so the first ApiService produced is cached and every later injection
     * from this component gets the same instance.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * Unscoped: each get() calls the module again, so each injection yields a new presenter.
     */
    private Provider<FeedBackPresenter> feedBackPresenterProvider;

    private MembersInjector<FeedBackAct> feedBackActMembersInjector;

    private FeedBackComponentImpl(FeedBackComponentBuilder builder)
    {
        assert builder != null;
        initialize(builder);
    }

    public static FeedBackComponentBuilder builder()
    {
        return new FeedBackComponentBuilder();
    }

    private void initialize(final FeedBackComponentBuilder builder)
    {
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));

        this.feedBackPresenterProvider = FeedBackModuleProvideFactory.create(builder.feedBackModule);

        this.feedBackActMembersInjector =
                FeedBackActMembersInjector.create(apiServiceProvider, feedBackPresenterProvider);
    }

    @Override
    public void inject(FeedBackAct act)
    {
        feedBackActMembersInjector.injectMembers(act);
    }

    public static final class FeedBackComponentBuilder
    {
        private AppModule appModule;

        private FeedBackModule feedBackModule;

        private FeedBackComponentBuilder()
        {
        }

        /**
         * appModule has no default, so build throws if it was never passed in; feedBackModule is
         * created here when left unset.
         */
        public FeedBackComponent build()
        {
            if (appModule == null)
            {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (feedBackModule == null)
            {
                this.feedBackModule = new FeedBackModule();
            }
            return new FeedBackComponentImpl(this);
        }

        public FeedBackComponentBuilder appModule(AppModule appModule)
        {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public FeedBackComponentBuilder feedBackModule(FeedBackModule feedBackModule)
        {
            this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
            return this;
        }
    }
}
