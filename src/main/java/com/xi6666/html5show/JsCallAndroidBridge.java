package com.xi6666.html5show;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.xi6666.address.ReceiptAddressAct;
import com.xi6666.alipay.PayResult;
import com.xi6666.common.AppConstants;
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.AliPayResultEvent;
import com.xi6666.eventbus.ScreenEvent;
import com.xi6666.feedback.view.FeedBackAct;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The object the web pages of HtmlAct call as "JsCallAndroid". The web view calls these methods on
 * its own thread, so whatever touches the screen runs on the activity's UI thread.
 */
public class JsCallAndroidBridge {

    private final HtmlAct activity;

    public JsCallAndroidBridge(HtmlAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the login screen; after login HtmlAct reloads the page with the user's id and token.
     */
    @JavascriptInterface
    public void login() {
        activity.startActivity(new Intent(activity, LoginAct.class));
    }

    /**
     * WeChat pay with the server's signed parameters. The pages HtmlAct opens after the outcome
     * are kept first; "1" as success_url or fail_url sends the outcome to the violation pay result
     * screen instead.
     */
    @JavascriptInterface
    public void weChatPay(final String payParams, String successUrl, String failUrl, String cancelUrl) {
        saveResultUrls(successUrl, failUrl, cancelUrl);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new PaymentHelper(activity).pay(payParams);
            }
        });
    }

    /**
     * Alipay with the server's signed order string; posts AliPayResultEvent 0 when paid, 1
     * otherwise.
     */
    @JavascriptInterface
    public void aliPay(final String orderInfo, String successUrl, String failUrl) {
        saveResultUrls(successUrl, failUrl, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                PayResult payResult = new PayResult(alipay.pay(orderInfo, true));
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    EventBus.getDefault().post(new AliPayResultEvent(0));
                } else {
                    EventBus.getDefault().post(new AliPayResultEvent(1));
                }
            }
        }).start();
    }

    private void saveResultUrls(String successUrl, String failUrl, String cancelUrl) {
        PrefsUtils.putString(activity, "success_url", successUrl);
        PrefsUtils.putString(activity, "fail_url", failUrl);
        PrefsUtils.putString(activity, "cancel_url", cancelUrl);
    }

    /**
     * Opens the share sheet for a page.
     */
    @JavascriptInterface
    public void share(final String url, final String title, final String text, final String image) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ShareDialog(activity, url, title, text, image).show();
            }
        });
    }

    /**
     * Share of the prize-wheel page: a successful share posts WheelShareEvent, on which HtmlAct
     * loads the page that grants the extra turn.
     */
    @JavascriptInterface
    public void wheelShare(String url, String title, String text, String image) {
        AppConstants.wheelShare = true;
        share(url, title, text, image);
    }

    /**
     * Opens the address list to pick from, at tab 0 (personal addresses) or 1 (service stores);
     * the choice comes back to the page as ChoiceAddressEvent.
     */
    @JavascriptInterface
    public void choiceAddress(int tabPosition) {
        ReceiptAddressAct.startAtTab(activity, tabPosition);
    }

    /**
     * Saves a picture of the page to the gallery.
     */
    @JavascriptInterface
    public void screenshot() {
        EventBus.getDefault().post(new ScreenEvent());
    }

    /**
     * Opens the feedback screen, or the login screen first.
     */
    @JavascriptInterface
    public void feedback() {
        if (!UserData.isLoginIn()) {
            activity.startActivity(new Intent(activity, LoginAct.class));
        } else {
            activity.startActivity(new Intent(activity, FeedBackAct.class));
        }
    }
}
