/*
 * Binds an AddPictureView's title text, add-image icon, picture and close icon from the source
 * through the Finder. Clicks on the add-image and close views go through debounced listeners to
 * the target's single viewOnclick, which tells them apart by the clicked View. The constructor
 * does every lookup. unbind reverses it by nulling the target's fields, detaching both listeners
 * and clearing the target, and it may run only once per binder.
 */
package com.xi6666.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AddPictureViewBinder<T extends AddPictureView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set; the target's own field is nulled before that
   * happens.
   */
  private View addImgView;

  private View closeView;

  public AddPictureViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // One lookup serves both the field and the click binding, so the same View is cast, stored
    // here and given a listener.
    View view = finder.findRequiredView(source, R.id.iv_add_img, "field 'mIvAddImg' and method 'viewOnclick'");
    target.mIvAddImg = finder.castView(view, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mIvPicture = finder.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'viewOnclick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mIvAddImg = null;
    target.mIvPicture = null;
    target.mIvClose = null;

    addImgView.setOnClickListener(null);
    addImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
