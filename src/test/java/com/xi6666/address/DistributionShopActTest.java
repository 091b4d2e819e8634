/*
 * Drives the nearby-store list for a signed-in user whose city and coordinates are set on CityBean
 * before each test. One test adds eight stores to the back end, then checks the distance text,
 * paging on scroll and the store id a row opens. The other checks the empty view for a city with
 * no stores and the back end's message when no city is set.
 */
package com.xi6666.address;

import static com.xi6666.testsupport.AppDriver.clickRow;
import static com.xi6666.testsupport.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.store.view.StoreDetialActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The nearby service stores the product's store row opens (J122). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DistributionShopActTest {

    private BackendServer server;

    @Before
    public void locatedInHangzhou() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
        CityBean.setCity("杭州");
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
    }

    private static DistributionShopAct open() {
        return AppDriver.start(DistributionShopAct.class, new Intent(RuntimeEnvironment.getApplication(), DistributionShopAct.class));
    }

    @Test
    public void cityStoresNearestFirstPagedAndOpenedByTheirRow() {
        for (int i = 0; i < 8; i++) {
            // Each copy of the second seeded store gets a new id and name and a latitude further
            // north in 0.01 steps, so the copies lie farther from the user than the seeded stores.
            JsonObject store = server.table("stores").get(1).getAsJsonObject().deepCopy();
            store.addProperty("store_id", String.valueOf(10 + i));
            store.addProperty("shop_name", "城东门店" + i);
            store.addProperty("shop_lat", String.valueOf(30.40 + i * 0.01));
            server.table("stores").add(store);
        }
        DistributionShopAct shops = open();
        View root = shops.getWindow().getDecorView();
        assertEquals("1.6km", ((TextView) AppDriver.row(root, "西湖汽车服务中心")
                .findViewById(R.id.service_store_distance_tv)).getText().toString());
        RecyclerView list = (RecyclerView) shops.findViewById(R.id.distribution_shop_xrv);
        // The first page holds 10 rows; the city's eleventh store arrives only with the next page.
        assertEquals(10, shops.adapter.getItemCount());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        // Robolectric does not scroll on its own, so the idle scroll state is sent by hand to load
        // the next page, and a second scroll brings the new last row into view.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        assertNotNull(find(root, "城东门店7"));
        assertEquals(11, shops.adapter.getItemCount());

        list.scrollToPosition(1);
        AppDriver.settle();
        // Rows are tapped by their visible store name, and the detail screen receives the store id
        // as StoreID.
        clickRow(root, "西湖汽车服务中心");
        Intent detail = shadowOf(shops).getNextStartedActivity();
        assertEquals(StoreDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("StoreID"));
    }

    @Test
    public void cityWithoutStoresShowsTheEmptyViewAndNoCityTheServersReason() {
        CityBean.setCity("上海");
        DistributionShopAct shops = open();
        assertTrue(shops.findViewById(R.id.distribution_not_ll).isShown());

        // With an empty city the back end refuses the request, and its reason is shown as a toast.
        CityBean.setCity("");
        open();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
    }
}
