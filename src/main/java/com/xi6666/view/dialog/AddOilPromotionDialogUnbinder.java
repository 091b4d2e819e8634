/*
 * Connects an AddOilPromotionDialog to its layout. The list view and the receive text are stored
 * in the dialog's fields. Clicks on the receive text and on the cancel image both go to the
 * dialog's single viewOnclick, which must branch on the view id. unbind clears the fields,
 * detaches both listeners and can run only once.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AddOilPromotionDialogUnbinder<T extends AddOilPromotionDialog> implements Unbinder {
    protected T target;

    private View receiveView;
    private View cancelView;

    public AddOilPromotionDialogUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mLvItemPopu = finder.findRequiredViewAsType(source, R.id.lv_item_popu, "field 'mLvItemPopu'", ListView.class);
        View view;
        // This view is needed twice, as the mTvItemReceive field and as a click source. It is
        // found once and cast afterwards, so the description names both uses for the error
        // message.
        view = finder.findRequiredView(source, R.id.tv_item_receive, "field 'mTvItemReceive' and method 'viewOnclick'");
        target.mTvItemReceive = finder.castView(view, R.id.tv_item_receive, "field 'mTvItemReceive'", TextView.class);
        receiveView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        // The cancel image has no dialog field, only a click binding, so cancelView is the only
        // handle unbind can use to detach it.
        view = finder.findRequiredView(source, R.id.iv_item_cancle, "method 'viewOnclick'");
        cancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLvItemPopu = null;
        target.mTvItemReceive = null;

        // The anonymous listeners hold the final target from the constructor, so clearing the
        // fields alone would leave the dialog reachable from these views.
        receiveView.setOnClickListener(null);
        receiveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
