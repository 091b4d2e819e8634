/*
 * Binds six views of a BaseSearchToolbarView, including an editable title field and a body layout,
 * from a source by id, and clears all six fields on unbind.
 */
package com.xi6666.carWash.view.custom;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class SearchToolbarViewBinding<T extends BaseSearchToolbarView> implements Unbinder {
  protected T target;

  public SearchToolbarViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // mToolbarV and mSearchToolbarLl use the untyped lookup, so they receive plain Views; the
    // other four are checked against the class given.
    target.mToolbarV = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarV'");
    target.mToolbarLeftIv = finder.findRequiredViewAsType(source, R.id.search_toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    // The id ends in iv but the view is requested as an EditText, so the layout must hold an
    // EditText or a subclass there or construction throws.
    target.mToolbarTitleTv = finder.findRequiredViewAsType(source, R.id.search_toolbar_title_iv, "field 'mToolbarTitleTv'", EditText.class);
    target.mToolbarRightTv = finder.findRequiredViewAsType(source, R.id.search_toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mBodyView = finder.findRequiredViewAsType(source, R.id.toolbar_body, "field 'mBodyView'", LinearLayout.class);
    target.mSearchToolbarLl = finder.findRequiredView(source, R.id.search_toolbar_ll, "field 'mSearchToolbarLl'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarV = null;
    target.mToolbarLeftIv = null;
    target.mToolbarTitleTv = null;
    target.mToolbarRightTv = null;
    target.mBodyView = null;
    target.mSearchToolbarLl = null;

    this.target = null;
  }
}
