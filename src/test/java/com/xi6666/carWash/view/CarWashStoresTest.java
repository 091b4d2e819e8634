/*
 * Covers the car-wash store list and its search against a fresh back end, with a fixed latitude
 * and longitude and an empty region id set in CityBean before each test. The list's pager has a
 * nearest tab and a price tab. tab() gets a page's fragment through the adapter and flattens its
 * text, so tests compare where store names and prices appear. Two tests look at timing: replies
 * that come before the pages exist, and a reply that comes after the user has moved to the other
 * tab. The last test searches by name and for a name that no store has.
 */
package com.xi6666.carWash.view;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.main.view.MainAct;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The car-wash stores (J50) and their search (J51), around the located position. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CarWashStoresTest {

    /**
     * This is the back end created fresh for each test; last() and the request counts read it.
     */
    private BackendServer server;

    @Before
    public void located() throws Exception {
        server = AppDriver.freshBackEnd();
        // The back end sorts and measures distances from this position.
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
        CityBean.setRegionId("");
    }

    /** As the mall tab's 洗车 button starts it: CarWashAct.start(activity, 1, true, "特惠洗车"). */
    private static Intent washIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), CarWashAct.class)
                .putExtra("category_id", 1).putExtra("show_banner", true).putExtra("title", "特惠洗车");
    }

    /**
     * instantiateItem returns the fragment the adapter already holds for that position, or makes
     * one. An empty string comes back while the fragment has no view, so waitFor keeps polling
     * instead of throwing.
     */
    private static String tab(CarWashAct activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.car_wash_vp);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return fragment.getView() == null ? "" : texts(fragment.getView());
    }

    /**
     * Returns the latest request received at the path; it fails if none has come.
     */
    private BackendServer.Request last(String path) {
        return server.received(path).get(server.received(path).size() - 1);
    }

    /** The launcher, then the mall tab and its 洗车 button. */
    @Test
    public void washStoresNearestFirstThenByPrice() {
        // The test starts from the app's launch intent, so the list is reached through the main
        // screen as a user would reach it.
        MainAct main = AppDriver.start(MainAct.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.xi6666"));
        click(main.findViewById(R.id.rb_main_mall));
        click(main.findViewById(R.id.iv_homehead_functiontwo));
        CarWashAct activity = (CarWashAct) AppDriver.next(main);
        assertEquals("特惠洗车", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The farthest store is the last to show, so waiting for it means the nearest tab's list
        // is complete.
        waitFor(() -> tab(activity, 0).contains("文新洗车美容店"));

        String nearest = tab(activity, 0);
        // The order of positions in the flattened text is the order of the rows.
        assertTrue(nearest.indexOf("西湖汽车服务中心") < nearest.indexOf("上城车友汽修"));
        assertTrue(nearest.indexOf("上城车友汽修") < nearest.indexOf("文新洗车美容店"));
        assertTrue(nearest.contains("1.6km"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.car_wash_banner).getVisibility());
        BackendServer.Request sent = last("Store/store_washcar");
        // The list request carries the category id from the intent, 1, and order_by "5".
        assertEquals("1", sent.get("service_cate_id"));
        assertEquals("5", sent.get("order_by"));

        ((ViewPager) activity.findViewById(R.id.car_wash_vp)).setCurrentItem(1);
        // Moving to tab 1 shows the price list, which the test waits for by its cheapest price.
        waitFor(() -> tab(activity, 1).contains("¥20.00"));
        String cheapest = tab(activity, 1);
        assertTrue(cheapest.indexOf("¥20.00") < cheapest.indexOf("¥25.00"));
        assertTrue(cheapest.indexOf("¥30.00") < cheapest.indexOf("¥35.00"));
    }

    /** The replies may come before the pager has made its pages; the list shows once it has. */
    @Test
    public void repliesBeforeThePagesAreShownOnceThePagesExist() throws Exception {
        // Requests already received are counted first, so the wait below notices only the request
        // made by this activity.
        int asked = server.received("Store/store_washcar").size();
        // Only create() runs here, so the pager has not made its pages yet when the reply arrives.
        ActivityController<CarWashAct> controller = Robolectric.buildActivity(CarWashAct.class, washIntent()).create();
        waitFor(() -> server.received("Store/store_washcar").size() > asked);
        // The pause gives the reply time to arrive before the activity goes on, and settle runs
        // whatever the reply posted.
        Thread.sleep(300);
        AppDriver.settle();
        CarWashAct activity = controller.start().resume().visible().get();
        AppDriver.settle();
        assertTrue(tab(activity, 0).contains("西湖汽车服务中心"));
    }

    /** A reply that comes after the user has moved to another tab fills the tab that asked for it. */
    @Test
    public void aReplyAfterASwipeFillsTheTabThatAskedForIt() {
        ActivityController<CarWashAct> controller = Robolectric.buildActivity(CarWashAct.class, washIntent());
        // Setup and the move to tab 1 both run inside a block synchronized on the server object.
        // The wait afterwards expects tab 0 to end up with the nearest list and tab 1 with the
        // prices.
        synchronized (server) {
            controller.setup().visible();
            ((ViewPager) controller.get().findViewById(R.id.car_wash_vp)).setCurrentItem(1);
        }
        CarWashAct activity = controller.get();
        waitFor(() -> tab(activity, 0).contains("文新洗车美容店") && tab(activity, 1).contains("¥20.00"));
        String nearest = tab(activity, 0);
        assertTrue(nearest.indexOf("西湖汽车服务中心") < nearest.indexOf("上城车友汽修"));
    }

    @Test
    public void searchFindsStoresByNameOrShowsNone() {
        CarWashAct list = AppDriver.start(CarWashAct.class, washIntent());
        click(list.findViewById(R.id.car_wash_search_ll));
        NewCarWashSearchAct search = (NewCarWashSearchAct) AppDriver.next(list);
        ((EditText) search.findViewById(R.id.search_toolbar_title_iv)).setText("文新");
        click(search.findViewById(R.id.search_toolbar_right_tv));
        waitFor(() -> texts(search.findViewById(R.id.carWash_search_xrv)).contains("文新洗车美容店"));

        String results = texts(search.findViewById(R.id.carWash_search_xrv));
        // The first and last positions of the match are equal, so the store appears exactly once.
        assertEquals(results.indexOf("文新洗车美容店"), results.lastIndexOf("文新洗车美容店"));
        assertTrue(!results.contains("西湖汽车服务中心"));
        // The search is sent as a keyword on the same store request.
        assertEquals("文新", last("Store/store_washcar").get("keyword"));

        ((EditText) search.findViewById(R.id.search_toolbar_title_iv)).setText("洗车店不存在");
        click(search.findViewById(R.id.search_toolbar_right_tv));
        // For a name no store has, the empty-result text is visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.carWash_search_null_tv).getVisibility());
    }
}
