/*
 * Reports a finished share to the shared NewCustomPresenter and lists the coupons that come back.
 * onCreate registers with EventBus, wires the button that opens CardBagAct and calls
 * showNetworkError, which reaches showErrorMessage; that picks a request from
 * AppConstants.pendingShareOrder and then clears it. A PayShareSuccessBean event on the main
 * thread fills the title and the coupon list.
 */
package com.xi6666.NewCustome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.NewCustome.bean.PayShareSuccessBean;
import com.xi6666.NewCustome.presenter.NewCustomPresenter;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.common.AppConstants;
import com.xi6666.common.UserData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareSuccessActivity extends BaseToolbarView{

	private RequestManager requestManager;
	ListView couponList;
	Button gotoLookButton;
	/**
	 * Set by the event handler before an adapter is created; CouponAdapter2 reads it on every
	 * call, so it must not be null once the adapter is set.
	 */
	private List<PayShareSuccessBean.DataBean.ListBean> coupons;
	private PayShareSuccessBean shareSuccessData;
	TextView titleText;
	private NewCustomPresenter presenter3;
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_share_success2;
	}

	@Override
	public void setUp(View view) {
		couponList=(ListView)view.findViewById(R.id.show_ListView);
		gotoLookButton=(Button)view.findViewById(R.id.gotoLook);
		titleText=(TextView)view.findViewById(R.id.pay_success_title);
	}

	/**
	 * An empty pending order sends nothing; a value equal to AppConstants.shareWithoutOrder posts
	 * a plain share result, and any other value is sent as the order id together with
	 * AppConstants.shareSource.
	 */
	public void showErrorMessage() {
		try {
			if (TextUtils.isEmpty(AppConstants.pendingShareOrder)) {
				return;
			}
			if (AppConstants.pendingShareOrder.equals(AppConstants.shareWithoutOrder)) {
				presenter3.postShareResult(UserData.getUserId(), UserData.getUserToken());
			}else {
				presenter3.postShareOrder(UserData.getUserId(), UserData.getUserToken(), "android", AppConstants.pendingShareOrder, AppConstants.shareSource);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// finally clears the pending order on every path, including the early return and a
			// thrown exception, so reopening this screen does not post the same share again.
			AppConstants.pendingShareOrder = "";
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getPayShareSuccessData(PayShareSuccessBean data) {
		try {
			shareSuccessData=data;
			// A null data.data throws here, is caught below, and leaves the title and list
			// unchanged.
			coupons=data.data.list;
			titleText.setText(data.data.coupon_remark);
			// With no coupon list no adapter is set, so the ListView stays empty while the title
			// still shows.
			if (coupons!=null) {
				couponList.setAdapter(new CouponAdapter2());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private class CouponAdapter2 extends BaseAdapter{

		@Override
		public int getCount() {
			return coupons.size();
		}

		@Override
		public Object getItem(int position) {
			return coupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row is inflated fresh rather than reusing convertView, and filled from the
			// coupon at the same position.
			View view = View.inflate(ShareSuccessActivity.this, R.layout.activity_share_success_item, null);
			TextView money = (TextView)view.findViewById(R.id.txt_coupon_money);
			TextView coupon_title = (TextView)view.findViewById(R.id.ic_coupon_list_dai);
			TextView coupon_use_text  = (TextView)view.findViewById(R.id.txt_coupon_use);
			TextView coupon_name = (TextView)view.findViewById(R.id.txt_coupon_name);
			TextView end_datetime = (TextView)view.findViewById(R.id.txt_coupon_data);
			PayShareSuccessBean.DataBean.ListBean couponBean=coupons.get(position);
			money.setText(couponBean.coupon_money);
			coupon_title.setText(couponBean.coupon_title);
			coupon_use_text.setText(couponBean.coupon_use_text);
			coupon_name.setText(couponBean.coupon_name);
			end_datetime.setText(couponBean.end_datetime);
			return view;
		}

	}

	private void openCardBag(int value){
		Intent in3= new Intent(this,CardBagAct.class);
		in3.putExtra("type", value);
		startActivity(in3);
	}

	private void showNetworkError(){
		showErrorMessage();

	};

	@Override
	public String getToolbarTitle() {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering before showNetworkError sends the request lets the subscriber receive a
		// result even if it is posted right away.
		EventBus.getDefault().register(this);
		requestManager = Glide.with(this);
		// presenter3 must be set before showNetworkError runs, because showErrorMessage calls it.
		presenter3 = NewCustomPresenter.getInstance();
		findViewById(R.id.gotoLook).setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Opens the card bag with type 2, and finish closes this screen so going back does
				// not return here.
				openCardBag(2);
				finish();
			}
		});
		showNetworkError();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register in onCreate, so events stop reaching this activity once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
}
