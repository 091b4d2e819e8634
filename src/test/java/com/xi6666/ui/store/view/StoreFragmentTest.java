/*
 * Drives the main activity's store tab end to end under Robolectric against the test backend. It
 * checks two things: the rows the window shows and the fields of the last store-list request the
 * backend received. Each test opens the tab with openStoreTab, changes a filter by tapping a
 * header text and choosing a row with pick, and then waits until both the request field and an
 * expected row match. Two tests fix the location through system properties before opening the tab,
 * and tearDown clears them.
 */
package com.xi6666.ui.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.main.view.MainAct;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The launcher's store tab: the city's stores by district, service type, keyword and sort; a row opens its store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreFragmentTest {

    private MainAct main;
    private View root;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
    }

    /**
     * Only the two location tests set these properties, and clearing them after every test keeps a
     * fixed location out of later tests in the same JVM.
     */
    @After
    public void tearDown() {
        System.clearProperty("xi6666.location.lat");
        System.clearProperty("xi6666.location.lng");
    }

    private void openStoreTab() {
        main = AppDriver.start(MainAct.class, new Intent());
        root = main.getWindow().getDecorView();
        AppDriver.click(main.findViewById(R.id.rb_main_store));
        // The wait ends only when this store's row is found under the decor view, so every test
        // starts after the first list has been drawn.
        AppDriver.waitFor(() -> AppDriver.find(root, "文新洗车美容店") != null);
    }

    @Test
    public void storeTabListsTheCitysStoresByDistrictAndOpensOne() {
        openStoreTab();
        assertNotNull(AppDriver.find(root, "西湖汽车服务中心"));
        assertNotNull(AppDriver.find(root, "3.5km"));
        assertNull(AppDriver.find(root, "朝阳汽车养护"));

        // The wait needs both the new district code in the request and a store of that district on
        // screen, because the request can be recorded before the list is redrawn.
        AppDriver.tap(root, "全部区域");
        pick("上城区");
        AppDriver.waitFor(() -> received("district").equals("330102") && AppDriver.find(root, "上城车友汽修") != null);
        assertNull(AppDriver.find(root, "西湖汽车服务中心"));
        AppDriver.tap(root, "上城车友汽修");

        // The store id travels as a String extra, so getStringExtra reads it and an int getter
        // would not.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("StoreID"));
    }

    @Test
    public void aServiceTypeAndAKeywordNarrowTheStores() {
        openStoreTab();
        AppDriver.tap(root, "全部门店");
        pick("美容");
        AppDriver.waitFor(() -> received("service_cate_id").equals("3") && AppDriver.find(root, "上城车友汽修") != null);
        assertNull(AppDriver.find(root, "西湖汽车服务中心"));

        EditText search = (EditText) main.findViewById(R.id.et_store_seach);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字进行搜索!", ShadowToast.getTextOfLatestToast());
        search.setText("文新");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> received("keyword").equals("文新"));
        AppDriver.waitFor(() -> AppDriver.find(root, "文新洗车美容店") != null);
        assertNull(AppDriver.find(root, "上城车友汽修"));
    }

    @Test
    public void nearbyStoresComeFirstInTheOrderChosen() {
        System.setProperty("xi6666.location.lat", "30.2900");
        System.setProperty("xi6666.location.lng", "120.1200");
        openStoreTab();
        // Display order is read from indexOf positions in the text AppDriver.texts returns, where
        // a smaller index means the row comes earlier.
        String shown = AppDriver.texts(root);
        assertTrue(shown.indexOf("西湖汽车服务中心") < shown.indexOf("文新洗车美容店"));
        assertTrue(shown.indexOf("文新洗车美容店") < shown.indexOf("上城车友汽修"));

        AppDriver.tap(root, "默认排序");
        pick("距离优先");
        AppDriver.waitFor(() -> received("order_by").equals("5") && AppDriver.find(root, "上城车友汽修") != null);
        shown = AppDriver.texts(root);
        assertTrue(shown.indexOf("文新洗车美容店") < shown.indexOf("西湖汽车服务中心"));
        assertTrue(shown.indexOf("西湖汽车服务中心") < shown.indexOf("上城车友汽修"));
    }

    @Test
    public void theEmptyViewShowsOnlyWhenNoStoreIsListedNotOverANearbyOne() {
        System.setProperty("xi6666.location.lat", "30.2900");
        System.setProperty("xi6666.location.lng", "120.1200");
        openStoreTab();
        EditText search = (EditText) main.findViewById(R.id.et_store_seach);
        search.setText("文新");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> received("keyword").equals("文新"));
        assertNotNull(AppDriver.find(root, "文新洗车美容店"));
        assertNull(AppDriver.find(root, "西湖汽车服务中心"));
        // The empty view's text must stay absent while one store is listed. The next keyword
        // matches no store, and after it only the empty view's text is expected.
        assertNull(AppDriver.find(root, "暂时没有相关数据"));

        search.setText("无此门店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> AppDriver.find(root, "暂时没有相关数据") != null);
        assertNull(AppDriver.find(root, "文新洗车美容店"));
    }

    /** A field of the last store list the tab asked for. */
    private static String received(String field) {
        // Takes the newest request recorded for the store-list path. With no request yet it gives
        // "", so the equals checks inside waitFor stay false instead of throwing.
        List<BackendServer.Request> lists = BackendServer.get().received("index.php/Store/get_store_list");
        return lists.isEmpty() ? "" : lists.get(lists.size() - 1).get(field);
    }

    /** Picks the row of the open drop-down list. */
    private void pick(String row) {
        AdapterView<?> list = openList(root);
        View item = AppDriver.find(list, row);
        // find can return a TextView nested inside the row, but getPositionForView and
        // performItemClick need the list's direct child, so the loop climbs parents up to it. A
        // row text that is not in the list gives null here, and the climb throws.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        AppDriver.settle();
    }

    /**
     * Depth-first search for the first visible AdapterView. A view that is not visible returns
     * null and its children are not searched. A visible AdapterView returns itself. Any other view
     * tries its children in order if it is a ViewGroup, and gives null otherwise.
     */
    private static AdapterView<?> openList(View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof AdapterView) {
            return view.getVisibility() == View.VISIBLE ? (AdapterView<?>) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> list = openList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
