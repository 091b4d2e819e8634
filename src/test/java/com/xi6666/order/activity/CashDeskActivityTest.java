/*
 * Pays goods order ORDER as user 1002 from CashDeskActivity, opened fresh in setUp with the order
 * number as an extra. With the default Alipay channel, the unpaid answer leads to
 * PayFailedActivity and then to the order list. Choosing WeChat starts WXEntryActivity, which the
 * test starts itself with a success code to reach PaySuccessActivity. The test then marks the
 * order paid in the server data so its red package opens. Payments, orders and red packages are
 * read straight from server.data.
 */
package com.xi6666.order.activity;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.wxapi.WXEntryActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J104: paying a goods order; the stand-ins answer unpaid, a test sets WeChat to paid for the red package. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashDeskActivityTest {

    /**
     * The order number is shared by setUp, the payment checks and the search that marks the order
     * paid.
     */
    private static final String ORDER = "GO202612050001";

    private BackendServer server;
    private CashDeskActivity desk;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1002");
        desk = AppDriver.start(CashDeskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashDeskActivity.class).putExtra("order_sn", ORDER));
    }

    @Test
    public void anUnpaidAlipayAnswerShowsPayFailedThenTheOrders() {
        // No channel is chosen, so the default Alipay is used, as the payment's channel then
        // shows.
        click(desk.findViewById(R.id.cd_confirm_pay_btn));
        waitFor(desk::isFinishing);

        Activity failed = AppDriver.next(desk);
        assertTrue(failed instanceof PayFailedActivity);
        JsonObject payment = server.data.getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(ORDER, payment.get("out_trade_no").getAsString());
        assertEquals("alipay", payment.get("channel").getAsString());
        // 30900 fen, that is ¥309.00.
        assertEquals(30900, payment.get("total_fee").getAsInt());
        assertEquals("unpaid", payment.get("status").getAsString());
        // Backing out of the failure screen must lead to the order list.
        failed.onBackPressed();
        assertTrue(AppDriver.next(failed) instanceof MyOrderListActivity);
    }

    @Test
    public void aPaidWeChatAnswerShowsSuccessAndItsRedPackage() {
        click(desk.findViewById(R.id.pay_wechat_ll));
        click(desk.findViewById(R.id.cd_confirm_pay_btn));
        // The WeChat request is the next activity started on the application. Restarting
        // WXEntryActivity with error code 0 stands for the payment succeeding.
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        AppDriver.start(WXEntryActivity.class, weChat.putExtra("_wxapi_baseresp_errcode", 0));
        Activity success = AppDriver.next(desk);
        assertTrue(success instanceof PaySuccessActivity);

        // The server's copy of the order is set to pay_status "2" before the red package is
        // tapped. This way the red-package request finds the order paid.
        for (JsonElement order : server.data.getAsJsonArray("goods_orders")) {
            if (order.getAsJsonObject().get("order_sn").getAsString().equals(ORDER)) {
                order.getAsJsonObject().addProperty("pay_status", "2");
            }
        }
        click(success.findViewById(R.id.iv_cha_red_package));
        // The first tap opens the red-package dialog; the tap inside it opens the package and
        // finishes the success screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.chai_red_package_img));
        waitFor(success::isFinishing);
        Activity opened = AppDriver.next(success);
        // The amount opened must match both the next screen and the stored red package.
        assertEquals("30", ((TextView) opened.findViewById(R.id.tv_xidou_count)).getText().toString());
        assertEquals("30", server.data.getAsJsonArray("red_packages").get(0).getAsJsonObject().get("xidou").getAsString());
    }
}
