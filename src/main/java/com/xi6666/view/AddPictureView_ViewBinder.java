/*
 * ButterKnife binder for AddPictureView: bind passes the target, finder and source to a new
 * AddPictureViewBinder and returns it as the Unbinder.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPictureView_ViewBinder implements ViewBinder<AddPictureView> {
    public AddPictureView_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, AddPictureView target, Object source) {
        return new AddPictureViewBinder<>(target, finder, source);
    }
}
