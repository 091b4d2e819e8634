/*
 * Butter Knife unbinder for StoreTechnicianTeamItemView. It binds the image view mHeadIv and the
 * text view mNameTv by id and nulls both in unbind. A second unbind throws, and a missing id fails
 * the constructor with the quoted field name.
 */
package com.xi6666.store.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreTechnicianTeamItemViewBinder<T extends StoreTechnicianTeamItemView> implements Unbinder {

  protected T target;

  public StoreTechnicianTeamItemViewBinder(T target, Finder finder, Object view) {
    this.target = target;

    target.mHeadIv = finder.findRequiredViewAsType(view, R.id.store_technician_team_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(view, R.id.store_technician_team_name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadIv = null;
    target.mNameTv = null;

    this.target = null;
  }
}
