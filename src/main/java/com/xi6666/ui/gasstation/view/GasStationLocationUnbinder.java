/*
 * Binds the activity's views in the Butter Knife style and undoes that binding. The constructor
 * looks up each required view in source, writes it into the activity's fields and attaches
 * debounced click listeners. All of those listeners forward to viewOnclick, and the clickable
 * views are kept so unbind can detach them. unbind clears every field and listener and may be
 * called only once.
 */
package com.xi6666.ui.gasstation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.xi6666.R;

public class GasStationLocationUnbinder<T extends GasStationLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View whatQuanView;
  private View alertCloseView;
  private View navigationView;
  private View mapPlusView;
  private View mapReduceView;

  /**
   * findRequiredView throws if an id is missing from the bound layout, so every id here must exist
   * there. The string argument names the field or method in that error message.
   */
  public GasStationLocationUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View basicInfoView;
    basicInfoView = finder.findRequiredView(source, R.id.txt_what_quan, "field 'mTxtWhatQuan' and method 'viewOnclick'");
    target.mTxtWhatQuan = finder.castView(basicInfoView, R.id.txt_what_quan, "field 'mTxtWhatQuan'", TextView.class);
    whatQuanView = basicInfoView;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches viewOnclick
    // once.
    basicInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });

    basicInfoView = finder.findRequiredView(source, R.id.txt_alert_close, "field 'mTxtAlertClose' and method 'viewOnclick'");
    target.mTxtAlertClose = finder.castView(basicInfoView, R.id.txt_alert_close, "field 'mTxtAlertClose'", TextView.class);
    alertCloseView = basicInfoView;
    basicInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mRlAlert = finder.findRequiredViewAsType(source, R.id.rl_alert, "field 'mRlAlert'", RelativeLayout.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTxtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);

    basicInfoView = finder.findRequiredView(source, R.id.txt_navigation, "field 'mTxtNavigation' and method 'viewOnclick'");
    target.mTxtNavigation = finder.castView(basicInfoView, R.id.txt_navigation, "field 'mTxtNavigation'", TextView.class);
    navigationView = basicInfoView;
    basicInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mRlName = finder.findRequiredViewAsType(source, R.id.rl_station_name, "field 'mRlName'", LinearLayout.class);

    target.mIvStationType = finder.findRequiredViewAsType(source, R.id.iv_station_type, "field 'mIvStationType'", ImageView.class);

    // The zoom buttons have no activity field; only their click listener is bound.
    mapPlusView = finder.findRequiredView(source, R.id.iv_map_plus, "method 'viewOnclick'");
    mapPlusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });

    mapReduceView = finder.findRequiredView(source, R.id.iv_map_reduce, "method 'viewOnclick'");
    mapReduceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });


  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtWhatQuan = null;
    target.mTxtAlertClose = null;
    target.mRlAlert = null;
    target.mMapView = null;
    target.mTxtName = null;
    target.mTxtNavigation = null;
    target.mRlName = null;
    target.mIvStationType = null;

    whatQuanView.setOnClickListener(null);
    whatQuanView = null;
    alertCloseView.setOnClickListener(null);
    alertCloseView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    mapPlusView.setOnClickListener(null);
    mapPlusView = null;
    mapReduceView.setOnClickListener(null);
    mapReduceView = null;

    // Cleared last, so the check above marks the bindings as gone.
    this.target = null;
  }
}
