/*
 * Declares the payment screen's contract. PayModel returns raw response bodies for pay info, order
 * creation and payment, and a parsed IllegaPayBean for payment detail. PayView gets either a
 * result as three strings or the detail bean, and PayPresenterBase binds BasePresenter2 to both
 * types.
 */
package com.xi6666.illegal.other;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.IllegaPayBean;

import rx.Observable;

public interface PayContract {

 interface PayModel extends BaseModel2 {
  Observable<ResponseBody> requestPayInfo(String eachIllegalNo);

  Observable<ResponseBody> requestOrder(String userName, String userSign, String illegalNo);

  Observable<ResponseBody> requestPayment(String userName, String userSign, String eachIllegalNo, String carNo, String longitude, String latitude,String payType);

  Observable<IllegaPayBean> requestPayDetail(String userName, String userSign, String userOrderId);

 }

 interface PayView extends ToastView {
  void onPayResult(String isSuccess, String message,String result);

  void showPayDetail(IllegaPayBean bean);

 }

 abstract class PayPresenterBase extends BasePresenter2<PayModel, PayView> {

 }
}
