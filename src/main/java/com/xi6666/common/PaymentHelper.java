package com.xi6666.common;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xi6666.eventbus.WeChatPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat pay. WeChat hands the outcome to com.xi6666.wxapi.WXEntryActivity, which posts it as
 * WeChatPayEvent.
 */
public class PaymentHelper {

    private Context context;

    public PaymentHelper(Context context) {
        this.context = context;
    }

    /**
     * Sends the signed client parameters of the server's reply (appid, partnerid, prepayid,
     * package, noncestr, timestamp, sign) to WeChat. A reply without them cannot be paid: that
     * posts WeChatPayEvent -1 (failed).
     */
    public void pay(String payParams) {
        try {
            JSONObject json = new JSONObject(payParams);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
            api.registerApp(req.appId);
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new WeChatPayEvent(-1));
        }
    }
}
