/*
 * Resets the app state and back-end data and grants permissions before starting the launcher
 * activity. Setup then switches to the mall tab and waits for the first hot goods, so each test
 * begins from a loaded list. Some tests tap a goods or a category icon and read the next started
 * intent. Another calls the fragment's load-more and checks the page number sent to the server.
 * The last runs a location that has no city and checks the city shown stays.
 */
package com.xi6666.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.classification.view.BrandDetailsAct;
import com.xi6666.main.view.MainAct;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's mall tab: the head's icons, the hot goods page by page, a goods opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFrgmTest {

    private BackendServer server;
    private MainAct main;
    private View root;

    @Before
    public void setUp() throws Exception {
        // Both the app's state and the back-end data are reset before each launch, so no test sees
        // another's leftovers.
        AppDriver.freshApp();
        server = AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        main = AppDriver.start(MainAct.class, new Intent());
        root = main.getWindow().getDecorView();
        AppDriver.click(main.findViewById(R.id.rb_main_mall));
        // The hot goods reach the screen only after a reply from the back end, so setup polls
        // until the first one's name appears.
        AppDriver.waitFor(() -> AppDriver.find(root, "壳牌蓝喜力机油 4L") != null);
    }

    @Test
    public void mallTabShowsTheHotGoodsAndOpensTheOneTapped() {
        assertNotNull(AppDriver.find(root, "¥159.00"));
        AppDriver.tap(root, "壳牌蓝喜力机油 4L");
        // Idling the main looper for a second lets work posted with a delay run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goodId"));
    }

    @Test
    public void theNextPageOfHotGoodsIsTheLastWhenShort() {
        // The mall fragment is picked out by type from the activity's fragments so its load-more
        // can be called directly.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFrgm) {
                ((HomeFrgm) tab).onLoadMore();
            }
        }
        AppDriver.settle();

        // received keeps each request to that path in order: index 0 is setup's first page, index
        // 1 the load-more, which must ask for page 2.
        assertEquals("2", server.received("index.php/Index/get_hot_goods").get(1).get("page"));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.xrlv_homefrgm);
        // Scrolling to the end makes the list bind its last rows, so a goods from the second page
        // exists as a view to find.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.waitFor(() -> AppDriver.find(root, "米其林竞驰轮胎 225/45R17") != null);
    }

    @Test
    public void aGoodsCategoryIconOpensItsGoods() {
        GridView icons = (GridView) root.findViewById(R.id.gv_homedead);
        // Child 4 is the fifth icon, whose label and the started screen's extras tie it to
        // category 11.
        assertEquals("机油", ((android.widget.TextView) icons.getChildAt(4).findViewById(R.id.tv_home_head_item)).getText().toString());
        // performItemClick with position and id 4 calls the grid's item listener as a tap on that
        // icon would.
        icons.performItemClick(icons.getChildAt(4), 4, 4);

        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandDetailsAct.class.getName(), goods.getComponent().getClassName());
        assertEquals("11", goods.getStringExtra("cate_id"));
        assertEquals("机油", goods.getStringExtra("title"));
    }

    @Test
    public void aFixWithoutACityKeepsTheCityShown() {
        // The empty property stands for a location result without a city, and the finally clears
        // it so later tests get the usual location.
        System.setProperty("xi6666.location.city", "");
        try {
            for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof HomeFrgm) {
                    ((HomeFrgm) tab).presenter.locateUser();
                }
            }
            AppDriver.settle();
        } finally {
            System.clearProperty("xi6666.location.city");
        }

        // The city shown before stays, and no city-switch dialog is the latest dialog.
        assertEquals("杭州", ((TextView) main.findViewById(R.id.txt_homefrgm_address)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.xi6666.view.dialog.LocationDialogSwitch);
    }
}
