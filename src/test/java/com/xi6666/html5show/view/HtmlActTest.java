/*
 * Opens the web screen on a page of the back-end replacement and plays the page's part by calling
 * the bridge object registered as JsCallAndroid. Each test calls one bridge method and checks what
 * the screen does next. That is the URL the WebView loads, the activity started, the dialog shown
 * or the file saved. For the screenshot test, a shadow replaces WebView's measure, frame, content
 * height and scale so there is a page of real size to draw.
 */
package com.xi6666.html5show.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.address.ReceiptAddressAct;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.ChoiceAddressEvent;
import com.xi6666.feedback.view.FeedBackAct;
import com.xi6666.html5show.JsCallAndroidBridge;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web screen loads a page of the server's and does what the page asks of JsCallAndroid
 * (Robolectric's WebView runs no script: the test calls the bridge as a page's script would).
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlActTest {

    /**
     * Root URL of the running back end, ending in a slash; page URLs are built by appending paths
     * to it.
     */
    private String base;
    private HtmlAct html;
    private JsCallAndroidBridge page;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        // start returns the root URL, and the page opened below is served by the back end itself
        // so its content can be read over HTTP.
        base = BackendServer.start();
        html = AppDriver.start(HtmlAct.class, new Intent().putExtra("url", base + "index.php/Oilcard/oli_service?get_device_type=android"));
        // The shadow keeps the objects the activity added as JavaScript interfaces, so tests can
        // call the bridge as the page's script would.
        page = (JsCallAndroidBridge) shadowOf(webView()).getJavascriptInterface("JsCallAndroid");
    }

    private WebView webView() {
        return (WebView) html.findViewById(R.id.web_html);
    }

    @Test
    public void theServersPageLoadsAndItsLoginReloadsItForTheUser() throws Exception {
        assertEquals(base + "index.php/Oilcard/oli_service?get_device_type=android", shadowOf(webView()).getLastLoadedUrl());
        // Reading the loaded URL over HTTP checks the page exists on the back end and is the
        // expected one by its title.
        try (InputStream in = new URL(shadowOf(webView()).getLastLoadedUrl()).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>加油卡服务</title>"));
        }

        page.login();
        // next returns the activity the bridge's login call started, and filling its fields signs
        // in as user 1001.
        Activity login = AppDriver.next(html);
        ((EditText) login.findViewById(R.id.et_accountlogin_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_accountlogin_pwd)).setText("123456");
        AppDriver.click(login.findViewById(R.id.btn_login));

        // After login the same page is reloaded with the user's id and current token appended to
        // its query.
        assertEquals(base + "index.php/Oilcard/oli_service?get_device_type=android&user_id=1001&user_token=" + UserData.getUserToken(),
                shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void onlyTheServersPagesGetTheLocation() {
        WebChromeClient chrome = shadowOf(webView()).getWebChromeClient();
        boolean[] allowed = new boolean[2];
        // The origin is the root URL without its trailing slash, and each callback records whether
        // location was allowed for that origin.
        chrome.onGeolocationPermissionsShowPrompt(base.replaceFirst("/$", ""), (origin, allow, retain) -> allowed[0] = allow);
        chrome.onGeolocationPermissionsShowPrompt("http://insurer.example", (origin, allow, retain) -> allowed[1] = allow);
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);
    }

    @Test
    public void anUnpaidPaymentOpensThePagesFailOrCancelPage() {
        // An Alipay call that is never paid should end on the fail URL, the third argument, and
        // waitFor polls until the WebView loads it.
        page.aliPay("out_trade_no=S1&total_fee=10.00", base + "pay/ok", base + "pay/fail");
        AppDriver.waitFor(() -> (base + "pay/fail").equals(shadowOf(webView()).getLastLoadedUrl()));

        page.weChatPay("{\"appid\":\"wx1\",\"partnerid\":\"1\",\"prepayid\":\"p\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}",
                base + "pay/ok", base + "pay/fail", base + "pay/cancel");
        AppDriver.settle();
        // next brings up the activity the WeChat call started; the page is then expected to go to
        // its cancel URL, the fourth argument.
        AppDriver.next(html);
        AppDriver.waitFor(() -> (base + "pay/cancel").equals(shadowOf(webView()).getLastLoadedUrl()));
    }

    @Test
    public void aSharedPrizeWheelLoadsItsRewardPage() {
        AppDriver.signIn("1001");
        // Sharing the wheel opens a share dialog, and tapping its WeChat entry should load the
        // reward page for the signed-in user.
        page.wheelShare(base + "wheel", "转盘", "来转", "");
        AppDriver.settle();
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_share_wechat));

        assertEquals(base + "index.php/Zhuanpan/share_success?user_id=1001&user_token=" + UserData.getUserToken() + "&get_device_type=android",
                shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void anAddressPickedForThePageIsHandedBackToIt() {
        // The argument 1 is passed on as the address tab position of the picker that is started.
        page.choiceAddress(1);
        Intent pick = shadowOf(html).getNextStartedActivity();
        assertEquals(ReceiptAddressAct.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("address_tab_position", 0));

        // Posting the event stands in for the picker's answer; the screen hands it to the page as
        // a javascript: URL calling supplierAddress with "2" first and "1" second.
        EventBus.getDefault().post(new ChoiceAddressEvent(1, "2"));
        AppDriver.settle();
        assertEquals("javascript:supplierAddress(\"2\",\"1\")", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void feedbackAsksForALoginFirst() {
        // With no one signed in the bridge starts the login screen, and after sign-in the same
        // call opens feedback.
        page.feedback();
        assertEquals(com.xi6666.login.view.LoginAct.class.getName(), shadowOf(html).getNextStartedActivity().getComponent().getClassName());
        AppDriver.signIn("1001");
        page.feedback();
        assertEquals(FeedBackAct.class.getName(), shadowOf(html).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = HtmlActTest.ShadowDrawnWebView.class)
    public void aScreenshotOfThePageIsSaved() {
        // The screenshot is expected to toast success and leave a .jpg in external storage; the
        // shadow below gives the WebView a size to draw.
        page.screenshot();
        AppDriver.settle();
        assertEquals("保存截屏成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(Environment.getExternalStorageDirectory().list((dir, name) -> name.endsWith(".jpg")).length > 0);
    }

    /** Robolectric's WebView lays out and draws no page: this one fills its place with a page as high. */
    @Implements(WebView.class)
    public static class ShadowDrawnWebView extends ShadowWebView {
        /**
         * The WebView this shadow stands behind.
         */
        @RealObject
        private WebView webView;

        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Calls View's own setMeasuredDimension, taking the full size offered in each
            // direction.
            reflector(PlainView.class, webView).setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(heightSpec));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Calls View's own setFrame, so the WebView gets the frame its parent lays out.
            return reflector(PlainView.class, webView).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected int getContentHeight() {
            // Reports the page as exactly as high as the view, so the page fills one screen.
            return webView.getHeight();
        }

        @Implementation
        protected float getScale() {
            // A scale of 1 keeps content height equal to view pixels.
            return 1f;
        }
    }

    /** A View's own measure and frame, whatever WebView makes of them. */
    @ForType(View.class)
    interface PlainView {
        @Direct
        void setMeasuredDimension(int width, int height);

        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
