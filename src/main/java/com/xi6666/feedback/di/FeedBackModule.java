/*
 * Supplies the feedback presenter; each call returns a fresh instance with no view or API service
 * set.
 */
package com.xi6666.feedback.di;

import com.xi6666.feedback.presenter.FeedBackPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Singleton
@Module
public class FeedBackModule
{
    @Provides
    public FeedBackPresenter provideFeedBackPresenter()
    {
        return new FeedBackPresenter();
    }
}
