/*
 * Tests for the flash sale screen, run without signing in. setUp sets a fixed location in
 * CityBean, and open starts SecKillActivity with goods, activity and shop 1, waiting until the
 * sale name is filled and then settling. One test buys a running sale through the confirm and
 * submit steps and checks the new seckill_orders row and the stock; the others check a sold-out
 * sale, one not started and its countdown.
 */
package com.xi6666.seckill.view;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J102: a running flash sale is confirmed and ordered; a sold-out and a coming one cannot be bought. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecKillActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        // The location is in place before any screen opens; the nearby stores line is checked with
        // it set.
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
    }

    @Test
    public void aRunningSaleIsConfirmedAndOrderedFromItsStock() {
        // Goods 7 in activity 1 is running: sale price 199.00 against 399.00.
        SecKillActivity sale = open("7", "1");
        assertEquals("秒杀价:  ¥199.00", text(sale, R.id.tv_seckill_price));
        assertEquals("原价:  ¥399.00", text(sale, R.id.tv_seckill_normal_price));
        assertEquals("正在秒杀", text(sale, R.id.tv_seckill_count_down_title));
        assertEquals("附近有可服务的门店", text(sale, R.id.tv_seckill_stores));
        assertEquals("颜色", text(sale, R.id.tv_seckill_sku1_name));

        click(sale.findViewById(R.id.btn_seckill_buy));
        waitFor(() -> sale.findViewById(R.id.ll_seckill_order).getVisibility() == View.VISIBLE);
        // The latest confirm_seckill request carries sku_id 711.
        assertEquals("711", server.received("index.php/Seckill/confirm_seckill").get(server.received("index.php/Seckill/confirm_seckill").size() - 1).get("sku_id"));
        ((EditText) sale.findViewById(R.id.et_seckill_address)).setText("杭州市西湖区文三路100号");
        click(sale.findViewById(R.id.btn_seckill_submit));
        // Submitting finishes the activity once the order is placed.
        waitFor(sale::isFinishing);

        assertEquals("秒杀订单已提交", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.table("seckill_orders").get(0).getAsJsonObject();
        assertEquals("杭州市西湖区文三路100号", order.get("address").getAsString());
        assertEquals("199.00", order.get("order_money").getAsString());
        // The sale's stock reads 4 after this one order.
        assertEquals("4", server.table("seckills").get(0).getAsJsonObject().get("stock").getAsString());
    }

    @Test
    public void aSoldOutSaleAndOneNotStartedCannotBeBought() {
        // Goods 4 in activity 2 is sold out: the button reads 已抢光 and is disabled.
        SecKillActivity soldOut = open("4", "2");
        assertEquals("已抢光", text(soldOut, R.id.btn_seckill_buy));
        assertFalse(soldOut.findViewById(R.id.btn_seckill_buy).isEnabled());

        SecKillActivity coming = open("8", "3");
        assertEquals("距离开始", text(coming, R.id.tv_seckill_count_down_title));
        assertFalse(coming.findViewById(R.id.btn_seckill_buy).isEnabled());
        // Opening the sale that has not started shows this toast and leaves the button disabled.
        assertEquals("秒杀活动尚未开始", ShadowToast.getTextOfLatestToast());
        // Neither screen created an order.
        assertTrue(server.table("seckill_orders").size() == 0);
    }

    @Test
    public void aSaleStartingInDaysCountsDownTheDaysToo() {
        SecKillActivity coming = open("8", "3");
        String left = text(coming, R.id.tv_seckill_count_down);
        // The countdown starts with the total hours before the first ':', which can exceed 24 when
        // days remain.
        long hours = Long.parseLong(left.substring(0, left.indexOf(':')));
        // The test takes 1890000000 as the start in Unix seconds; for example 1,000,000 s left
        // gives days = 11 and about 277 hours, and 277 / 24 = 11.
        long days = (1890000000L - System.currentTimeMillis() / 1000) / 86400;
        // days - 1 is also accepted, as the screen's clock and the test's are read at different
        // moments.
        assertTrue(left, hours / 24 >= days - 1 && hours / 24 <= days);
    }

    private static SecKillActivity open(String goodsId, String actId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecKillActivity.class)
                .putExtra("goods_id", goodsId).putExtra("act_id", actId).putExtra("shop_id", "1");
        SecKillActivity sale = AppDriver.start(SecKillActivity.class, intent);
        // The name fills when the sale's data arrives; settle then runs before the screen is read.
        waitFor(() -> text(sale, R.id.tv_seckill_name).length() > 0);
        AppDriver.settle();
        return sale;
    }

    /**
     * The view must be a TextView; any other type throws ClassCastException.
     */
    private static String text(SecKillActivity sale, int id) {
        return ((TextView) sale.findViewById(id)).getText().toString();
    }
}
