/*
 * Tests for the shopping cart and the coupon picker, as user 1001. The cart tests start
 * MyShoppingCartActivity, wait for the oil line in lv_cart, then use plus, minus, tick and delete
 * on rows found by their text, checking the total, the settle button, the intent settle starts and
 * the backend carts. One test takes a ticked line off sale in the backend and reloads with
 * loadCart. The coupon test starts UseCouponActivity with an order amount and checks which coupons
 * are listed and what picking one returns.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;

import org.json.JSONArray;
import org.json.JSONObject;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J111: the cart (counts, ticks, the off-sale line, delete, settle) and the coupons of an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyShoppingCartActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void theTickedOnSaleLinesAreCountedAndSettled() throws Exception {
        MyShoppingCartActivity cart = AppDriver.start(MyShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShoppingCartActivity.class));
        ViewGroup list = (ViewGroup) cart.findViewById(R.id.lv_cart);
        waitFor(() -> find(list, "壳牌蓝喜力机油 4L") != null);
        assertTrue(texts(list).contains("[已下架] 米其林韧悦轮胎 195/65R15"));
        // The off-sale line shows the [已下架] prefix and its tick box is disabled, so it cannot be
        // ticked.
        assertFalse(row(list, "[已下架] 米其林韧悦轮胎 195/65R15").findViewById(R.id.cb_cart_item).isEnabled());

        // Plus raises the oil's count from 2 to 3; the wait covers the round trip before the
        // number changes.
        click(row(list, "壳牌蓝喜力机油 4L").findViewById(R.id.tv_cart_item_plus));
        waitFor(() -> "3".contentEquals(((TextView) row(list, "壳牌蓝喜力机油 4L").findViewById(R.id.tv_cart_item_number)).getText()));
        // Ticking all also ticks the off-sale line's row, but only on-sale lines count: 3 × 159.00
        // = 477.00, and settle counts lines, not units, so it reads 结算(1).
        click(cart.findViewById(R.id.cb_cart_all));

        assertEquals("¥477.00", ((TextView) cart.findViewById(R.id.tv_cart_total)).getText().toString());
        assertEquals("结算(1)", ((TextView) cart.findViewById(R.id.btn_cart_settle)).getText().toString());
        click(cart.findViewById(R.id.btn_cart_settle));
        // Settle starts GoodsOrderAffirmActivity with goods_arr, a JSON array string of the ticked
        // lines; it holds only goods 3 with count 3.
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsOrderAffirmActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject line = new JSONArray(confirm.getStringExtra("goods_arr")).getJSONObject(0);
        assertEquals("3", line.getString("goods_id"));
        assertEquals(3, line.getInt("goods_number"));
        assertEquals(1, new JSONArray(confirm.getStringExtra("goods_arr")).length());
    }

    @Test
    public void aTickedLineTakenOffSaleIsNoLongerCountedOnReload() {
        MyShoppingCartActivity cart = AppDriver.start(MyShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShoppingCartActivity.class));
        ViewGroup list = (ViewGroup) cart.findViewById(R.id.lv_cart);
        waitFor(() -> find(list, "壳牌蓝喜力机油 4L") != null);
        click(row(list, "壳牌蓝喜力机油 4L").findViewById(R.id.cb_cart_item));
        assertEquals("结算(1)", ((TextView) cart.findViewById(R.id.btn_cart_settle)).getText().toString());

        // The third goods_infos row is set to is_on_sale "2", which the cart then shows as off
        // sale; loadCart reloads without restarting the activity.
        server.table("goods_infos").get(2).getAsJsonObject().addProperty("is_on_sale", "2");
        cart.loadCart();
        waitFor(() -> find(list, "[已下架] 壳牌蓝喜力机油 4L") != null);

        // The line ticked before is dropped from the sums once off sale: total ¥0.00 and 结算(0).
        assertEquals("¥0.00", ((TextView) cart.findViewById(R.id.tv_cart_total)).getText().toString());
        assertEquals("结算(0)", ((TextView) cart.findViewById(R.id.btn_cart_settle)).getText().toString());
    }

    @Test
    public void deletingTheTickedLinesLeavesTheOthers() {
        MyShoppingCartActivity cart = AppDriver.start(MyShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShoppingCartActivity.class));
        ViewGroup list = (ViewGroup) cart.findViewById(R.id.lv_cart);
        waitFor(() -> find(list, "壳牌蓝喜力机油 4L") != null);
        // Minus lowers the oil from 2 to 1 before the delete.
        click(row(list, "壳牌蓝喜力机油 4L").findViewById(R.id.tv_cart_item_minus));
        waitFor(() -> "1".contentEquals(((TextView) row(list, "壳牌蓝喜力机油 4L").findViewById(R.id.tv_cart_item_number)).getText()));

        click(row(list, "壳牌蓝喜力机油 4L").findViewById(R.id.cb_cart_item));
        // Delete acts on the ticked lines only; the tyre line is not ticked and stays.
        click(cart.findViewById(R.id.tv_cart_delete));
        waitFor(() -> find(list, "壳牌蓝喜力机油 4L") == null);

        assertTrue(texts(list).contains("米其林韧悦"));
        // Splitting the carts JSON on "1001" gives one more piece than its occurrences:
        // "[{..."1001"...}]" splits into 2 pieces, so exactly 1 line of user 1001 is left.
        assertEquals(1, server.data.getAsJsonArray("carts").toString().split("\"1001\"").length - 1);
    }

    @Test
    public void anOrdersCouponsAreTheOnesItsAmountReaches() {
        // With an order amount of 150.00, the no-threshold coupon is listed and the full-reduction
        // one is not.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCouponActivity.class).putExtra("goods_amount", "150.00");
        UseCouponActivity coupons = AppDriver.start(UseCouponActivity.class, intent);
        ViewGroup list = (ViewGroup) coupons.findViewById(R.id.coupon_XRecyclerView);
        waitFor(() -> find(list, "商城无门槛券") != null);
        assertFalse(texts(list).contains("商城满减券"));

        // Tapping a coupon returns RESULT_OK with its coupon_id and finishes the picker.
        click(row(list, "商城无门槛券"));

        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertEquals("4", shadowOf(coupons).getResultIntent().getStringExtra("coupon_id"));
        assertTrue(coupons.isFinishing());
    }
}
