/*
 * Opens GoodsOrderAffirmActivity for user 1001 with a goods_arr JSON extra and waits for the
 * bottom bar, the sign that confirmation data has loaded. The tests check that the prices follow
 * the goods, freight, reductions and a chosen coupon. Choosing a store or an address makes the
 * screen ask the server again with matching shop_id and address_id. The order placed is checked
 * through CashDeskActivity's extra. Picker results are delivered by hand through Robolectric's
 * receiveResult. rowOf looks up the resulting rows of user 1001 in server.data.
 */
package com.xi6666.order.activity;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.row;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J103: the confirmation prices the goods with the delivery, promotions and a coupon, and places the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsOrderAffirmActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void theCartsGoodsAreOrderedWithACouponToTheDefaultAddress() {
        // Three of goods 3 give a goods amount of ¥477.00, ¥159.00 each. Freight of ¥10.00 brings
        // the total to ¥487.00.
        GoodsOrderAffirmActivity confirm = open("[{\"user_id\":\"1001\",\"goods_id\":\"3\",\"sku_value_id\":\"0\",\"goods_number\":3}]");
        assertEquals("张三", text(confirm, R.id.tv_order_affirm_receive_name));
        assertEquals("浙江省杭州市西湖区文三路100号", text(confirm, R.id.tv_order_affirm_receive_address));
        assertEquals("¥477.00", text(confirm, R.id.tv_affirm_goods_amount));
        assertEquals("¥10.00", text(confirm, R.id.tv_affirm_goods_freight));
        // The total is split into an integer view and a decimal view, so the two texts are joined
        // before comparing.
        assertEquals("¥487.00", text(confirm, R.id.tv_amount_integer) + text(confirm, R.id.tv_amount_point));

        click(confirm.findViewById(R.id.rl_you_hui_quan));
        Activity coupons = AppDriver.next(confirm);
        // The coupon picker gets the goods amount without freight, ¥477.00, to decide which
        // coupons apply.
        assertEquals("477.00", coupons.getIntent().getStringExtra("goods_amount"));
        ViewGroup list = (ViewGroup) coupons.findViewById(R.id.coupon_XRecyclerView);
        waitFor(() -> find(list, "商城满减券") != null);
        click(row(list, "商城满减券"));
        // The picker's result code and intent are handed back to the confirmation screen as if the
        // picker had returned.
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitFor(() -> "-¥20.00".equals(text(confirm, R.id.tv_you_hui_quan)));
        // The ¥20.00 coupon brings the total down from ¥487.00 to ¥467.00.
        assertEquals("¥467.00", text(confirm, R.id.tv_amount_integer) + text(confirm, R.id.tv_amount_point));

        click(confirm.findViewById(R.id.btn_affirm_to_pay));
        waitFor(confirm::isFinishing);
        Intent cashDesk = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CashDeskActivity.class.getName(), cashDesk.getComponent().getClassName());
        // The placed order is found by the order number passed to CashDeskActivity.
        JsonObject order = rowOf("goods_orders", "order_sn", cashDesk.getStringExtra("order_sn"));
        assertEquals("467.00", order.get("order_money").getAsString());
        assertEquals("待付款", order.get("order_state").getAsString());
        // The chosen coupon, id 3, is marked with status "1" once the order is placed.
        assertEquals("1", rowOf("coupons", "coupon_id", "3").get("coupon_status").getAsString());
        assertNull("bought goods leave the cart", rowOf("carts", "goods_id", "3"));
    }

    @Test
    public void freightAndReductionFollowTheGoodsAndTheChosenDelivery() {
        GoodsOrderAffirmActivity confirm = open("[{\"goods_id\":\"5\",\"sku_value_id\":\"0\",\"goods_number\":1}]");
        // This goods carries a reduction, shown with one decimal, and no freight.
        assertEquals("-¥50.0", text(confirm, R.id.tv_affirm_goods_jian));
        assertEquals("¥0.00", text(confirm, R.id.tv_affirm_goods_freight));
        assertEquals("¥849.00", text(confirm, R.id.tv_amount_integer) + text(confirm, R.id.tv_amount_point));

        DistributionShopBean.DataBean shop = new DistributionShopBean.DataBean();
        shop.id = "2";
        // Choosing store 2 makes the screen show that store and hide the receive address.
        choose(confirm, R.id.ll_order_affirm_store_address, new Intent().putExtra("com.xi6666.service_store", shop));
        waitFor(() -> "上城车友汽修".equals(text(confirm, R.id.tv_order_affirm_store_name)));
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_order_affirm_receive_address).getVisibility());

        PersonalAddressBean.DataBean address = new PersonalAddressBean.DataBean();
        address.address_id = "2";
        // Choosing an address clears the chosen store, so the latest request carries address_id
        // "2" and an empty shop_id.
        choose(confirm, R.id.ll_order_affirm_receive_address, new Intent().putExtra("com.xi6666.address", address));
        waitFor(() -> "浙江省杭州市上城区解放路200号".equals(text(confirm, R.id.tv_order_affirm_receive_address)));
        assertEquals("选择配送门店", text(confirm, R.id.tv_order_affirm_store_name));
        // The last get_order_confirm request received holds the ids the screen sent for the latest
        // choice.
        BackendServer.Request asked = server.received("index.php/Order/get_order_confirm").get(server.received("index.php/Order/get_order_confirm").size() - 1);
        assertEquals("2", asked.get("address_id"));
        assertEquals("", asked.get("shop_id"));
    }

    @Test
    public void aGoodsWithSizesBoughtWithoutOneIsRefused() {
        // Goods 7 has sizes but no sku_value_id is given. The server refuses with the toast, and
        // the screen shows the reload view with no bottom bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderAffirmActivity.class)
                .putExtra("goods_arr", "[{\"user_id\":\"1001\",\"goods_id\":\"7\",\"goods_number\":1}]").putExtra("fromNewCustom", true);
        GoodsOrderAffirmActivity confirm = AppDriver.start(GoodsOrderAffirmActivity.class, intent);
        waitFor(() -> confirm.findViewById(R.id.ll_reload_data).getVisibility() == View.VISIBLE);

        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_bottom_order_affirm).getVisibility());
    }

    private GoodsOrderAffirmActivity open(String goodsArr) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderAffirmActivity.class).putExtra("goods_arr", goodsArr);
        GoodsOrderAffirmActivity confirm = AppDriver.start(GoodsOrderAffirmActivity.class, intent);
        // The bottom bar appears only once the confirmation loads, so callers get a screen with
        // prices filled.
        waitFor(() -> confirm.findViewById(R.id.ll_bottom_order_affirm).getVisibility() == View.VISIBLE);
        return confirm;
    }

    /** Opens the address picker from the row and hands back what ReceiptAddressAct returns for a choice. */
    private static void choose(GoodsOrderAffirmActivity confirm, int rowId, Intent result) {
        // The picker is not run; the result the test built is returned directly to the intent the
        // row started.
        click(confirm.findViewById(rowId));
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    private JsonObject rowOf(String table, String field, String value) {
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            // Only rows of user 1001 are matched, and each row searched needs a user_id. When no
            // row matches, null is returned, which the cart check relies on.
            if (row.getAsJsonObject().get("user_id").getAsString().equals("1001") && value.equals(row.getAsJsonObject().get(field).getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Returns the view's text as a String, so callers can compare it with equals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
