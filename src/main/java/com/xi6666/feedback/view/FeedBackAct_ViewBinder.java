/*
 * Binds a feedback activity by creating the binding object, which fills its views at once and is
 * returned for later unbinding.
 */
package com.xi6666.feedback.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackAct_ViewBinder implements ViewBinder<FeedBackAct>
{
    @Override
    public Unbinder bind(Finder finder, FeedBackAct target, Object source)
    {
        return new FeedBackActViewBinding<>(target, finder, source);
    }
}
