/*
 * Looks up MainActivity's views through a ButterKnife Finder, stores six of them in the activity's
 * fields and routes nine buttons to target.getNet, then undoes all of it in unbind. The
 * constructor does every lookup and every listener hookup at once. The private view fields exist
 * only so unbind can detach the listeners it attached. One instance serves one binding: after
 * unbind clears target, a second unbind throws.
 */
package com.xi6666;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.view.EmptyLayout;
import com.xi6666.view.RandomTextView;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * The activity's bound fields are assigned directly from this class in the same package, so they
 * must stay non-private in MainActivity.
 */
public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
	protected T target;
	private View viewMainNet;
	private View viewMainAlipay;
	private View viewMainWechat;
	private View viewMainLocation;
	private View viewMainError;
	private View viewMainIsDebug;
	private View viewMainGotoNext;
	private View viewMainScreen;
	private View viewMainPic;

	public MainActivityUnbinder(T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredView throws, naming this description, when the id is absent, so every id
		// looked up here must exist in the layout behind source.
		view = finder.findRequiredView(source, R.id.btn_main_net, "field 'mBtnMainNet' and method 'getNet'");
		target.mBtnMainNet = finder.castView(view, R.id.btn_main_net, "field 'mBtnMainNet'", Button.class);
		viewMainNet = view;
		// The anonymous listener captures the constructor's target, not this.target, so it keeps
		// the activity reachable until unbind removes it; DebouncingOnClickListener swallows rapid
		// repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		target.mTxtMainTest = finder.findRequiredViewAsType(source, R.id.txt_main_test, "field 'mTxtMainTest'", RandomTextView.class);
		target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_main_test, "field 'mImageView'", ImageView.class);
		target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xrlv_main, "field 'mXRecyclerView'", XRecyclerView.class);
		target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.eml_main, "field 'mEmptyLayout'", EmptyLayout.class);
		target.mLayout = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'mLayout'", RelativeLayout.class);
		// From here on views are looked up only for a listener and none is stored in the activity;
		// all nine buttons call the same getNet, which can tell them apart only by the view it
		// receives.
		view = finder.findRequiredView(source, R.id.btn_main_alipay, "method 'getNet'");
		viewMainAlipay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_mian_wechat, "method 'getNet'");
		viewMainWechat = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_mian_location, "method 'getNet'");
		viewMainLocation = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_main_error, "method 'getNet'");
		viewMainError = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_main_isdebug, "method 'getNet'");
		viewMainIsDebug = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_mian_gotonext, "method 'getNet'");
		viewMainGotoNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_main_screen, "method 'getNet'");
		viewMainScreen = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_main_pic, "method 'getNet'");
		viewMainPic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getNet(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is null only after an earlier unbind, so a second call fails here instead of
		// hitting the already-null view fields below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the activity's fields means it no longer holds these views once unbound.
		target.mBtnMainNet = null;
		target.mTxtMainTest = null;
		target.mImageView = null;
		target.mXRecyclerView = null;
		target.mEmptyLayout = null;
		target.mLayout = null;

		// Each listener is removed before its field is cleared because the listener holds target;
		// clearing only the field would leave the view keeping the activity reachable.
		viewMainNet.setOnClickListener(null);
		viewMainNet = null;
		viewMainAlipay.setOnClickListener(null);
		viewMainAlipay = null;
		viewMainWechat.setOnClickListener(null);
		viewMainWechat = null;
		viewMainLocation.setOnClickListener(null);
		viewMainLocation = null;
		viewMainError.setOnClickListener(null);
		viewMainError = null;
		viewMainIsDebug.setOnClickListener(null);
		viewMainIsDebug = null;
		viewMainGotoNext.setOnClickListener(null);
		viewMainGotoNext = null;
		viewMainScreen.setOnClickListener(null);
		viewMainScreen = null;
		viewMainPic.setOnClickListener(null);
		viewMainPic = null;

		this.target = null;
	}
}
