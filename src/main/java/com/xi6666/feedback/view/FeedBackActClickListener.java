/*
 * Forwards clicks on the toolbar navigation icon to the activity's package-private handler, which
 * finishes the screen.
 */
package com.xi6666.feedback.view;

import android.view.View;

final class FeedBackActClickListener implements View.OnClickListener
{
    private final FeedBackAct act;

    private FeedBackActClickListener(FeedBackAct act)
    {
        this.act = act;
    }

    public static View.OnClickListener create(FeedBackAct act)
    {
        return new FeedBackActClickListener(act);
    }

    @Override
    public void onClick(View v)
    {
        act.onNavigationClick(v);
    }
}
