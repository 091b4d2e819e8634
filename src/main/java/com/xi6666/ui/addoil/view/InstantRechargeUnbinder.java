/*
 * Binds InstantRechargeActivity's card, amount list, recharge button and notice views by id
 * through a ButterKnife Finder, and undoes that binding in unbind. The constructor writes each
 * found view into the target's fields. For five clickable views it also keeps a private reference
 * and installs a debouncing click listener that calls target.viewOnclick. unbind may run only once
 * after construction: it nulls the target's fields, detaches the five listeners and clears target,
 * so a second call throws IllegalStateException.
 */
package com.xi6666.ui.addoil.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class InstantRechargeUnbinder<T extends InstantRechargeActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared and makes
   * a repeated unbind fail.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three private View fields
   * serve the same purpose for their views.
   */
  private View rechargeView;

  private View choiceCardView;

  private View addoilCardView;

  private View oilcardNumView;

  private View notifacationCloseView;

  public InstantRechargeUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mIvOilCardBg = finder.findRequiredViewAsType(source, R.id.iv_oil_card_bg, "field 'mIvOilCardBg'", ImageView.class);
    target.mTxtOilCardType = finder.findRequiredViewAsType(source, R.id.txt_oil_card_type, "field 'mTxtOilCardType'", TextView.class);
    // findRequiredView followed by castView is used where a view also needs a listener: the
    // untyped view is kept for detaching later, and the cast view goes into the target field. If
    // the id is missing, the description string names both the field and the method in the error.
    view = finder.findRequiredView(source, R.id.txt_oilcard_num, "field 'mTxtOilcardNum' and method 'viewOnclick'");
    target.mTxtOilcardNum = finder.castView(view, R.id.txt_oilcard_num, "field 'mTxtOilcardNum'", TextView.class);
    oilcardNumView = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, so a rapid
    // double tap reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_addoil_card, "field 'mTxtAddoilCard' and method 'viewOnclick'");
    target.mTxtAddoilCard = finder.castView(view, R.id.txt_addoil_card, "field 'mTxtAddoilCard'", TextView.class);
    addoilCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // Views without click handling are looked up and cast in one call, and no reference to them is
    // kept here.
    target.mRcChoiceMoney = finder.findRequiredViewAsType(source, R.id.rc_choice_money, "field 'mRcChoiceMoney'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'viewOnclick'");
    target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choice_card, "field 'mIvChoceCard' and method 'viewOnclick'");
    target.mIvChoceCard = finder.castView(view, R.id.iv_choice_card, "field 'mIvChoceCard'", ImageView.class);
    choiceCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addoil_notifacation_close, "field 'mIvAddoilNotifacationClose' and method 'viewOnclick'");
    target.mIvAddoilNotifacationClose = finder.castView(view, R.id.iv_addoil_notifacation_close, "field 'mIvAddoilNotifacationClose'", ImageView.class);
    notifacationCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    target.mTxtNotifacationContent = finder.findRequiredViewAsType(source, R.id.txt_notifacation_content, "field 'mTxtNotifacationContent'", TextView.class);
    target.mRlAddoilNotifacation = finder.findRequiredViewAsType(source, R.id.rl_addoil_notifacation, "field 'mRlAddoilNotifacation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the null check and all the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvOilCardBg = null;
    target.mTxtOilCardType = null;
    target.mTxtOilcardNum = null;
    target.mTxtAddoilCard = null;
    target.mRcChoiceMoney = null;
    target.mBtnRecharge = null;
    target.mIvChoceCard = null;
    target.mIvAddoilNotifacationClose = null;
    target.mTxtNotifacationContent = null;
    target.mRlAddoilNotifacation = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    oilcardNumView.setOnClickListener(null);
    oilcardNumView = null;
    addoilCardView.setOnClickListener(null);
    addoilCardView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    choiceCardView.setOnClickListener(null);
    choiceCardView = null;
    notifacationCloseView.setOnClickListener(null);
    notifacationCloseView = null;

    this.target = null;
  }
}
