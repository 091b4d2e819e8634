/*
 * Supplies a new WashCardDetialRepository. The @Singleton scope makes the component reuse the
 * first one it gets.
 */
package com.xi6666.cardbag.module;

import com.xi6666.cardbag.presenter.WashCardDetialRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WashCardDetialModule {
    @Singleton
    @Provides
    public WashCardDetialRepository provideWashCardDetialRepository() {
        return new WashCardDetialRepository();
    }
}
