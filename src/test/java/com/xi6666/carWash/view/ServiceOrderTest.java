/*
 * Follows car-wash service orders from the store list through order confirmation and the cashier,
 * then into the user's order lists and order detail. All tests run against a fresh back end with
 * user 1001 signed in, unless a test signs in 1002. Tests act on screens through AppDriver, then
 * check what is shown as well as the back end's service_orders, wash_cards, wash_card_logs and
 * payments tables and the requests it received. Helpers open a cashier for an order number and
 * wait for its amount, find the wash-card row, open the order hub at a tab index, and pick a tab's
 * fragment by class. waitFor polls the screens because the replies come asynchronously.
 */
package com.xi6666.carWash.view;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.order.activity.MyOrderListActivity;
import com.xi6666.order.activity.RushCarAndServerOrderDetailActivity;
import com.xi6666.order.fragment.RushCarOrderFragment;
import com.xi6666.order.fragment.ServerOrderFragment;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.store.view.StoreOrderEvaluateActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A service ordered from the car-wash list (J54), paid at its cashier (J55), and the user's wash
 * and service orders (J105's two tabs) with their detail (J106).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServiceOrderTest {

    /**
     * This is the back end created fresh for each test; its tables and received requests are read
     * after each step.
     */
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /**
     * Returns the first service_orders row with this order number, or fails with the number in the
     * message.
     */
    private JsonObject order(String orderSn) {
        for (JsonElement row : server.table("service_orders")) {
            if (row.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderSn);
    }

    /**
     * Reads a TextView's text by id; it throws if the view is of another type.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The amount starting with ¥ shows that the order has loaded, so tests can click right after
     * this returns.
     */
    private static CashierAct cashier(String orderSn) {
        CashierAct cashier = AppDriver.start(CashierAct.class, new Intent(RuntimeEnvironment.getApplication(), CashierAct.class).putExtra("order_sn", orderSn));
        waitFor(() -> shown(cashier, R.id.cashier_amount_tv).startsWith("¥"));
        return cashier;
    }

    /** The wash-card row of the cashier. */
    private static View cardRow(CashierAct cashier) {
        // The wash-card row is the first child of the payment list inside cashier_card_cpv.
        return ((ViewGroup) cashier.findViewById(R.id.cashier_card_cpv).findViewById(R.id.cashier_pay_lv)).getChildAt(0);
    }

    @Test
    public void aServiceOfTheWashListIsConfirmedAsAnUnpaidOrderAndGoesToTheCashier() {
        CityBean.setRegionId("");
        CarWashAct list = AppDriver.start(CarWashAct.class, new Intent(RuntimeEnvironment.getApplication(), CarWashAct.class)
                .putExtra("category_id", 1).putExtra("title", "特惠洗车"));
        waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "普通洗车") != null);
        // The 普通洗车 text view's parent holds that service's pay button.
        click(((View) AppDriver.find(list.getWindow().getDecorView(), "普通洗车").getParent()).findViewById(R.id.store_go_pay));
        DetermineOrderAct confirm = (DetermineOrderAct) AppDriver.next(list);
        // The mobile number shows only once the confirmation reply has arrived, so the order row
        // exists by then.
        waitFor(() -> !shown(confirm, R.id.determine_order_mobile_tv).isEmpty());

        // The newest order row must hold the service id sent in the latest confirmation request,
        // user 1001, kind wash and status 待付款.
        String service = server.received("Orderconfirm/service_order").get(server.received("Orderconfirm/service_order").size() - 1).get("service_id");
        JsonObject created = server.table("service_orders").get(server.table("service_orders").size() - 1).getAsJsonObject();
        assertEquals(service, created.get("service_id").getAsString());
        assertEquals("1001", created.get("user_id").getAsString());
        assertEquals("wash", created.get("kind").getAsString());
        assertEquals("待付款", created.get("order_status").getAsString());
        // The price is shown as ¥ followed by order_money exactly as it is stored.
        assertEquals("¥" + created.get("order_money").getAsString(), shown(confirm, R.id.determine_order_price_tv));
        assertEquals("13800000001", shown(confirm, R.id.determine_order_mobile_tv));

        click(confirm.findViewById(R.id.view_bottom_right_tv));
        // Confirming starts the cashier for the new order's number.
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CashierAct.class.getName(), next.getComponent().getClassName());
        assertEquals(created.get("order_sn").getAsString(), next.getStringExtra("order_sn"));
    }

    @Test
    public void theWashCardPaysTheWholeOrderAndTheUserGoesOnToEvaluate() {
        CashierAct cashier = cashier("FW2026120100001");
        // Order FW2026120100001 costs 25.00, and the card holds 150.00 before payment.
        assertEquals("可用余额:¥150.00", shown(cashier, R.id.txt_cashier_canuse_money));
        // Putting the card on covers the whole 25.00, so the total to pay drops to ¥0.00.
        click(cardRow(cashier));
        waitFor(() -> shown(cashier, R.id.view_bottom_left_tv).equals("合计:¥0.00"));
        click(cashier.findViewById(R.id.view_bottom_right_tv));
        // The pay reply is asynchronous, so the test waits until the next activity has been
        // started.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);

        Activity evaluate = AppDriver.next(cashier);
        assertTrue(evaluate instanceof StoreOrderEvaluateActivity);
        assertTrue(texts(evaluate.getWindow().getDecorView()).contains("评价后可领红包"));
        assertEquals("已付款", order("FW2026120100001").get("order_status").getAsString());
        // 150.00 − 25.00 leaves 125.00 on the card, and the newest card log has type "2" and money
        // 25.00.
        assertEquals("125.00", server.table("wash_cards").get(0).getAsJsonObject().get("washcard_cash_amount").getAsString());
        JsonObject log = server.table("wash_card_logs").get(server.table("wash_card_logs").size() - 1).getAsJsonObject();
        assertEquals("2", log.get("type").getAsString());
        assertEquals("25.00", log.get("money").getAsString());
    }

    @Test
    public void takingTheCardOffAgainLeavesTheWholeSumToWeChatWhichAnswersUnpaid() {
        CashierAct cashier = cashier("FW2026120100001");
        click(cardRow(cashier));
        waitFor(() -> shown(cashier, R.id.view_bottom_left_tv).equals("合计:¥0.00"));
        // A second click takes the card off again, and the total goes back to ¥25.00.
        click(cardRow(cashier));
        waitFor(() -> shown(cashier, R.id.view_bottom_left_tv).equals("合计:¥25.00"));
        click(cashier.findViewById(R.id.view_bottom_right_tv));
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        // AppDriver.next takes the started activity; the toast that follows says that the payment
        // was cancelled.
        AppDriver.next(cashier);

        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The pay request sends pay_id "5". The payments row holds the order number and total_fee
        // 2500, which is 25.00 × 100. The order stays 待付款 and the card keeps 150.00.
        assertEquals("5", server.received("Pay/service_pay").get(server.received("Pay/service_pay").size() - 1).get("pay_id"));
        JsonObject payment = server.table("payments").get(0).getAsJsonObject();
        assertEquals("FW2026120100001", payment.get("out_trade_no").getAsString());
        assertEquals(2500, payment.get("total_fee").getAsInt());
        assertEquals("待付款", order("FW2026120100001").get("order_status").getAsString());
        assertEquals("150.00", server.table("wash_cards").get(0).getAsJsonObject().get("washcard_cash_amount").getAsString());
    }

    @Test
    public void anEmptyWashCardCannotBePutToUse() {
        // User 1002's order FW2026120300006 costs 35.00 and the card is empty, so the click is
        // refused with a toast and the total stays ¥35.00.
        AppDriver.signIn("1002");
        CashierAct cashier = cashier("FW2026120300006");
        click(cardRow(cashier));
        assertEquals("洗车卡余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("合计:¥35.00", shown(cashier, R.id.view_bottom_left_tv));
    }

    /**
     * Returns the first fragment of the given class in the hub, or fails with its name.
     */
    private static <T extends Fragment> T tab(MyOrderListActivity hub, Class<T> type) {
        for (Fragment fragment : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The index extra picks the tab the hub opens on; these tests use 1 for wash orders and 2 for
     * service orders.
     */
    private static MyOrderListActivity hub(int index) {
        return AppDriver.start(MyOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("index", index));
    }

    @Test
    public void washOrdersNewestFirstAndAnUnpaidOneIsPaidFromItsDetail() {
        MyOrderListActivity hub = hub(1);
        RushCarOrderFragment wash = tab(hub, RushCarOrderFragment.class);
        // The oldest order is the last row, so waiting for it means the whole list is there.
        waitFor(() -> texts(wash.getView()).contains("订单编号：FW2026111000003"));
        String rows = texts(wash.getView());
        assertTrue(rows.indexOf("订单编号：FW2026120100001") < rows.indexOf("订单编号：FW2026112000002"));
        assertTrue(rows.indexOf("订单编号：FW2026112000002") < rows.indexOf("订单编号：FW2026111000003"));
        // The price shows in the flattened text as ¥25 and .00 on separate lines.
        assertTrue(rows.contains("待付款") && rows.contains("¥25\n.00"));
        // The service order and user 1002's order must not appear in user 1001's wash list.
        assertTrue(!rows.contains("FW2026120200004") && !rows.contains("FW2026120300006"));

        RecyclerView list = (RecyclerView) wash.getView().findViewById(R.id.xRecyclerView);
        // Adapter position 1 opens FW2026120100001, the newest order, as the wait below confirms.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        RushCarAndServerOrderDetailActivity detail = (RushCarAndServerOrderDetailActivity) AppDriver.next(hub);
        waitFor(() -> shown(detail, R.id.tv_ras_goods_order_num).equals("FW2026120100001"));
        assertEquals("西湖汽车服务中心", shown(detail, R.id.tv_ras_store_name));
        assertEquals("¥25.00", shown(detail, R.id.tv_ras_goods_order_total_amount));
        // An unpaid order shows the wait-pay header and a pay button, not the evaluate button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ras_wait_pay_top).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_ras_to_evaluate).getVisibility());
        click(detail.findViewById(R.id.btn_ras_to_pay));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(CashierAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("FW2026120100001", pay.getStringExtra("order_sn"));
    }

    @Test
    public void theWashListShownAgainAfterALaterPageStartsFromTheFirstPage() {
        // Fourteen copies of the unpaid order (i = 10 to 23), each with its own id, number and
        // add_time, give user 1001 more wash orders than one page holds.
        for (int i = 10; i < 24; i++) {
            JsonObject more = order("FW2026120100001").deepCopy();
            more.addProperty("order_id", String.valueOf(100 + i));
            more.addProperty("order_sn", "FW20261001000" + i);
            more.addProperty("add_time", String.valueOf(1790000000 + i));
            server.table("service_orders").add(more);
        }
        MyOrderListActivity hub = hub(1);
        RushCarOrderFragment wash = tab(hub, RushCarOrderFragment.class);
        RecyclerView list = (RecyclerView) wash.getView().findViewById(R.id.xRecyclerView);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        int firstPage = list.getAdapter().getItemCount();
        wash.onLoadMore();
        // The later page adds two more rows.
        waitFor(() -> list.getAdapter().getItemCount() == firstPage + 2);

        // Detaching and attaching the fragment rebuilds its view; the list must then reload from
        // the first page, so its count falls back to firstPage.
        hub.getSupportFragmentManager().beginTransaction().detach(wash).commitNow();
        hub.getSupportFragmentManager().beginTransaction().attach(wash).commitNow();
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(firstPage, list.getAdapter().getItemCount());
    }

    @Test
    public void serviceOrdersAndThePaidOnesDetail() {
        MyOrderListActivity hub = hub(2);
        ServerOrderFragment services = tab(hub, ServerOrderFragment.class);
        waitFor(() -> texts(services.getView()).contains("订单编号：FW2026112500005"));
        String rows = texts(services.getView());
        // Service orders are newest first, show their service name, and leave out wash orders.
        assertTrue(rows.indexOf("FW2026120200004") < rows.indexOf("FW2026112500005"));
        assertTrue(rows.contains("小保养") && !rows.contains("FW2026120100001"));

        RecyclerView list = (RecyclerView) services.getView().findViewById(R.id.xRecyclerView);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        RushCarAndServerOrderDetailActivity detail = (RushCarAndServerOrderDetailActivity) AppDriver.next(hub);
        waitFor(() -> shown(detail, R.id.tv_ras_goods_order_num).equals("FW2026120200004"));
        // The detail request carries order_id "4" for FW2026120200004.
        assertEquals("4", server.received("index.php/Order/get_service_order_detail").get(
                server.received("index.php/Order/get_service_order_detail").size() - 1).get("order_id"));
        assertEquals("¥199.00", shown(detail, R.id.tv_ras_goods_order_total_amount));
        assertEquals("小保养", shown(detail, R.id.tv_ras_goods_order_type));
        // A paid order shows the success header and the evaluate button, and hides the pay button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ras_pay_success_top).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_ras_to_pay).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_ras_to_evaluate).getVisibility());
    }

    @Test
    public void anotherUsersOrderHasNoDetailAndAUserWithoutOrdersSeesNone() {
        // Waiting for user 1002's own order shows that the sign-in took effect before the detail
        // is opened.
        AppDriver.signIn("1002");
        MyOrderListActivity hub = hub(1);
        RushCarOrderFragment wash = tab(hub, RushCarOrderFragment.class);
        waitFor(() -> texts(wash.getView()).contains("FW2026120300006"));
        // The detail asks for user 1001's order with user 1002's id and token; it answers with the
        // 订单不存在 toast and leaves the number empty.
        RushCarAndServerOrderDetailActivity detail = AppDriver.start(RushCarAndServerOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RushCarAndServerOrderDetailActivity.class)
                        .putExtra("order_sn", "FW2026120100001").putExtra("user_id", "1002")
                        .putExtra("user_token", com.xi6666.common.UserData.getUserToken()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(detail, R.id.tv_ras_goods_order_num));

        // The test expects that, once the row at index 5 is gone, user 1002 has no wash orders
        // left, so a new hub shows the no-order view.
        server.table("service_orders").remove(server.table("service_orders").get(5));
        RushCarOrderFragment empty = tab(hub(1), RushCarOrderFragment.class);
        waitFor(() -> empty.getView().findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }
}
