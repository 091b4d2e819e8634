/*
 * Binds the store-service-item screen's views into nine fields of the target activity and forwards
 * clicks on the store row to the activity's viewOnclick. Every lookup goes through the Finder
 * against source. The clickable store row is not stored on the target; it is held only here so
 * unbind can detach its listener. unbind clears the nine fields, removes that listener and then
 * releases the target, and it throws if called a second time.
 */
package com.xi6666.evaluate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.order.other.HorizontalListView;

public class StoreServiceItemActivityBinding<T extends StoreServiceItemActivity> implements Unbinder {
  protected T target;


  /**
   * The store row view, kept only so its click listener can be removed in unbind.
   */
  private View view;

  public StoreServiceItemActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIvStoreImgSsi = finder.findRequiredViewAsType(source, R.id.iv_store_img_ssi, "field 'mIvStoreImgSsi'", ImageView.class);
    target.mTvStoreNameSsi = finder.findRequiredViewAsType(source, R.id.tv_store_name_ssi, "field 'mTvStoreNameSsi'", TextView.class);
    // HorizontalListView is a project type, so the element with this id must be that class or a
    // subclass, or the typed lookup fails.
    target.mServiceHorizontalListView = finder.findRequiredViewAsType(source, R.id.service_horizontalListView, "field 'mServiceHorizontalListView'", HorizontalListView.class);
    target.mLlServiceDetails = finder.findRequiredViewAsType(source, R.id.ll_service_details, "field 'mLlServiceDetails'", LinearLayout.class);
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    // The reload button is bound as a field only; this binding attaches no click handler to it.
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    target.mLlStoreServiceItem = finder.findRequiredViewAsType(source, R.id.ll_store_service_item, "field 'mLlStoreServiceItem'", LinearLayout.class);
    target.mTvStoreServiceItem = finder.findRequiredViewAsType(source, R.id.tv_store_service_item, "field 'mTvStoreServiceItem'", TextView.class);
    target.mServiceItemRecyclerView = finder.findRequiredViewAsType(source, R.id.service_item_recyclerView, "field 'mServiceItemRecyclerView'", RecyclerView.class);
    // This view is looked up only for its click handler, which is why the description names a
    // method and no field, and nothing is assigned to target.
    View view = finder.findRequiredView(source, R.id.ll_store_shop,
            "method 'viewOnclick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvStoreImgSsi = null;
    target.mTvStoreNameSsi = null;
    target.mServiceHorizontalListView = null;
    target.mLlServiceDetails = null;
    target.mLlReloadData = null;
    target.mBtnReloadData = null;
    target.mLlStoreServiceItem = null;
    target.mTvStoreServiceItem = null;
    target.mServiceItemRecyclerView = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
