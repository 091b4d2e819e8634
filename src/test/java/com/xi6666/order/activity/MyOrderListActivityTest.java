/*
 * Tests for the order hub's goods tab and for the delete_order endpoint, as user 1001. The first
 * test starts MyOrderListActivity, finds the GoodsOrderFragment's recycler among the attached
 * fragments, waits for its rows, then checks their order and contents, opens one row and switches
 * to the service tab. The second calls ApiService.deleteOrder over Retrofit for two users and two
 * kinds of order, then reads the backend tables.
 */
package com.xi6666.order.activity;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.row;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.xi6666.R;
import com.xi6666.network.ApiService;
import com.xi6666.order.fragment.GoodsOrderFragment;
import com.xi6666.testsupport.AppDriver;

import org.json.JSONObject;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** J105: the order hub's goods tab lists the user's goods orders, the newest first; delete_order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyOrderListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void theGoodsTabListsTheUsersOrdersNewestFirstAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class)
                .putExtra("index", 0).putExtra("type", "ProductDetailsAct");
        MyOrderListActivity hub = AppDriver.start(MyOrderListActivity.class, intent);
        // list stays null if no GoodsOrderFragment is attached; the wait below then works on null.
        ViewGroup list = null;
        for (Fragment tab : hub.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GoodsOrderFragment) {
                list = (ViewGroup) tab.getView().findViewById(R.id.xRecyclerView);
            }
        }
        // list is assigned inside the loop and so cannot be captured by the lambda; this
        // effectively final copy can.
        ViewGroup orders = list;
        // Rows come after the list loads, so the test waits for the newest order's number before
        // reading.
        waitFor(() -> find(orders, "订单编号：GO202612010001") != null);

        String shown = texts(orders);
        // Position in the joined text gives the list order: the December order must come before
        // the November one. A missing second number gives indexOf -1 and fails the check.
        assertTrue(shown.indexOf("GO202612010001") < shown.indexOf("GO202611200001"));
        // One row's texts in order: number, state 待发货, goods name, count, and price.
        assertTrue(shown.contains("订单编号：GO202612010001\n待发货\n壳牌超凡喜力机油 4L\n共1件商品\n¥409.00"));
        // GO202612050001 belongs to user 1002 and must not appear for 1001.
        assertFalse("another user's order", shown.contains("GO202612050001"));

        click(row(orders, "订单编号：GO202611200001"));
        // The row click starts an activity whose order_sn extra is the row's number.
        assertEquals("GO202611200001", AppDriver.next(hub).getIntent().getStringExtra("order_sn"));
        click(hub.findViewById(R.id.tab_server_order_ll));
        // Tapping the service tab moves the pager to page 2 and marks server_order_tv selected.
        assertEquals(2, ((ViewPager) hub.findViewById(R.id.my_order_vp)).getCurrentItem());
        assertTrue(hub.findViewById(R.id.server_order_tv).isSelected());
    }

    @Test
    public void deleteOrderRemovesTheUsersGoodsOrServiceOrderOnly() throws Exception {
        // The Retrofit here has no converter, so each reply's body string is parsed by hand as
        // JSON.
        ApiService api = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);

        // GO202611010001 is 1001's goods order: deleting it as 1002 fails, as 1001 succeeds. Of
        // the two service orders, 1001's delete is refused for the first and succeeds for the
        // second.
        assertFalse(new JSONObject(api.deleteOrder("1002", "GO202611010001").execute().body().string()).getBoolean("success"));
        assertTrue(new JSONObject(api.deleteOrder("1001", "GO202611010001").execute().body().string()).getBoolean("success"));
        assertFalse(new JSONObject(api.deleteOrder("1001", "FW2026120300006").execute().body().string()).getBoolean("success"));
        assertTrue(new JSONObject(api.deleteOrder("1001", "FW2026111000003").execute().body().string()).getBoolean("success"));

        // A goods order's delete removes both its row and its lines in goods_order_goods.
        assertFalse(server.table("goods_orders").toString().contains("GO202611010001"));
        assertFalse(server.table("goods_order_goods").toString().contains("GO202611010001"));
        assertFalse(server.table("service_orders").toString().contains("FW2026111000003"));
        // The refused service order is still in its table.
        assertTrue(server.table("service_orders").toString().contains("FW2026120300006"));
    }
}
