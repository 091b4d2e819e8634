// Stand-in for the Alipay SDK's PayTask. It answers UNPAID: pay() returns at once, without any
// payment, the SDK's result text for a payment the user cancelled,
//   resultStatus={6001};memo={用户取消};result={}
// (key={value} pairs joined by ';'; the app's PayResult reads resultStatus from it, where 9000
// means paid and 8000 pending).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
