/*
 * Connects the activity's annotated view fields to views found in the given source, and
 * disconnects them later. The constructor assigns all nine fields at once, so they are usable
 * right after binding. unbind sets them back to null and drops the target, after which this object
 * cannot be reused.
 */
package com.xi6666.feedback.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class FeedBackActViewBinding<T extends FeedBackAct> implements Unbinder
{
  protected T target;

  public FeedBackActViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // Each lookup names its field, so a view that is missing or of an unexpected class fails with
    // that name in the error.
    target.mEtFeedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTextView'", TextView.class);
    target.mButton = finder.findRequiredViewAsType(source, R.id.btn_feedback, "field 'mButton'", Button.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rc_feed_back, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTxtBasetoolbarLeft = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_left, "field 'mTxtBasetoolbarLeft'", TextView.class);
    target.mTxtBasetoolbarTitle = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_title, "field 'mTxtBasetoolbarTitle'", TextView.class);
    target.mTxtBasetoolbarRight = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_right, "field 'mTxtBasetoolbarRight'", TextView.class);
    target.mActivityFeedBack = finder.findRequiredViewAsType(source, R.id.activity_feed_back, "field 'mActivityFeedBack'", RelativeLayout.class);
    target.mBaseTb = finder.findRequiredViewAsType(source, R.id.base_tb, "field 'mBaseTb'", CompatToolbar.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind on the same object throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mEtFeedback = null;
    target.mTextView = null;
    target.mButton = null;
    target.mRecyclerView = null;
    target.mTxtBasetoolbarLeft = null;
    target.mTxtBasetoolbarTitle = null;
    target.mTxtBasetoolbarRight = null;
    target.mActivityFeedBack = null;
    target.mBaseTb = null;

    this.target = null;
  }
}
