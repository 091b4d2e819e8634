/*
 * Binds the cancel ImageView, the ListView and the receive TextView of a PromotionDialogFrg
 * through Finder. The cancel and receive views get debouncing listeners that both call
 * target.viewOnclick with the clicked view. Their raw references are kept in cancelView and
 * receiveView so unbind can remove the listeners after nulling the three fields. unbind finally
 * drops the target and throws IllegalStateException on a second call.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class PromotionDialogFrgBinder<T extends PromotionDialogFrg> implements Unbinder {
  protected T target;

  private View cancelView;

  private View receiveView;

  public PromotionDialogFrgBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_item_cancle, "field 'mIvItemCancle' and method 'viewOnclick'");
    target.mIvItemCancle = finder.castView(view, R.id.iv_item_cancle, "field 'mIvItemCancle'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    // The ListView is bound between the two click views and gets no listener, so unbind only nulls
    // its field.
    target.mLvItemPopu = finder.findRequiredViewAsType(source, R.id.lv_item_popu, "field 'mLvItemPopu'", ListView.class);
    view = finder.findRequiredView(source, R.id.tv_item_receive, "field 'mTvItemReceive' and method 'viewOnclick'");
    target.mTvItemReceive = finder.castView(view, R.id.tv_item_receive, "field 'mTvItemReceive'", TextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvItemCancle = null;
    target.mLvItemPopu = null;
    target.mTvItemReceive = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point.
    cancelView.setOnClickListener(null);
    cancelView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;

    this.target = null;
  }
}
