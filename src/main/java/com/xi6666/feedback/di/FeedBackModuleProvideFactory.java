/*
 * Adapts the module's presenter method to the Provider interface used by the members injector,
 * calling the module again on every get().
 */
package com.xi6666.feedback.di;

import com.xi6666.feedback.presenter.FeedBackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModuleProvideFactory implements Factory<FeedBackPresenter>
{
    private final FeedBackModule module;

    public FeedBackModuleProvideFactory(FeedBackModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<FeedBackPresenter> create(FeedBackModule module)
    {
        return new FeedBackModuleProvideFactory(module);
    }

    @Override
    public FeedBackPresenter get()
    {
        // A null from the module becomes a NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(module.provideFeedBackPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
