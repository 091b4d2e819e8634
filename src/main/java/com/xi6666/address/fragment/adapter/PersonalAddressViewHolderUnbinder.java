/*
 * Looks up five views of an address row by resource id in the given source and stores them in the
 * view holder's fields. unbind nulls those fields and the held target.
 */
package com.xi6666.address.fragment.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

// Butter Knife view binding for PersonalAddressListAdapter.ViewHolder.
public class PersonalAddressViewHolderUnbinder<T extends PersonalAddressListAdapter.ViewHolder> implements Unbinder {
  /**
   * unbind sets this to null, so any later unbind returns without touching the holder.
   */
  protected T target;

  public PersonalAddressViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or it is not the given class; the quoted
    // field name is used in that error.
    target.mDefaultRb = finder.findRequiredViewAsType(source, R.id.receipt_address_default_rb, "field 'mDefaultRb'", RadioButton.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.receipt_address_name_tv, "field 'mNameTv'", TextView.class);
    target.mTelTv = finder.findRequiredViewAsType(source, R.id.receipt_address_tel_tv, "field 'mTelTv'", TextView.class);
    // The address text is cast to TextView, so this id must name a TextView in the row layout.
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.receipt_address_address_iv, "field 'mAddressTv'", TextView.class);
    target.mEditIv = finder.findRequiredViewAsType(source, R.id.receipt_address_edit_iv, "field 'mEditIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Makes unbind safe to repeat: a second call finds target null and stops here.
    if (target == null) {
      return;
    }
    target.mDefaultRb = null;
    target.mNameTv = null;
    target.mTelTv = null;
    target.mAddressTv = null;
    target.mEditIv = null;
    // Clearing target as well releases the holder from this binding.
    target = null;
  }

}
