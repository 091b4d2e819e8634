/*
 * Binds a LocationDialogSwitch's title TextView, its RelativeLayout container, and its cancel and
 * open TextViews through Finder. Clicks on cancel and open go to target.onclick through debouncing
 * listeners. Both click views are kept so unbind can detach their listeners after clearing the
 * four fields. unbind also drops the target, and a second call throws IllegalStateException.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class LocationDialogSwitchBinder<T extends LocationDialogSwitch> implements Unbinder {
  protected T target;

  /**
   * Raw cancel view reference, needed only to remove its listener in unbind.
   */
  private View cancelView;

  private View openView;

  public LocationDialogSwitchBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtLocationSwitchTitle = finder.findRequiredViewAsType(source, R.id.txt_location_switch_title, "field 'mTxtLocationSwitchTitle'", TextView.class);
    target.mDiolagRl = finder.findRequiredViewAsType(source, R.id.diolag_rl, "field 'mDiolagRl'", RelativeLayout.class);
    View view;
    // Each click view is looked up once as a plain View, cast into its typed field and given a
    // listener. Cancel and open both pass the clicked view to the same onclick method.
    view = finder.findRequiredView(source, R.id.txt_location_swtich_cancle, "field 'mTxtLocationSwtichCancle' and method 'onclick'");
    target.mTxtLocationSwtichCancle = finder.castView(view, R.id.txt_location_swtich_cancle, "field 'mTxtLocationSwtichCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.txt_location_swtich_open, "field 'mTxtLocationSwtichOpen' and method 'onclick'");
    target.mTxtLocationSwtichOpen = finder.castView(view, R.id.txt_location_swtich_open, "field 'mTxtLocationSwtichOpen'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtLocationSwitchTitle = null;
    target.mDiolagRl = null;
    target.mTxtLocationSwtichCancle = null;
    target.mTxtLocationSwtichOpen = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    openView.setOnClickListener(null);
    openView = null;

    this.target = null;
  }
}
