/*
 * Binds the oil-card fragment's views and clicks, then releases them. The constructor looks up
 * each required view in source, writes it into the target's fields and attaches debounced click
 * listeners that both call onAddOilCardClick. unbind later nulls those fields, detaches the
 * listeners and drops the target, so a second unbind returns at once.
 */
package com.xi6666.cardbag.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.NoOilCardView;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class AddOilCardFrgmUnbinder<T extends AddOilCardFrgm> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the add button, which has no field of its
   * own on the target.
   */
  private View viewOilCardAdd;

  private View viewHandleCard;

  public AddOilCardFrgmUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mOilCardListXrv = finder.findRequiredViewAsType(source, R.id.oil_card_xrv, "field 'mOilCardListXrv'", XRecyclerView.class);
    target.mOidCardNotView = finder.findRequiredViewAsType(source, R.id.oil_card_not_rv, "field 'mOidCardNotView'", NoOilCardView.class);
    View view;
    // One lookup serves both the mHandleCard field and its click listener, so the same view gets
    // the field and the handler.
    view = finder.findRequiredView(source, R.id.btn_handlecard, "field 'mHandleCard' and method 'onAddOilCardClick'");
    target.mHandleCard = finder.castView(view, R.id.btn_handlecard, "field 'mHandleCard'", Button.class);
    viewHandleCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddOilCardClick(clicked);
      }
    });
    target.mDivView = finder.findRequiredView(source, R.id.v_div, "field 'mDivView'");
    view = finder.findRequiredView(source, R.id.oil_card_add_btn, "method 'onAddOilCardClick'");
    viewOilCardAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddOilCardClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }
    target.mOilCardListXrv = null;
    target.mOidCardNotView = null;
    target.mHandleCard = null;
    target.mDivView = null;

    // Listeners are cleared because each anonymous listener captures target, and a view still
    // holding one would keep the fragment reachable.
    viewHandleCard.setOnClickListener(null);
    viewHandleCard = null;
    viewOilCardAdd.setOnClickListener(null);
    viewOilCardAdd = null;

    this.target = null;
  }
}
