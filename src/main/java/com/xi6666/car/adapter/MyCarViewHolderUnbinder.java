/*
 * Constructing this binds every view a MyCarAdapter row holder uses, from the swipe layout and its
 * delete control to the car's image, texts and default radio button. Each lookup is required, so a
 * layout missing one of these ids fails at bind time. unbind nulls all six fields and the holder
 * reference, so a second unbind throws IllegalStateException.
 */
package com.xi6666.car.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.daimajia.swipe.SwipeLayout;
import com.xi6666.R;

public class MyCarViewHolderUnbinder<T extends MyCarAdapter.MyCarViewHolder> implements Unbinder {
  protected T target;

  public MyCarViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Only the delete view is looked up untyped, as a plain View, because the holder needs nothing
    // more specific.
    target.mDeleteView = finder.findRequiredView(source, R.id.delete, "field 'mDeleteView'");
    target.mSwipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeLayout.class);
    target.mCarImage = finder.findRequiredViewAsType(source, R.id.add_car_image, "field 'mCarImage'", ImageView.class);
    target.mCarTitle = finder.findRequiredViewAsType(source, R.id.add_car_title, "field 'mCarTitle'", TextView.class);
    target.mCarType = finder.findRequiredViewAsType(source, R.id.add_car_type, "field 'mCarType'", TextView.class);
    target.mDefaultRb = finder.findRequiredViewAsType(source, R.id.add_car_rb, "field 'mDefaultRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeleteView = null;
    target.mSwipe = null;
    target.mCarImage = null;
    target.mCarTitle = null;
    target.mCarType = null;
    target.mDefaultRb = null;

    this.target = null;
  }
}
