/*
 * Runs the store flows end to end under Robolectric: store detail and its service tabs, navigation
 * to a map app, paying at a store with or without the wash card, the cashier, and evaluating an
 * order with its red bag. setUp signs user 1001 in to a fresh backend and fixes the user's
 * coordinates and city in CityBean before any activity starts. One helper opens the pay screen
 * with fixed store extras, another finds a labelled view in the latest dialog, and a third fetches
 * a server table row by field value. Tests both check that row and edit it to change what the
 * backend serves partway through a flow.
 */
package com.xi6666.ui.store;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.intent;
import static com.xi6666.testsupport.AppDriver.root;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.store.NaviActivity;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.cashier.BaseCashierAct;
import com.xi6666.ui.store.view.EvaluateSuccessActivity;
import com.xi6666.ui.store.view.StoreDetialActivity;
import com.xi6666.ui.store.view.StoreOrderEvaluateActivity;
import com.xi6666.ui.store.view.StorePayActivity;
import com.xi6666.view.dialog.NaviChoiceDialog;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store tab's store detail, paying at a store, the cashier, evaluating the order and its red bag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreJobsTest {

    /**
     * Fresh for each test; tests read its tables and the requests it received.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        AppDriver.signIn("1001");
        // Coordinates and city are set before any activity starts in each test.
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
        CityBean.setCity("杭州市");
    }

    /**
     * Finds the text in the most recent dialog and fails with the text as the message when it is
     * absent, so a missing option names itself.
     */
    private static View dialogView(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /**
     * A linear scan that returns the first row whose field, read as a string, equals value, or
     * null if none does. Every scanned row must have the field, because Gson's get returns null
     * for a missing member and getAsString would then throw. Tests edit the returned row to change
     * server data.
     */
    private JsonObject row(String table, String field, String value) {
        for (int i = 0; i < server.table(table).size(); i++) {
            JsonObject row = server.table(table).get(i).getAsJsonObject();
            if (row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Opens the pay screen for store 1 with an empty order sn; a money of 25.00 presets the
     * amount, while an empty money leaves it to be typed into et_total.
     */
    private Activity pay(String money) {
        return AppDriver.start(StorePayActivity.class, intent(StorePayActivity.class)
                .putExtra("shopName", "西湖汽车服务中心").putExtra("shopId", "1").putExtra("order_sn", "").putExtra("money", money));
    }

    @Test
    public void storeDetailShowsTheStoreAndAServiceOpensItsPayment() {
        Activity detail = AppDriver.start(StoreDetialActivity.class, intent(StoreDetialActivity.class).putExtra("StoreID", "1"));

        String shown = texts(root(detail));
        assertNotNull(find(root(detail), "西湖汽车服务中心"));
        assertTrue(shown, shown.contains("杭州市西湖区文三路100号") && shown.contains("1.6km") && shown.contains("(3条评论)"));
        assertTrue(shown, shown.contains("价格实惠(2)") && shown.contains("排队等的时间有点长"));
        // The first service item opens its payment with its price as money and the store id from
        // the detail.
        click(((RecyclerView) detail.findViewById(R.id.mgv_sd_server)).getChildAt(0));
        Intent payment = shadowOf(detail).getNextStartedActivity();
        assertEquals("25.00", payment.getStringExtra("money"));
        assertEquals("1", payment.getStringExtra("shopId"));
    }

    @Test
    public void aCategoryTabShowsItsServicesAndNavigationGoesToTheMapApp() throws Exception {
        Activity detail = AppDriver.start(StoreDetialActivity.class, intent(StoreDetialActivity.class).putExtra("StoreID", "1"));
        // Tapping the second category tab shows that category's services, among them 小保养.
        click(((RecyclerView) detail.findViewById(R.id.rc_sd_server)).getChildAt(1));
        assertNotNull(find(root(detail), "小保养"));

        click(find(root(detail), "导航"));
        Activity navi = AppDriver.next(detail);
        assertTrue(navi instanceof NaviActivity);
        click(navi.findViewById(R.id.navi_start_btn));
        // With no map app installed, starting navigation offers to download one instead of
        // starting a route.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "没有安装地图客户端,是否下载高德地图?"));

        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Installing the package through the shadow package manager makes the map app detectable,
        // so the next tap brings up the choice dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        click(navi.findViewById(R.id.navi_start_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NaviChoiceDialog);
        click(dialogView("高德地图"));
        Intent route = shadowOf(navi).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route is sent to the map app's package and carries 30.2800/120.1400, not the user's
        // position set in setUp.
        assertTrue(route.getDataString(), route.getDataString().contains("&lat=30.2800&lon=120.1400&"));
    }

    @Test
    public void aRetriedStoreDetailListsEachCategoryTabOnce() {
        Activity first = AppDriver.start(StoreDetialActivity.class, intent(StoreDetialActivity.class).putExtra("StoreID", "1"));
        // The tab count from a normal load is the baseline.
        int tabs = ((RecyclerView) first.findViewById(R.id.rc_sd_server)).getAdapter().getItemCount();
        JsonObject store = row("stores", "store_id", "1");
        // service_score is blanked for the second start and restored before the error button is
        // tapped, so the detail loads through the retry; the tab count must then equal the
        // baseline instead of growing.
        store.addProperty("service_score", "");
        Activity detail = AppDriver.start(StoreDetialActivity.class, intent(StoreDetialActivity.class).putExtra("StoreID", "1"));
        store.addProperty("service_score", "4.8");
        click(detail.findViewById(R.id.buttonError));
        assertEquals(tabs, ((RecyclerView) detail.findViewById(R.id.rc_sd_server)).getAdapter().getItemCount());
    }

    @Test
    public void aPaymentTheWashCardCoversIsDeductedFromItsBalance() {
        Activity pay = pay("25.00");

        String shown = texts(root(pay));
        // The 150.00 card balance covers the preset 25.00, so 0.00 is left to pay and the button
        // offers to confirm the deduction.
        assertTrue(shown, shown.contains("洗车卡可用余额￥150.00") && shown.contains("¥0.00") && shown.contains("确认抵扣"));
        click(pay.findViewById(R.id.btn_sure_pay));
        click(dialogView("确认"));

        // 150.00 less 25.00 leaves 125.00 on the card.
        assertEquals("125.00", row("wash_cards", "user_id", "1001").get("washcard_cash_amount").getAsString());
        Intent evaluate = shadowOf(pay).getNextStartedActivity();
        assertEquals(StoreOrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The evaluate screen receives the new order's sn, and that order is stored as paid.
        JsonObject order = row("store_orders", "order_sn", evaluate.getStringExtra("orderSn"));
        assertEquals("已支付", order.get("order_status").getAsString());
    }

    @Test
    public void whatTheCardDoesNotCoverIsPaidAtTheCashier() {
        Activity pay = pay("");
        ((EditText) pay.findViewById(R.id.et_total)).setText("200");
        AppDriver.settle();
        // After the amount settles, a random reduction of 4.00 is shown and 46.00 is left, which
        // is 200 less 4.00 less the 150.00 card balance.
        assertTrue(texts(root(pay)).contains("随机立减4.00元"));
        assertTrue(texts(root(pay)).contains("¥46.00"));
        click(pay.findViewById(R.id.btn_sure_pay));

        Activity cashier = AppDriver.next(pay);
        assertTrue(cashier instanceof BaseCashierAct);
        String orderSn = ((android.widget.TextView) cashier.findViewById(R.id.txt_order_number)).getText().toString();
        assertEquals("¥46.00", ((android.widget.TextView) cashier.findViewById(R.id.txt_order_total)).getText().toString());
        click(cashier.findViewById(R.id.surepay_btn_pay));
        JsonObject payment = row("payments", "out_trade_no", orderSn);
        // total_fee is in cents, so 46.00 becomes 4600, and the payment row is created unpaid.
        assertEquals(4600, payment.get("total_fee").getAsInt());
        assertEquals("unpaid", payment.get("status").getAsString());
        assertEquals("5", row("store_orders", "order_sn", orderSn).get("pay_type").getAsString());
    }

    @Test
    public void aPaidOrderIsEvaluatedWithTagsAndListedAtItsStore() {
        Activity evaluate = AppDriver.start(StoreOrderEvaluateActivity.class,
                intent(StoreOrderEvaluateActivity.class).putExtra("orderSn", "S20261201100001"));
        String shown = texts(root(evaluate));
        assertTrue(shown, shown.contains("实付金额:¥98.00") && shown.contains("评价后可领红包") && shown.contains("速度快"));

        // The click goes to the parent view of the tag's label.
        click((View) find(root(evaluate), "环境整洁").getParent());
        ((EditText) evaluate.findViewById(R.id.lev_store).findViewById(R.id.view_limit_content_et)).setText("师傅服务周到");
        click(evaluate.findViewById(R.id.btn_comit_evaluate));

        JsonObject kept = row("store_evaluations", "service_order_sn", "S20261201100001");
        assertEquals("师傅服务周到", kept.get("comment_content").getAsString());
        // The pattern accepts ids 1 and 3 joined in either order, so the test does not depend on
        // the order they are joined in.
        assertTrue(kept.get("label_ids").getAsString(), kept.get("label_ids").getAsString().matches("1,3|3,1"));
        Intent success = shadowOf(evaluate).getNextStartedActivity();
        // The success screen is told that a red bag can be claimed.
        assertTrue(success.getBooleanExtra("redBag", false));
        // Reopening the detail shows the new comment among the store's reviews.
        Activity detail = AppDriver.start(StoreDetialActivity.class, intent(StoreDetialActivity.class).putExtra("StoreID", "1"));
        assertNotNull(find(root(detail), "师傅服务周到"));
    }

    @Test
    public void theRedBagOfAnEvaluatedOrderGoesToTheWashCardOnceAndTheEvaluationIsShared() {
        Activity evaluate = AppDriver.start(StoreOrderEvaluateActivity.class,
                intent(StoreOrderEvaluateActivity.class).putExtra("orderSn", "S20261201100001"));
        ((EditText) evaluate.findViewById(R.id.lev_store).findViewById(R.id.view_limit_content_et)).setText("不错");
        click(evaluate.findViewById(R.id.btn_comit_evaluate));
        Activity success = AppDriver.next(evaluate);
        assertTrue(success instanceof EvaluateSuccessActivity);

        Dialog redBag = ShadowDialog.getLatestDialog();
        click(redBag.findViewById(R.id.rl_red_bag_close));
        // After the first tap the bag shows 4.90, and it is credited to the card: 150.00 plus 4.90
        // gives 154.90.
        assertEquals("¥4.90", ((android.widget.TextView) redBag.findViewById(R.id.txt_red_bag_money)).getText().toString());
        assertEquals("154.90", row("wash_cards", "user_id", "1001").get("washcard_cash_amount").getAsString());
        click(redBag.findViewById(R.id.rl_red_bag_close));
        // A second tap credits nothing more, so the balance stays at 154.90.
        assertEquals("154.90", row("wash_cards", "user_id", "1001").get("washcard_cash_amount").getAsString());

        click(find(root(success), "分享"));
        click(dialogView("微信好友"));
        // Sharing to a WeChat friend ends with the success toast.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAmountIsRefusedAndWithoutTheCardTheWholeRestIsPaid() {
        Activity pay = pay("");
        click(pay.findViewById(R.id.btn_sure_pay));
        // The empty amount is refused with a toast, and no create_store_order request with an
        // empty money reaches the server.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("index.php/Store/create_store_order").stream()
                .filter(request -> request.get("money").isEmpty()).count());

        ((EditText) pay.findViewById(R.id.et_total)).setText("120");
        AppDriver.settle();
        // Clicking cb_use leaves the card out, so 120 less the 2.00 reduction leaves 118.00, and
        // the button reads 确认支付 instead of offering a deduction.
        click(pay.findViewById(R.id.cb_use));
        String shown = texts(root(pay));
        assertTrue(shown, shown.contains("随机立减2.00元") && shown.contains("¥118.00") && shown.contains("确认支付"));
    }

    @Test
    public void aDeductionTheCardNoLongerCoversIsRefused() {
        Activity pay = pay("25.00");
        click(pay.findViewById(R.id.btn_sure_pay));
        // The balance drops to 10.00 after the pay tap but before the confirm, so the server gets
        // a deduction the card no longer covers.
        row("wash_cards", "user_id", "1001").addProperty("washcard_cash_amount", "10.00");
        click(dialogView("确认"));

        assertEquals("洗车卡余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("10.00", row("wash_cards", "user_id", "1001").get("washcard_cash_amount").getAsString());
        // The balance is unchanged, and the third stored order is still awaiting payment.
        assertEquals("待付款", server.table("store_orders").get(2).getAsJsonObject().get("order_status").getAsString());
    }

    @Test
    public void aPaidOrderIsNotPaidAgainAtTheCashier() {
        Activity cashier = AppDriver.start(BaseCashierAct.class, intent(BaseCashierAct.class)
                .putExtra("type", "store").putExtra("orderSn", "S20261201100001"));
        assertEquals("¥98.00", ((android.widget.TextView) cashier.findViewById(R.id.txt_order_total)).getText().toString());
        // S20261201100001 is already paid, so paying it at the cashier must create no payment row.
        click(cashier.findViewById(R.id.surepay_btn_pay));
        assertEquals(null, row("payments", "out_trade_no", "S20261201100001"));
    }

    @Test
    public void anOrderIsEvaluatedOnlyWithTextOnceAndItsRedBagOnlyAfter() {
        Activity evaluate = AppDriver.start(StoreOrderEvaluateActivity.class,
                intent(StoreOrderEvaluateActivity.class).putExtra("orderSn", "S20261201100001"));
        // Opening the screen shows the red bag hint as a toast.
        assertEquals("评价后可领红包", ShadowToast.getTextOfLatestToast());
        click(evaluate.findViewById(R.id.btn_comit_evaluate));
        // Submitting without any text is refused with a toast.
        assertEquals("请输入评价内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.lev_store).findViewById(R.id.view_limit_content_et)).setText("很好");
        click(evaluate.findViewById(R.id.btn_comit_evaluate));
        assertTrue(evaluate.isFinishing());

        Activity again = AppDriver.start(StoreOrderEvaluateActivity.class,
                intent(StoreOrderEvaluateActivity.class).putExtra("orderSn", "S20261201100001"));
        // A reopened, already evaluated order hides the red bag entry and refuses a second
        // evaluation, and the screen stays open.
        assertEquals(View.GONE, again.findViewById(R.id.txt_open_redbag).getVisibility());
        ((EditText) again.findViewById(R.id.lev_store).findViewById(R.id.view_limit_content_et)).setText("再评一次");
        click(again.findViewById(R.id.btn_comit_evaluate));
        assertEquals("该订单已评价", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
    }
}
