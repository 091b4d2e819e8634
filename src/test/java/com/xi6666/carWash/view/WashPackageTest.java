/*
 * Drives the wash-card package list and its pay screen under Robolectric, then checks what the
 * screens show and what the back end's tables and request logs hold. Each test starts from a fresh
 * back end with user 1001 signed in. The packages helper opens the list and waits for it to load.
 * Each purchase test then taps a row, takes the pay activity it started and waits for the pay
 * button to show the price before tapping anything. Tests read the back end through the field set
 * in signedIn, so that method must run first.
 */
package com.xi6666.carWash.view;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.addoil.view.AddOilPayResultAct;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.wxapi.WXEntryActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wash-card packages (J53) and buying one (J52), up to the pay stand-in's unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class WashPackageTest {

    /**
     * Returned by freshBackEnd before each test. Tests edit and read its wash_card_orders and
     * payments rows and count the requests it received per path.
     */
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /** As the card bag's 购买洗车卡 starts it. */
    private static CarWashCardAct packages() {
        CarWashCardAct list = AppDriver.start(CarWashCardAct.class, new Intent(RuntimeEnvironment.getApplication(), CarWashCardAct.class));
        // Waiting for a package title means rows exist before a test picks one by position with
        // getChildAt.
        waitFor(() -> texts(list.findViewById(R.id.carwash_card_rv)).contains("洗车卡200元套餐"));
        return list;
    }

    @Test
    public void aPackageIsPricedAndPaidByWeChatUpToTheUnpaidAnswer() {
        CarWashCardAct list = packages();
        assertTrue(texts(list.findViewById(R.id.carwash_card_rv)).contains("充200元送30元,全国门店通用"));
        // Child 1 is the second package. The asserts below show it is package_id 2, priced at 200
        // with 30 given.
        click(((RecyclerView) list.findViewById(R.id.carwash_card_rv)).getChildAt(1));
        CarWashPayAct pay = (CarWashPayAct) AppDriver.next(list);
        // The button shows the price only once the pay screen has loaded the package, so this wait
        // comes before any value is read or tapped.
        waitFor(() -> ((TextView) pay.findViewById(R.id.car_wash_pay_btn)).getText().toString().equals("确认支付￥200.00"));
        assertEquals("¥30.00", ((TextView) pay.findViewById(R.id.car_wash_pay_arrival_time)).getText().toString());
        // The total is the price plus the gift: 200.00 + 30.00 = 230.00.
        assertEquals("¥230.00", ((TextView) pay.findViewById(R.id.car_wash_pay_total_moeny)).getText().toString());

        click(pay.findViewById(R.id.pay_wechat_ll));
        click(pay.findViewById(R.id.car_wash_pay_btn));
        // The pay request answers asynchronously, so the test waits until an activity has been
        // queued before taking it.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity weChat = AppDriver.next(pay);
        assertTrue(weChat instanceof WXEntryActivity);
        // After the WeChat entry screen, the next queued intent opens the pay result screen. Its
        // result extra is false because the payment stays unpaid, and the default of true makes a
        // missing extra fail the check.
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(AddOilPayResultAct.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("result", true));

        JsonObject order = server.table("wash_card_orders").get(0).getAsJsonObject();
        assertEquals("2", order.get("package_id").getAsString());
        assertEquals("5", order.get("pay_type").getAsString());
        assertEquals("0", order.get("pay_status").getAsString());
        JsonObject payment = server.table("payments").get(0).getAsJsonObject();
        assertEquals(order.get("order_sn").getAsString(), payment.get("out_trade_no").getAsString());
        // total_fee is in hundredths of the yuan price: 200.00 × 100 = 20000.
        assertEquals(20000, payment.get("total_fee").getAsInt());
        assertEquals("unpaid", payment.get("status").getAsString());
    }

    @Test
    public void anOrderPaidMeanwhileIsNotPaidAgain() {
        CarWashCardAct list = packages();
        click(((RecyclerView) list.findViewById(R.id.carwash_card_rv)).getChildAt(1));
        CarWashPayAct pay = (CarWashPayAct) AppDriver.next(list);
        waitFor(() -> ((TextView) pay.findViewById(R.id.car_wash_pay_btn)).getText().toString().equals("确认支付￥200.00"));
        // Marks the order paid after the pay screen has created it. The pay tap below must then be
        // stopped by the order check instead of leading to a pay request.
        server.table("wash_card_orders").get(0).getAsJsonObject().addProperty("pay_status", "1");
        click(pay.findViewById(R.id.pay_wechat_ll));
        click(pay.findViewById(R.id.car_wash_pay_btn));
        waitFor(() -> "订单已支付".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // With no get_pay_info request received, the pay flow stopped at the check and did not ask
        // to pay again.
        assertEquals(0, server.received("index.php/Washcard/get_pay_info").size());
    }

    @Test
    public void payTappedWithoutAnOrderIsIgnored() {
        // Package 9 is not offered, so the pay screen shows the not-found toast and holds no
        // order.
        CarWashPayAct pay = AppDriver.start(CarWashPayAct.class, new Intent(RuntimeEnvironment.getApplication(), CarWashPayAct.class).putExtra("package_id", "9"));
        assertEquals("套餐不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.car_wash_pay_btn));
        // With no order, the tap sends no verify_order request.
        assertEquals(0, server.received("index.php/Washcard/verify_order").size());
    }

    @Test
    public void alipayWithoutTheAlipayAppIsRefusedBeforeAnyPayRequest() {
        CarWashCardAct list = packages();
        click(((RecyclerView) list.findViewById(R.id.carwash_card_rv)).getChildAt(0));
        CarWashPayAct pay = (CarWashPayAct) AppDriver.next(list);
        waitFor(() -> ((TextView) pay.findViewById(R.id.car_wash_pay_btn)).getText().toString().equals("确认支付￥100.00"));
        // Counts are taken before the tap, so the checks below see only the requests caused by the
        // Alipay attempt.
        int asked = server.received("index.php/Washcard/get_pay_info").size();
        int alipay = server.received("index.php/Pay/alipay").size();
        click(pay.findViewById(R.id.pay_ali_ll));
        click(pay.findViewById(R.id.car_wash_pay_btn));
        waitFor(() -> server.received("index.php/Washcard/get_pay_info").size() > asked);
        // Lets pending work finish so that the toast and the order's pay_type are final before
        // they are read.
        AppDriver.settle();
        assertEquals("4", server.table("wash_card_orders").get(0).getAsJsonObject().get("pay_type").getAsString());
        // get_pay_info was sent and pay_type set to 4, yet the Alipay request count is unchanged:
        // the missing-app check refuses before that request.
        assertEquals(alipay, server.received("index.php/Pay/alipay").size());
        assertEquals("检测到您尚未安装支付宝,请下载安装!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
