/*
 * Connects the views of one MyOilCardViewHolder row to its fields and click methods, and undoes
 * that link on unbind. The constructor looks up each view by id in the row layout and stores it on
 * the holder. Each clickable view also gets a debouncing listener that calls the holder's handler.
 * Clickable views are kept in private fields so that unbind can detach their listeners after
 * clearing the holder's fields. unbind may run once per instance, because target also marks
 * whether the bindings are still active.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.xi6666.R;

public class MyOilCardViewHolderUnbinder<T extends MyOilCardListAdapter.MyOilCardViewHolder> implements Unbinder {
  protected T target;

  /**
   * These are the views that received click listeners, kept only so unbind can detach them. The
   * swipe menu's delete view has no holder field, so it could not be reached any other way.
   */
  private View bgView;
  private View checkRbView;
  private View arrivalView;
  private View rechargeView;
  private View defaultView;
  private View deleteIconView;
  private View deleteView;

  public MyOilCardViewHolderUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in the error, so a layout mismatch shows up at bind time.
    bgView = view = finder.findRequiredView(source, R.id.item_oil_ll, "field 'mBgView' and method 'onDefaultCardClick'");
    target.mBgView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultCardClick();
        
      }
    });
    target.mSwipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeLayout.class);
    target.mOilCardIv = finder.findRequiredViewAsType(source, R.id.item_oil_card_iv, "field 'mOilCardIv'", ImageView.class);
    target.mOildTypeTv = finder.findRequiredViewAsType(source, R.id.item_oil_card_type, "field 'mOildTypeTv'", TextView.class);
    target.mOilCardName = finder.findRequiredViewAsType(source, R.id.item_oil_card_name, "field 'mOilCardName'", TextView.class);
    target.mOilCardNum = finder.findRequiredViewAsType(source, R.id.item_oil_card_number, "field 'mOilCardNum'", TextView.class);
    // The radio button is first found as a plain View so the same reference can receive the
    // listener, then cast and stored on the holder.
    view = finder.findRequiredView(source, R.id.item_oil_card_rb, "field 'mOidCardCheckRb' and method 'onDefaultCardClick'");
    target.mOidCardCheckRb = finder.castView(view, R.id.item_oil_card_rb, "field 'mOidCardCheckRb'", RadioButton.class);
    checkRbView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultCardClick();
        
      }
    });
    view = finder.findRequiredView(source, R.id.btn_item_oil_card_arrival, "field 'mBtnArrival' and method 'onArrivalClick'");
    target.mBtnArrival = finder.castView(view, R.id.btn_item_oil_card_arrival, "field 'mBtnArrival'", Button.class);
    arrivalView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrivalClick();
        
      }
    });
    view = finder.findRequiredView(source, R.id.btn_item_oil_card_recharge, "field 'mRecharge' and method 'onRechargeClick'");
    target.mRecharge = finder.castView(view, R.id.btn_item_oil_card_recharge, "field 'mRecharge'", Button.class);
    rechargeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeClick();
        
      }
    });
    view = finder.findRequiredView(source, R.id.txt_item_oil_card_default, "field 'mTvDefault' and method 'onDefaultCardClick'");
    target.mTvDefault = finder.castView(view, R.id.txt_item_oil_card_default, "field 'mTvDefault'", TextView.class);
    defaultView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultCardClick();
        
      }
    });
    target.mIvNew = finder.findRequiredViewAsType(source, R.id.iv_oilcard_new, "field 'mIvNew'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_delete_oil_card, "field 'mDeleOilCard' and method 'onDeleteClick'");
    target.mDeleOilCard = finder.castView(view, R.id.iv_delete_oil_card, "field 'mDeleOilCard'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
        
      }
    });
    // This view is found only to forward its clicks to onDeleteClick, giving the swipe menu the
    // same delete action as the card's delete icon.
    view = finder.findRequiredView(source, R.id.delete, "method 'onDeleteClick'");
    deleteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
        
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBgView = null;
    target.mSwipe = null;
    target.mOilCardIv = null;
    target.mOildTypeTv = null;
    target.mOilCardName = null;
    target.mOilCardNum = null;
    target.mOidCardCheckRb = null;
    target.mBtnArrival = null;
    target.mRecharge = null;
    target.mTvDefault = null;
    target.mIvNew = null;
    target.mDeleOilCard = null;

    // Listeners are removed as well as references, so views that outlive this binding no longer
    // reach the old holder.
    bgView.setOnClickListener(null);
    bgView = null;
    checkRbView.setOnClickListener(null);
    checkRbView = null;
    arrivalView.setOnClickListener(null);
    arrivalView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
