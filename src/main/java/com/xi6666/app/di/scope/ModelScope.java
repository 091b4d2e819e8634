package com.xi6666.app.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of ViewComponent: one instance per built component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelScope {
}
