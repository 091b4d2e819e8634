/*
 * Binds StoreDetialActivity views by resource id. It assigns the recycler, title, toolbar, empty
 * layout, divider and three image views into the target's fields. Clicks on the phone, share and
 * back-to-top images all go to the single viewOnclick handler through debouncing listeners, and
 * those three views are also kept in private fields so unbind can detach their listeners. unbind
 * nulls every assigned field, clears the listeners and finally drops the target, after which a
 * repeat call throws.
 */
package com.xi6666.ui.store.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class StoreDetialActivityUnbinder<T extends StoreDetialActivity> implements Unbinder {
  protected T target;

  private View phoneView;

  private View shareView;

  private View backTopView;

  public StoreDetialActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.mXrvStoreDetial = finder.findRequiredViewAsType(source, R.id.xrv_store_detial, "field 'mXrvStoreDetial'", XRecyclerView.class);
    target.mTxtTbTitle = finder.findRequiredViewAsType(source, R.id.txt_tb_title, "field 'mTxtTbTitle'", TextView.class);
    // Each clickable view is found once as a plain View and then cast to ImageView for the field,
    // so the same instance receives both the field and the listener; the quoted description names
    // the field and method for the finder's failure message.
    view = finder.findRequiredView(source, R.id.iv_tb_phone, "field 'mIvTbPhone' and method 'viewOnclick'");
    target.mIvTbPhone = finder.castView(view, R.id.iv_tb_phone, "field 'mIvTbPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.viewOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tb_share, "field 'mIvTbShare' and method 'viewOnclick'");
    target.mIvTbShare = finder.castView(view, R.id.iv_tb_share, "field 'mIvTbShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.viewOnclick(v);
      }
    });
    target.mBaseTb = finder.findRequiredViewAsType(source, R.id.base_tb, "field 'mBaseTb'", CompatToolbar.class);
    target.mElStoreDetial = finder.findRequiredViewAsType(source, R.id.el_store_detial, "field 'mElStoreDetial'", EmptyLayout.class);
    view = finder.findRequiredView(source, R.id.iv_homepage_backtop, "field 'mIvBackTop' and method 'viewOnclick'");
    target.mIvBackTop = finder.castView(view, R.id.iv_homepage_backtop, "field 'mIvBackTop'", ImageView.class);
    backTopView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.viewOnclick(v);
      }
    });
    // vDiv stays a plain View, with no cast and no listener.
    target.vDiv = finder.findRequiredView(source, R.id.v_toolbar_div, "field 'vDiv'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXrvStoreDetial = null;
    target.mTxtTbTitle = null;
    target.mIvTbPhone = null;
    target.mIvTbShare = null;
    target.mBaseTb = null;
    target.mElStoreDetial = null;
    target.mIvBackTop = null;
    target.vDiv = null;

    // Listeners are removed through the kept views rather than the target's fields, because those
    // fields were already nulled just above.
    phoneView.setOnClickListener(null);
    phoneView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;

    // Clearing target last is what makes a second unbind call hit the already-cleared check.
    this.target = null;
  }
}
