/*
 * Binds the address list and empty-state view into the fragment by id and wires the add button to
 * addAddress; unbind clears all of these. Each view is required, so a missing id fails when
 * binding.
 */
package com.xi6666.address.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class PersonalAddressFrgmUnbinder<T extends PersonalAddressFrgm> implements Unbinder {
  protected T target;

  private View addAddressButton;

  /**
   * target is final so that the click listener can call addAddress on it.
   */
  public PersonalAddressFrgmUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPersonalAddressXrv = finder.findRequiredViewAsType(source, R.id.personal_address_xrv, "field 'mPersonalAddressXrv'", XRecyclerView.class);
    target.mNotll = finder.findRequiredView(source, R.id.personal_address_not_ll, "field 'mNotll'");
    addAddressButton = finder.findRequiredView(source, R.id.personal_add_address_btn, "method 'addAddress'");
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // opens the editor only once.
    addAddressButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPersonalAddressXrv = null;
    target.mNotll = null;

    // Detaches the click handler so the button no longer holds the fragment.
    addAddressButton.setOnClickListener(null);
    addAddressButton = null;

    this.target = null;
  }
}
