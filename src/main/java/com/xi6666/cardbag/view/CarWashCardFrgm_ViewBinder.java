/*
 * Butter Knife binder for CarWashCardFrgm: bind wraps the target, finder and source in a new
 * CarWashCardFrgmUnbinder and returns it.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarWashCardFrgm_ViewBinder implements ViewBinder<CarWashCardFrgm> {
    @Override
    public Unbinder bind(Finder finder, CarWashCardFrgm target, Object source) {
        return new CarWashCardFrgmUnbinder<>(target, finder, source);
    }
}
