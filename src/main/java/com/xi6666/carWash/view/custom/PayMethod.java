/*
 * Holds display and payment fields for one payment option and lazily builds a static two-entry
 * list the first time getPayMethods is called.
 */
package com.xi6666.carWash.view.custom;

import com.xi6666.R;

import java.util.ArrayList;
import java.util.List;

public class PayMethod {
	public int iconRes;
	public int grayIconRes;
	public String name;
	public float ratio;
	public String extra;
	public String payCode;
	public int type;
	public String hint;
	//选中
	public boolean checked;

	private static List<PayMethod> payMethods;

	/**
	 * Every call after the first returns the same list and the same instances, so a checked flag
	 * set by one caller stays visible to later callers.
	 */
	public static final List<PayMethod> getPayMethods() {
		if (payMethods == null) {
			payMethods = new ArrayList<>();
			PayMethod wechat = new PayMethod();
			wechat.iconRes = R.mipmap.ic_wechat_pay;
			wechat.grayIconRes=R.mipmap.ic_wechat_pay_gray;
			wechat.name = "微信支付";
			wechat.type = 0;


			PayMethod ali = new PayMethod();
			ali.iconRes = R.mipmap.ic_ali_pay;
			ali.grayIconRes = R.mipmap.ic_ali_pay_gray;
			ali.name = "支付宝";
			ali.type = 1;

			payMethods.add(wechat);
			payMethods.add(ali);
		}
		return payMethods;
	}


}
