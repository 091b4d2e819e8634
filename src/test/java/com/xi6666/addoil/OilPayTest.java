/*
 * Drives the recharge pay screen and its result screen against a reset back end with user 1001
 * signed in. payScreen opens the pay screen with recharge extras and waits until the price has
 * loaded. The tests then pay by WeChat or Alipay, pick a coupon, or act on a paid result. Each
 * checks both the screens and the back end's oil_orders and payments tables.
 */
package com.xi6666.addoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xi6666.NewCustome.ShareSuccessActivity;
import com.xi6666.R;
import com.xi6666.addoil.view.AddOilPayAct;
import com.xi6666.addoil.view.AddOilPayResultAct;
import com.xi6666.addoil.view.UseCouponAct;
import com.xi6666.cardbag.view.oilcard.OilRechargeDetailsAct;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Paying a recharge: its price, the coupon picked for it, the pay stand-ins and the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OilPayTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /** What AddoOilAct puts for 1000 a month on the 12-month package and card 1. */
    private static AddOilPayAct payScreen() {
        // 1000 a month for 12 months is 12000, and the 0.95 discount brings it to 11400, the price
        // the helper waits for before returning.
        Intent intent = new Intent().putExtra("money", 1000).putExtra("chargeType", "3").putExtra("cardId", "1")
                .putExtra("descount", 0.95).putExtra("month", 12);
        AddOilPayAct activity = AppDriver.start(AddOilPayAct.class, intent);
        // The price arrives from the back end asynchronously, so returning before this text
        // appears would let tests read an empty price.
        AppDriver.waitFor(() -> "11400元".contentEquals(((TextView) activity.findViewById(R.id.txt_should_pay)).getText()));
        return activity;
    }

    @Test
    public void payingByWeChatKeepsTheOrderUnpaidAndShowsTheFailedResult() {
        AddOilPayAct activity = payScreen();
        assertEquals("1000元×12个月", ((TextView) activity.findViewById(R.id.txt_every_month)).getText().toString());
        assertEquals("9.5折", ((TextView) activity.findViewById(R.id.txt_discount)).getText().toString());
        assertEquals("1张可用", ((TextView) activity.findViewById(R.id.txt_discount_save_money)).getText().toString());

        AppDriver.click(activity.findViewById(R.id.surepay_btn_pay));
        // Paying by WeChat opens WXEntryActivity, which posts WeChat's code as a WeChatPayEvent
        // and closes. Settling lets that event reach the pay screen, which then opens the result
        // screen.
        Activity weChat = AppDriver.next(activity);
        assertEquals("com.xi6666.wxapi.WXEntryActivity", weChat.getClass().getName());
        AppDriver.settle();
        AddOilPayResultAct result = (AddOilPayResultAct) AppDriver.next(activity);

        // The fourth oil_orders row is the order this payment made. Its money matches the 11400
        // price, pay_type 5 marks WeChat, and status 0 shows it is still unpaid.
        JsonObject order = server.table("oil_orders").get(3).getAsJsonObject();
        assertEquals("11400", order.get("order_money").getAsString());
        assertEquals("5", order.get("pay_type").getAsString());
        assertEquals("0", order.get("order_status").getAsString());
        assertEquals("unpaid", server.table("payments").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.txt_payreuslt_state)).getText().toString());
    }

    @Test
    public void aCouponPickedForTheRechargeLowersThePrice() {
        AddOilPayAct activity = payScreen();
        AppDriver.click(activity.findViewById(R.id.txt_discount_save_money));
        UseCouponAct coupons = (UseCouponAct) AppDriver.next(activity);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.xr_coupon_use);
        AppDriver.waitFor(() -> AppDriver.find(list, "10元") != null);

        // The second coupon row is picked and confirmed from the toolbar, and the coupon screen
        // then finishes with result code 3.
        AppDriver.click(list.getChildAt(1));
        AppDriver.click(coupons.findViewById(R.id.txt_basetoolbar_right));
        assertEquals(3, shadowOf(coupons).getResultCode());
        // Robolectric does not route results between screens, so the coupon screen's result intent
        // is handed to the pay screen by hand, under the request the pay screen started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                3, shadowOf(coupons).getResultIntent());
        AppDriver.settle();

        // The 10 yuan coupon lowers 11400 to 11390 and replaces the usable-coupon count with the
        // coupon's name.
        assertEquals("11390元", ((TextView) activity.findViewById(R.id.txt_should_pay)).getText().toString());
        assertEquals("-10元", ((TextView) activity.findViewById(R.id.txt_should_jian1)).getText().toString());
        assertEquals("加油满减券", ((TextView) activity.findViewById(R.id.txt_discount_save_money)).getText().toString());
    }

    @Test
    public void paidResultSharesTheRechargeAndOpensTheCardsRecharges() {
        // The result screen is opened directly, with a paid result, card 1 and order 1 in its
        // extras.
        Intent intent = new Intent().putExtra("result", true).putExtra("card", "1").putExtra("order", "1");
        AddOilPayResultAct activity = AppDriver.start(AddOilPayResultAct.class, intent);
        assertEquals("支付成功", ((TextView) activity.findViewById(R.id.txt_payreuslt_state)).getText().toString());

        AppDriver.click(activity.findViewById(R.id.txt_payresult_look));
        Dialog share = ShadowDialog.getLatestDialog();
        // Opening the share asks the back end for the share info of order 1, taken from the order
        // extra.
        assertEquals("1", server.received("index.php/Oilcard/get_oil_share_info").get(0).get("order_id"));
        AppDriver.click(share.findViewById(R.id.txt_share_wechat));
        // Choosing WeChat closes the share dialog and starts ShareSuccessActivity.
        assertFalse(share.isShowing());
        assertEquals(ShareSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppDriver.click(activity.findViewById(R.id.txt_payresult_order));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OilRechargeDetailsAct.class.getName(), details.getComponent().getClassName());
        // The card extra is passed on as cardId, so the recharge details open on card 1.
        assertEquals("1", details.getStringExtra("cardId"));
        assertNotNull(details);
    }

    @Test
    public void payingByAlipayEndsOnTheFailedResultOfItsUnpaidAnswer() {
        AddOilPayAct activity = payScreen();
        AppDriver.click(activity.findViewById(R.id.surepay_pr_alipay));
        AppDriver.click(activity.findViewById(R.id.surepay_btn_pay));
        // The Alipay answer comes back asynchronously, so the test waits for the next screen to be
        // started before reading it.
        AppDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOilPayResultAct.class.getName(), result.getComponent().getClassName());
        // The result extra is false because the back end leaves the payment unpaid; pay_type 4
        // marks the order as paid by Alipay.
        assertFalse(result.getBooleanExtra("result", true));
        assertEquals("alipay", server.table("payments").get(0).getAsJsonObject().get("channel").getAsString());
        assertEquals("4", server.table("oil_orders").get(3).getAsJsonObject().get("pay_type").getAsString());
    }
}
