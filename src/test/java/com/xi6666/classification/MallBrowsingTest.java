/*
 * Browses the mall under Robolectric against a fresh back end with user 1001 signed in. It covers
 * the category list, one category's goods and their price sorting, the search with its hot words,
 * and the brand list grouped by letter. Order on screen is checked by text position in
 * AppDriver.texts, whose output places visible texts on separate lines, as the newline checks rely
 * on. What the app asked for is checked through the back end's request log, using last for the
 * newest request to a path.
 */
package com.xi6666.classification;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.root;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.xi6666.R;
import com.xi6666.classification.view.AllBrandAct;
import com.xi6666.classification.view.BrandDetailsAct;
import com.xi6666.classification.view.ShopSearchAct;
import com.xi6666.producthome.view.ProductHomeAct;
import com.xi6666.testsupport.AppDriver;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J100: the mall's categories, a category's goods sorted, the search and all brands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MallBrowsingTest {

    /**
     * Reset before each test; read only through its request log.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void aCategorysGoodsSortByPriceEitherWay() {
        ProductHomeAct home = AppDriver.start(ProductHomeAct.class, new Intent(RuntimeEnvironment.getApplication(), ProductHomeAct.class));
        waitFor(() -> find(root(home), "机油") != null);
        // The categories must appear in exactly this consecutive order.
        assertTrue(texts(root(home)).contains("汽车用品\n机油\n轮胎\n车载电器\n行车记录仪"));

        // Opening a category lists its goods in the default order.
        click(find(root(home), "机油"));
        Activity goods = AppDriver.next(home);
        assertTrue(goods instanceof BrandDetailsAct);
        waitFor(() -> texts(root(goods)).contains("壳牌蓝喜力"));
        assertInOrder(root(goods), "壳牌喜力全合成机油 4L", "壳牌超凡喜力机油 4L", "壳牌蓝喜力机油 4L");

        // The first tap on price sorts low to high: 159, 299, 399.
        click(goods.findViewById(R.id.brand_details_price_tv));
        // The list reloads asynchronously, so the test waits for the order to change rather than
        // for a fixed time.
        waitFor(() -> texts(root(goods)).indexOf("壳牌蓝喜力") < texts(root(goods)).indexOf("壳牌喜力全合成"));
        assertInOrder(root(goods), "159.00", "299.00", "399.00");
        // A second tap reverses the sort to high to low.
        click(goods.findViewById(R.id.brand_details_price_tv));
        waitFor(() -> texts(root(goods)).indexOf("壳牌超凡") < texts(root(goods)).indexOf("壳牌喜力全合成"));
        assertInOrder(root(goods), "399.00", "299.00", "159.00");

        // The last two requests are the two sorts: type 4 for the first tap and 5 for the second,
        // both for category 11.
        List<BackendServer.Request> asked = server.received("brand/get_brand_goods");
        assertEquals("11", asked.get(asked.size() - 1).get("cate_id"));
        assertEquals("5", asked.get(asked.size() - 1).get("type"));
        assertEquals("4", asked.get(asked.size() - 2).get("type"));

        click(AppDriver.row((ViewGroup) goods.findViewById(R.id.brand_details_xrv), "壳牌蓝喜力机油 4L"));
        // Advances the main looper by one second so delayed work from the tap runs before the next
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The goods detail screen receives the tapped item's id as goodId.
        assertEquals("3", AppDriver.next(goods).getIntent().getStringExtra("goodId"));
    }

    @Test
    public void searchFindsTheGoodsOnSaleByNameAfterTheHotWords() {
        ShopSearchAct search = AppDriver.start(ShopSearchAct.class, new Intent(RuntimeEnvironment.getApplication(), ShopSearchAct.class));
        waitFor(() -> find(root(search), "行车记录仪") != null);
        assertTrue(texts(root(search)).contains("机油\n轮胎\n行车记录仪"));

        ((EditText) search.findViewById(R.id.shop_search_et)).setText("米其林");
        click(search.findViewById(R.id.shop_search_btn));
        waitFor(() -> texts(root(search)).contains("米其林竞驰"));

        assertTrue(texts(root(search)).contains("米其林浩悦轮胎 205/55R16"));
        // An item that matches the name but is off sale is left out of the results.
        assertFalse("off sale", texts(root(search)).contains("米其林韧悦"));
        // Once results are shown, the hot words panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.shop_search_hot_ll).getVisibility());
        assertEquals("米其林", last("brand/get_brand_goods").get("goods_name"));
    }

    @Test
    public void allBrandsAreGroupedByLetterAndOpenTheirGoods() {
        AllBrandAct brands = AppDriver.start(AllBrandAct.class, new Intent(RuntimeEnvironment.getApplication(), AllBrandAct.class));
        waitFor(() -> find(root(brands), "米其林") != null);
        assertTrue(texts(root(brands)).contains("D\n盯盯拍\nK\n壳牌\nM\n米其林"));

        ExpandableListView list = (ExpandableListView) brands.findViewById(R.id.all_brand_elv);
        View row = AppDriver.row(list, "米其林");
        // An ExpandableListView click needs the flat position and the id, so the position is
        // looked up from the row's view.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Activity goods = AppDriver.next(brands);
        waitFor(() -> texts(root(goods)).contains("米其林竞驰"));
        // Opening a brand asks for its goods by brand_id, 2 for the chosen brand.
        assertEquals("2", last("brand/get_brand_goods").get("brand_id"));
    }

    /**
     * Returns the newest request the back end received on a path. It throws
     * IndexOutOfBoundsException when none was received.
     */
    private BackendServer.Request last(String path) {
        List<BackendServer.Request> asked = server.received(path);
        return asked.get(asked.size() - 1);
    }

    /**
     * Checks that each consecutive pair appears in order within the screen text, using each text's
     * first occurrence. A missing earlier text fails the check, and a missing later text gives -1,
     * which also fails.
     */
    private static void assertInOrder(View root, String... shown) {
        String all = texts(root);
        for (int i = 1; i < shown.length; i++) {
            assertTrue(shown[i - 1] + " before " + shown[i] + " in\n" + all,
                    all.indexOf(shown[i - 1]) >= 0 && all.indexOf(shown[i - 1]) < all.indexOf(shown[i]));
        }
    }
}
