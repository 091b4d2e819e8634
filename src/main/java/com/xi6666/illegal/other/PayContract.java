package com.xi6666.illegal.other;

import a.ac;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.IllegaPayBean;

import rx.c_2;

public interface PayContract {

 interface PayModel extends BaseModel2 {
  /**
   * Three requests return raw bodies for the caller to parse. Only requestPayDetail returns a
   * typed bean.
   */
  c_2<ac> requestPayInfo(String eachIllegalNo);

  c_2<ac> requestOrder(String userName, String userSign, String illegalNo);

  c_2<ac> requestPayment(String userName, String userSign, String eachIllegalNo, String carNo, String longitude, String latitude,String payType);

  c_2<IllegaPayBean> requestPayDetail(String userName, String userSign, String userOrderId);

 }

 interface PayView extends ToastView {
  /**
   * All three values arrive as strings, including isSuccess.
   */
  void onPayResult(String isSuccess, String message,String result);

 }

 abstract class PayPresenterBase extends BasePresenter2<PayModel, PayView> {

 }
}
