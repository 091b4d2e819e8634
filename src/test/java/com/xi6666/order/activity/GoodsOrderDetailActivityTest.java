/*
 * Robolectric tests that drive the goods order detail screen as user 1001, reading the backend
 * rows the screen changes through order. Each test opens an order with open, which waits until the
 * order number shows, then clicks state panel buttons, confirms the dialogs they open and checks
 * the toasts and the rows' order_state. The refund test moves from the detail to the refund form
 * to the progress screen, each reached with AppDriver.next from the one that started it.
 */
package com.xi6666.order.activity;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J107, J108: a goods order's detail, its refund form and the refund's progress; the state moves.
 * The state panels hold buttons the code shows under hidden state names, so they are clicked as
 * they are bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsOrderDetailActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // server is reassigned before every test, and order reads its rows, so the state changes
        // one test makes are checked against that test's backend.
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void aPaidOrderNotSentIsRefundedThroughTheFormAndItsProgressShows() {
        // GO202612010001 is paid and not yet sent, so the detail offers the refund button; its
        // total 409.00 comes back on the form and the progress screen with a ¥ prefix.
        GoodsOrderDetailActivity detail = open("GO202612010001");
        assertEquals("快递配送", text(detail, R.id.tv_goods_order_type));
        assertEquals("409.00", text(detail, R.id.tv_order_total_amount));
        assertEquals("浙江省杭州市西湖区文三路100号", text(detail, R.id.tv_receive_address));
        // The goods row is matched on its name followed by its spec line, separated by a line
        // break, as texts returns the row.
        assertTrue(texts(detail.findViewById(R.id.listView_for_goods)).contains("壳牌超凡喜力机油 4L\n规格 : 4L"));

        click(detail.findViewById(R.id.btn_apply_drawback));
        // AppDriver.next gives the activity the detail started from that click, here the refund
        // form.
        Activity form = AppDriver.next(detail);
        assertEquals("¥409.00", text(form, R.id.tv_apply_drawback_money));
        ((RadioGroup) form.findViewById(R.id.rg_apply_drawback_reason)).check(((RadioGroup) form.findViewById(R.id.rg_apply_drawback_reason)).getChildAt(2).getId());
        ((EditText) form.findViewById(R.id.et_apply_drawback_remark)).setText("等不及了");
        // The group's third button (index 2) was ticked above; the progress screen later shows
        // that reason as 卖家缺货.
        click(form.findViewById(R.id.btn_apply_drawback_submit));
        // Submitting ends when the form finishes, and only then is the activity it started read.
        waitFor(form::isFinishing);

        Activity progress = AppDriver.next(form);
        // The progress fields are filled after the screen loads, so the test waits on the amount
        // before reading the others.
        waitFor(() -> "¥409.00".equals(text(progress, R.id.tv_drawback_amount)));
        assertEquals("卖家缺货", text(progress, R.id.tv_drawback_reason));
        assertEquals("等不及了", text(progress, R.id.tv_drawback_desc));
        assertEquals("微信支付", text(progress, R.id.tv_pay_type));
        assertEquals("您的退款申请，正等待卖家处理！", text(progress, R.id.tv_drawback));
        // After the refund application the backend row reads 已取消.
        assertEquals("已取消", order("GO202612010001").get("order_state").getAsString());
    }

    @Test
    public void theStatesMoveOnlyFromTheOnesTheyLeave() {
        // GO202611200001 is sent: cancelling is refused with a toast, while confirming receipt
        // moves the row to 已完成.
        GoodsOrderDetailActivity sent = open("GO202611200001");
        assertEquals("西湖汽车服务中心", text(sent, R.id.tv_store_name));
        click(sent.findViewById(R.id.btn_cancel_order));
        // Clicking the right-hand button of the dialog the cancel button opened confirms the
        // action; the toast then carries the result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_basedialog_right));
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
        click(sent.findViewById(R.id.btn_affirm_receive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_basedialog_right));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", order("GO202611200001").get("order_state").getAsString());

        GoodsOrderDetailActivity waiting = open("GO202612010001");
        click(waiting.findViewById(R.id.btn_tixing_send));
        assertEquals("已提醒商家尽快发货", ShadowToast.getTextOfLatestToast());
        // A second reminder on the same order is answered with a different toast and is not
        // treated as a new reminder.
        click(waiting.findViewById(R.id.btn_tixing_send));
        assertEquals("今天已经提醒过商家了", ShadowToast.getTextOfLatestToast());

        // GO202612050001 belongs to user 1002, so the user changes before it is opened; as an
        // unpaid order it can be cancelled.
        AppDriver.signIn("1002");
        GoodsOrderDetailActivity unpaid = open("GO202612050001");
        click(unpaid.findViewById(R.id.btn_cancel_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_basedialog_right));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", order("GO202612050001").get("order_state").getAsString());
    }

    @Test
    public void theStoreIsCalledOnceThePhoneIsAllowed() {
        GoodsOrderDetailActivity sent = open("GO202611200001");
        click(sent.findViewById(R.id.iv_call_store_phone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_basedialog_right));
        // The grant is delivered by calling onRequestPermissionsResult directly with request code
        // 10086, the code the activity must use for its CALL_PHONE request, or no call is started.
        sent.onRequestPermissionsResult(10086, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The started intent's data URI ends with the store's number 0571-88880001.
        assertTrue(shadowOf(sent).getNextStartedActivity().getData().toString().endsWith("0571-88880001"));
    }

    @Test
    public void aReplyThatCannotBeReadOffersAReload() {
        // The row is changed before the screen opens; an empty add_datetime makes the reply
        // unusable, so the reload panel shows and the scroll view is gone.
        order("GO202612010001").addProperty("add_datetime", "");
        GoodsOrderDetailActivity detail = open("GO202612010001");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_reload_data).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.god_scrollView).getVisibility());
    }

    /**
     * The order number is passed in the order_sn extra; the wait ends once tv_goods_order_num
     * shows it, which it does even when the reply cannot be read.
     */
    private GoodsOrderDetailActivity open(String orderSn) {
        GoodsOrderDetailActivity detail = AppDriver.start(GoodsOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailActivity.class).putExtra("order_sn", orderSn));
        waitFor(() -> orderSn.equals(text(detail, R.id.tv_goods_order_num)));
        return detail;
    }

    private JsonObject order(String orderSn) {
        // Linear scan by order_sn; the JsonObject returned is the one inside server.data, so edits
        // to it change what the backend serves. No match returns null and the caller's get then
        // throws NullPointerException.
        for (JsonElement order : server.data.getAsJsonArray("goods_orders")) {
            if (order.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The view must be a TextView; any other type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
