/*
 * Binds seven TextView fields of an IllegaQueryItemView from the source through the Finder. Clicks
 * on three of them, mTxtCardNum, mTxtDelete and mTxtDetial, go to the target's single viewOnclick,
 * which tells them apart by the clicked View. Each clickable view is also held in a private field
 * so unbind can detach its listener. unbind must run once; it clears the target and every held
 * view.
 */
package com.xi6666.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class IllegaQueryItemViewBinder<T extends IllegaQueryItemView> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener; it is the same View as the target's mTxtCardNum, which
   * unbind nulls first.
   */
  private View cardNumView;

  private View deleteView;

  private View detailView;

  public IllegaQueryItemViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    // Clickable views use findRequiredView and then castView, so a single View instance receives
    // both the field and the listener.
    View view = finder.findRequiredView(source, R.id.txt_card_num, "field 'mTxtCardNum' and method 'viewOnclick'");
    target.mTxtCardNum = finder.castView(view, R.id.txt_card_num, "field 'mTxtCardNum'", TextView.class);
    cardNumView = view;
    // The debouncing listener ignores a click that follows another too closely, then passes the
    // clicked View to viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mTxtCount = finder.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    target.mTxtMoney = finder.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtFen = finder.findRequiredViewAsType(source, R.id.txt_fen, "field 'mTxtFen'", TextView.class);
    // The local view variable is reused, and each reassignment happens only after the previous
    // view has been stored in its own field.
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'mTxtDelete' and method 'viewOnclick'");
    target.mTxtDelete = finder.castView(view, R.id.txt_delete, "field 'mTxtDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_detial, "field 'mTxtDetial' and method 'viewOnclick'");
    target.mTxtDetial = finder.castView(view, R.id.txt_detial, "field 'mTxtDetial'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTime = null;
    target.mTxtCardNum = null;
    target.mTxtCount = null;
    target.mTxtMoney = null;
    target.mTxtFen = null;
    target.mTxtDelete = null;
    target.mTxtDetial = null;

    // Listeners are removed through the binder's own references, because the target's fields are
    // already null at this point.
    cardNumView.setOnClickListener(null);
    cardNumView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    detailView.setOnClickListener(null);
    detailView = null;

    this.target = null;
  }
}
