/*
 * Declares the dependency graph for the feedback screen, built from the app-wide module and the
 * feedback module, and injects the feedback activity.
 */
package com.xi6666.feedback.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.feedback.view.FeedBackAct;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
                      AppModule.class,
                      FeedBackModule.class
})
public interface FeedBackComponent
{
    // component的注入目标类方法，参数是该目标类的类型
    void inject(FeedBackAct act);
}
