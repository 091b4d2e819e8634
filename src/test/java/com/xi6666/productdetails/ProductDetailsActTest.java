/*
 * Tests for the goods page of goods 7 as user 1001. setUp resets ClickThrottle's static lastTime
 * by reflection, then starts the page and waits for the name. The tests pick a colour through the
 * GridView and a size by its text, wait for the price to follow, then add to the cart, collect and
 * uncollect, or quick buy, checking the backend carts, the get_sku_info requests, toasts and the
 * started intent.
 */
package com.xi6666.productdetails;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.evaluate.activity.MyCollectionActivity;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.utils.ClickThrottle;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J101: a goods page, its skus and price, adding the chosen sku to the cart, collecting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductDetailsActTest {

    private BackendServer server;
    private ProductDetailsAct page;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
        // one throttle window for all taps: a tap of the test before must not throttle this one
        java.lang.reflect.Field lastTap = ClickThrottle.class.getDeclaredField("lastTime");
        lastTap.setAccessible(true);
        // Zero puts the last tap far in the past, so the first tap of the test is not inside the
        // window.
        lastTap.set(null, 0L);
        page = AppDriver.start(ProductDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class).putExtra("goodId", "7"));
        // The name arrives with the page's data; contentEquals compares the CharSequence text
        // directly.
        waitFor(() -> "盯盯拍行车记录仪 mini".contentEquals(text(R.id.txt_product_name)));
    }

    @Test
    public void theChosenColourAndSizeGoIntoTheCartAtTheirPrice() {
        // Before any choice: page price 299.00, net price 399.00, and 3 in the cart badge.
        assertEquals("¥299.00", text(R.id.txt_product_xiaoxiprice));
        assertEquals("网购价 ¥399.00", text(R.id.txt_product_netprice));
        assertTrue(texts(page.getWindow().getDecorView()).contains("全场满500减50"));
        assertEquals("3", text(R.id.txt_product_shopcar_point));

        GridView colours = (GridView) page.findViewById(R.id.rg_product_color);
        // performItemClick on child 1 at position 1 picks the second colour; the children exist
        // only after the grid is laid out. The price then moves to 309.00.
        colours.performItemClick(colours.getChildAt(1), 1, 0);
        waitFor(() -> "¥309.00".contentEquals(text(R.id.txt_product_xiaoxiprice)));
        // The size is found by its text 64G; with this colour the price becomes 359.00 and the
        // cart line records sku_value_id 722.
        click(find(page.findViewById(R.id.rg_product_size), "64G"));
        waitFor(() -> "¥359.00".contentEquals(text(R.id.txt_product_xiaoxiprice)));

        click(page.findViewById(R.id.txt_product_addcar));
        // Adding one unit raises the badge from 3 to 4; the backend line is read only after that.
        waitFor(() -> "4".contentEquals(text(R.id.txt_product_shopcar_point)));
        JsonObject line = cartLine("7");
        assertEquals("722", line.get("sku_value_id").getAsString());
        assertEquals("1", line.get("goods_number").getAsString());

        // The collection button toggles: first 收藏 to 已收藏, and the second click back to 收藏 with the
        // 已取消收藏 toast.
        click(page.findViewById(R.id.rl_product_collection));
        waitFor(() -> "已收藏".contentEquals(text(R.id.txt_product_collection)));
        MyCollectionActivity collected = AppDriver.start(MyCollectionActivity.class, new Intent(page, MyCollectionActivity.class));
        waitFor(() -> texts(collected.getWindow().getDecorView()).contains("壳牌超凡喜力机油 4L"));
        // The collection screen lists this goods at its page price ¥299.00 ahead of the oil
        // already collected.
        assertTrue(texts(collected.getWindow().getDecorView()).contains("盯盯拍行车记录仪 mini\n¥299.00\n壳牌超凡喜力机油 4L"));
        click(page.findViewById(R.id.rl_product_collection));
        waitFor(() -> "收藏".contentEquals(text(R.id.txt_product_collection)));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsWithSizesNeedsOneChosenBeforeTheCart() {
        // The request count before the colour tap lets the wait detect the new get_sku_info
        // request; settle then runs before the add-to-cart tap.
        int asked = server.received("index.php/Goods/get_sku_info").size();
        GridView colours = (GridView) page.findViewById(R.id.rg_product_color);
        colours.performItemClick(colours.getChildAt(0), 0, 0);
        waitFor(() -> server.received("index.php/Goods/get_sku_info").size() > asked);
        AppDriver.settle();

        // With a colour but no size chosen, adding is refused: toast, no cart line for goods 7,
        // and the size row stays visible.
        click(page.findViewById(R.id.txt_product_addcar));

        assertEquals("请选择商品属性.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, cartLine("7"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txt_product_size).getVisibility());
    }

    @Test
    public void theNewCustomerQuickBuyOrdersTheChosenSize() {
        // This replaces the page setUp opened with one started with fromNewCustom, which offers
        // the quick buy button.
        page = AppDriver.start(ProductDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailsAct.class)
                .putExtra("goodId", "7").putExtra("fromNewCustom", true));
        waitFor(() -> "盯盯拍行车记录仪 mini".contentEquals(text(R.id.txt_product_name)));
        GridView colours = (GridView) page.findViewById(R.id.rg_product_color);
        colours.performItemClick(colours.getChildAt(1), 1, 0);
        waitFor(() -> "¥309.00".contentEquals(text(R.id.txt_product_xiaoxiprice)));
        click(find(page.findViewById(R.id.rg_product_size), "64G"));
        waitFor(() -> "¥359.00".contentEquals(text(R.id.txt_product_xiaoxiprice)));

        click(page.findViewById(R.id.new_custom_quick_buy_button));
        // goods_arr is passed as the assertion message so a failure shows the whole array.
        String goods = shadowOf(page).getNextStartedActivity().getStringExtra("goods_arr");
        assertTrue(goods, goods.contains("\"sku_value_id\":\"722\""));
    }

    private JsonObject cartLine(String goodsId) {
        // Lines are matched by goods_id only, not by user; the first match is returned, or null.
        for (JsonElement line : server.data.getAsJsonArray("carts")) {
            if (line.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    private CharSequence text(int id) {
        return ((TextView) page.findViewById(id)).getText();
    }
}
