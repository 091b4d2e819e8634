/*
 * Binds the views of an AddoOilAct layout into the activity's fields and sends clicks on eleven of
 * those views to its viewOnclik method, then undoes all of this in unbind. The constructor looks
 * up each id in source through the Finder and stores the cast view in the matching target field.
 * For each clickable id it also keeps the view in a private field of this binder, so that unbind
 * can remove the listener later. unbind nulls the target's fields, removes every listener and
 * drops target. A second call finds target null and throws, so each binder can be unbound only
 * once.
 */
package com.xi6666.addoil.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xi6666.R;
import com.xi6666.view.MesureGrideView;
import com.xi6666.view.MesureListView;
import com.xi6666.view.VerticalTextview;

public class AddOilActBinder<T extends com.xi6666.addoil.view.AddoOilAct> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind checks it for null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each of the eleven view fields holds a view that received a click listener, so unbind can
   * reach it again to remove that listener.
   */
  private View viewRlServerIconone;

  private View viewRlServerIcontwo;

  private View viewRlServerIconthr;

  private View viewLayoutMyoilcard;

  private View viewLayoutAddoilcard;

  private View viewBtnRechage;

  private View viewTxtRechargeState;

  private View viewTxtAddoilWaht;

  private View viewTxtHasnocard;

  /**
   * layout_open and txt_recharge_notifacation have no field on the target, so these two binder
   * fields are the only references to those views here.
   */
  private View viewLayoutOpen;

  private View viewTxtRechargeNotifacation;

  /**
   * target is final because every anonymous listener below captures it and calls viewOnclik on it.
   */
  public AddOilActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The Finder calls used here are the required variants, and the quoted description only
    // appears in the error raised when the id is missing or has another type; every id listed must
    // therefore exist in source.
    target.mGaoslineBannar = finder.findRequiredViewAsType(source, R.id.gaosline_bannar, "field 'mGaoslineBannar'", ConvenientBanner.class);
    View view;
    // Pattern for each clickable id: fetch the view once, with a description naming both the field
    // and viewOnclik. Pass that same view back through finder.castView with the field type, store it in
    // view..., then attach a listener.
    view = finder.findRequiredView(source, R.id.rl_server_iconone, "field 'mRlServerIconone' and method 'viewOnclik'");
    target.mRlServerIconone = finder.castView(view, R.id.rl_server_iconone, "field 'mRlServerIconone'", RelativeLayout.class);
    viewRlServerIconone = view;
    // The debouncing base class drops a repeated click that comes before it re-enables itself, so
    // a quick double tap does not reach viewOnclik twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method and pass the clicked view, which is the only
        // thing that tells the sources apart.
        target.viewOnclik(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_server_icontwo, "field 'mRlServerIcontwo' and method 'viewOnclik'");
    target.mRlServerIcontwo = finder.castView(view, R.id.rl_server_icontwo, "field 'mRlServerIcontwo'", RelativeLayout.class);
    viewRlServerIcontwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_server_iconthr, "field 'mRlServerIconthr' and method 'viewOnclik'");
    target.mRlServerIconthr = finder.castView(view, R.id.rl_server_iconthr, "field 'mRlServerIconthr'", RelativeLayout.class);
    viewRlServerIconthr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    target.mTxtCardType = finder.findRequiredViewAsType(source, R.id.txt_card_type, "field 'mTxtCardType'", TextView.class);
    target.mIvNext = finder.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    target.mTxtCardNum = finder.findRequiredViewAsType(source, R.id.txt_card_num, "field 'mTxtCardNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_myoilcard, "field 'mLayoutMyoilcard' and method 'viewOnclik'");
    target.mLayoutMyoilcard = finder.castView(view, R.id.layout_myoilcard, "field 'mLayoutMyoilcard'", RelativeLayout.class);
    viewLayoutMyoilcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    target.mTxtAddoilcard = finder.findRequiredViewAsType(source, R.id.txt_addoilcard, "field 'mTxtAddoilcard'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_addoilcard, "field 'mLayoutAddoilcard' and method 'viewOnclik'");
    target.mLayoutAddoilcard = finder.castView(view, R.id.layout_addoilcard, "field 'mLayoutAddoilcard'", RelativeLayout.class);
    viewLayoutAddoilcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    // mgv_choice and mgv_choice_money (bound further down) are two separate MesureGrideView ids
    // that go to two different fields.
    target.mMgvChoice = finder.findRequiredViewAsType(source, R.id.mgv_choice, "field 'mMgvChoice'", MesureGrideView.class);
    target.mTxtOldprice = finder.findRequiredViewAsType(source, R.id.txt_oldprice, "field 'mTxtOldprice'", TextView.class);
    target.mTxtNewprice = finder.findRequiredViewAsType(source, R.id.txt_newprice, "field 'mTxtNewprice'", TextView.class);
    target.mTxtSavemoney = finder.findRequiredViewAsType(source, R.id.txt_savemoney, "field 'mTxtSavemoney'", TextView.class);
    target.mTxtData = finder.findRequiredViewAsType(source, R.id.txt_data, "field 'mTxtData'", TextView.class);
    target.mTxtDataDesc = finder.findRequiredViewAsType(source, R.id.txt_data_desc, "field 'mTxtDataDesc'", TextView.class);
    target.mIvOpenArraw = finder.findRequiredViewAsType(source, R.id.iv_open_arraw, "field 'mIvOpenArraw'", ImageView.class);
    target.mTxtDataAll = finder.findRequiredViewAsType(source, R.id.txt_data_all, "field 'mTxtDataAll'", TextView.class);
    target.mMlvList = finder.findRequiredViewAsType(source, R.id.mlv_list, "field 'mMlvList'", MesureListView.class);
    view = finder.findRequiredView(source, R.id.btn_rechage, "field 'mBtnRechage' and method 'viewOnclik'");
    target.mBtnRechage = finder.castView(view, R.id.btn_rechage, "field 'mBtnRechage'", Button.class);
    viewBtnRechage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    // The id scv_root does not follow the field name, so renaming either one means editing this
    // line.
    target.mRootView = finder.findRequiredViewAsType(source, R.id.scv_root, "field 'mRootView'", ScrollView.class);
    target.mTxtRechargePeople = finder.findRequiredViewAsType(source, R.id.txt_recharge_people, "field 'mTxtRechargePeople'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_recharge_state, "field 'mTxtRechargeState' and method 'viewOnclik'");
    target.mTxtRechargeState = finder.castView(view, R.id.txt_recharge_state, "field 'mTxtRechargeState'", VerticalTextview.class);
    viewTxtRechargeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    target.mTvSaveMoney = finder.findRequiredViewAsType(source, R.id.txt_addoil_savemoney, "field 'mTvSaveMoney'", TextView.class);
    // The id txt_addoil_waht is bound to the field mTvThat, which has a different name.
    view = finder.findRequiredView(source, R.id.txt_addoil_waht, "field 'mTvThat' and method 'viewOnclik'");
    target.mTvThat = finder.castView(view, R.id.txt_addoil_waht, "field 'mTvThat'", TextView.class);
    viewTxtAddoilWaht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_hasnocard, "field 'mHasNoCard' and method 'viewOnclik'");
    target.mHasNoCard = finder.castView(view, R.id.txt_hasnocard, "field 'mHasNoCard'", TextView.class);
    viewTxtHasnocard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    target.mTvNotice = finder.findRequiredViewAsType(source, R.id.txt_addoil_notice, "field 'mTvNotice'", TextView.class);
    target.mMesureGrideView = finder.findRequiredViewAsType(source, R.id.mgv_choice_money, "field 'mMesureGrideView'", MesureGrideView.class);
    // This view gets only a click listener and no field on the target, so the description names
    // just the method.
    view = finder.findRequiredView(source, R.id.layout_open, "method 'viewOnclik'");
    viewLayoutOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_recharge_notifacation, "method 'viewOnclik'");
    viewTxtRechargeNotifacation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclik(v);
      }
    });
  }


  @Override
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind fail fast instead of calling setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding on to its views once it is unbound.
    target.mGaoslineBannar = null;
    target.mRlServerIconone = null;
    target.mRlServerIcontwo = null;
    target.mRlServerIconthr = null;
    target.mTxtCardType = null;
    target.mIvNext = null;
    target.mTxtCardNum = null;
    target.mLayoutMyoilcard = null;
    target.mTxtAddoilcard = null;
    target.mLayoutAddoilcard = null;
    target.mMgvChoice = null;
    target.mTxtOldprice = null;
    target.mTxtNewprice = null;
    target.mTxtSavemoney = null;
    target.mTxtData = null;
    target.mTxtDataDesc = null;
    target.mIvOpenArraw = null;
    target.mTxtDataAll = null;
    target.mMlvList = null;
    target.mBtnRechage = null;
    target.mRootView = null;
    target.mTxtRechargePeople = null;
    target.mTxtRechargeState = null;
    target.mTvSaveMoney = null;
    target.mTvThat = null;
    target.mHasNoCard = null;
    target.mTvNotice = null;
    target.mMesureGrideView = null;

    // Each listener captures target, so it must be removed from its view; if it stayed, the view
    // would keep the activity reachable after unbind.
    viewRlServerIconone.setOnClickListener(null);
    viewRlServerIconone = null;
    viewRlServerIcontwo.setOnClickListener(null);
    viewRlServerIcontwo = null;
    viewRlServerIconthr.setOnClickListener(null);
    viewRlServerIconthr = null;
    viewLayoutMyoilcard.setOnClickListener(null);
    viewLayoutMyoilcard = null;
    viewLayoutAddoilcard.setOnClickListener(null);
    viewLayoutAddoilcard = null;
    viewBtnRechage.setOnClickListener(null);
    viewBtnRechage = null;
    viewTxtRechargeState.setOnClickListener(null);
    viewTxtRechargeState = null;
    viewTxtAddoilWaht.setOnClickListener(null);
    viewTxtAddoilWaht = null;
    viewTxtHasnocard.setOnClickListener(null);
    viewTxtHasnocard = null;
    viewLayoutOpen.setOnClickListener(null);
    viewLayoutOpen = null;
    viewTxtRechargeNotifacation.setOnClickListener(null);
    viewTxtRechargeNotifacation = null;

    // This is cleared last, and it is what marks the binder as already unbound.
    this.target = null;
  }
}
