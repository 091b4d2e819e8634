/*
 * Binds the store fragment's views to its fields and sends clicks on the address text and the
 * clear icon to the fragment's viewOnclick, then undoes both in unbind. The constructor runs once
 * with the fragment and the source to search. Unbind must follow exactly once, because a second
 * call throws. The two private view fields exist only so unbind can detach listeners after the
 * fragment's own fields are cleared.
 */
package com.xi6666.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.dropdown.DropDownMenu;

public class StoreFragmentBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view after nulling the
   * target's fields.
   */
  private View viewTxtStoreAddress;

  private View viewIvClean;

  @UiThread
  public StoreFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from the layout. The quoted
    // description names the field in that error.
    target.mToolbarV = finder.findRequiredView(source, R.id.toolbar_view, "field 'mToolbarV'");
    target.mDropDownMenu = finder.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = finder.findRequiredView(source, R.id.txt_store_address, "field 'mTxtStoreAddress' and method 'viewOnclick'");
    target.mTxtStoreAddress = finder.castView(view, R.id.txt_store_address, "field 'mTxtStoreAddress'", TextView.class);
    viewTxtStoreAddress = view;
    // The debouncing listener ignores a rapid second tap, so one burst of taps on the address
    // reaches viewOnclick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }

      ;
    });
    target.mEtStoreSeach = finder.findRequiredViewAsType(source, R.id.et_store_seach, "field 'mEtStoreSeach'", EditText.class);
    // Both clickable views share one handler, so viewOnclick has to tell them apart by the view it
    // receives.
    view = finder.findRequiredView(source, R.id.iv_seach_clean, "field 'mIvClean' and method 'viewOnclick'");
    target.mIvClean = finder.castView(view, R.id.iv_seach_clean, "field 'mIvClean'", ImageView.class);
    viewIvClean = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }

      ;
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target is the only marker that binding has already been undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarV = null;
    target.mDropDownMenu = null;
    target.mTxtStoreAddress = null;
    target.mEtStoreSeach = null;
    target.mIvClean = null;

    // Listeners are detached through the saved references, so these views stop calling into a
    // fragment that is being torn down.
    viewTxtStoreAddress.setOnClickListener(null);
    viewTxtStoreAddress = null;
    viewIvClean.setOnClickListener(null);
    viewIvClean = null;

    this.target = null;
  }
}
