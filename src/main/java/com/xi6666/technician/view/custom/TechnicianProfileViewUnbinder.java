/*
 * Assigns the profile view's avatar, name and description fields from views found by id in source,
 * each requested with its expected type. unbind nulls those three fields and then the target, so
 * it runs only once; a repeated call sees a null target and throws IllegalStateException. No
 * listeners are attached here, so there is nothing else to release.
 */
package com.xi6666.technician.view.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class TechnicianProfileViewUnbinder<T extends TechnicianProfileView> implements Unbinder {
  protected T target;

  public TechnicianProfileViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mHeadIv = finder.findRequiredViewAsType(source, R.id.view_technician_profile_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.view_technician_profile_name_tv, "field 'mNameTv'", TextView.class);
    target.mDescTv = finder.findRequiredViewAsType(source, R.id.view_technician_profile_desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mDescTv = null;

    this.target = null;
  }
}
