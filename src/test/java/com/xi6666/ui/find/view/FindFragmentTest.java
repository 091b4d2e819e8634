/*
 * Checks the main screen's discover tab against the back-end replacement. Tapping an icon either
 * starts its own screen, opens an HtmlAct page with a built URL, or starts the login when the icon
 * needs a user. setUp drops the saved preferences, reseeds the back end, starts MainAct, switches
 * to the discover tab and waits for the icons to arrive. Each test therefore begins with no user
 * signed in, as the empty user_id in the first test shows.
 */
package com.xi6666.ui.find.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xi6666.NewCustome.NewCustomActivtiy;
import com.xi6666.R;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.main.view.MainAct;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.illegalquery.view.IllegalHomeActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher's discover tab: its icons open a screen, a page, or the login first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindFragmentTest {

    /**
     * Both main and root are replaced in the third test, when MainAct is started again.
     */
    private MainAct main;
    private View root;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        main = AppDriver.start(MainAct.class, new Intent());
        root = main.getWindow().getDecorView();
        AppDriver.click(main.findViewById(R.id.rb_main_find));
        // The tab's icons come from the back end; waiting for one text makes sure they are shown
        // before any tap.
        AppDriver.waitFor(() -> AppDriver.find(root, "新人专享") != null);
    }

    @Test
    public void discoverTabOpensTheNewCustomerOfferAndThePages() {
        AppDriver.tap(root, "新人专享");
        assertEquals(NewCustomActivtiy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppDriver.tap(root, "客服中心");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), page.getComponent().getClassName());
        // BackendServer.start() yields the base URL. With no one signed in, the page gets the
        // device type plus an empty user_id and user_token.
        assertEquals(BackendServer.start() + "index.php/Help/service_center?get_device_type=android&user_id=&user_token=", page.getStringExtra("url"));
    }

    @Test
    public void anIconBehindALoginAsksForItThenOpensItsScreen() {
        AppDriver.tap(root, "违章代缴");
        // While signed out, this icon starts the login instead of its own screen.
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppDriver.signIn("1001");
        AppDriver.tap(root, "违章代缴");
        Intent illegal = shadowOf(main).getNextStartedActivity();
        assertEquals(IllegalHomeActivity.class.getName(), illegal.getComponent().getClassName());
        // getIntExtra defaults to 0, so a value of 1 shows that the screen was given its type.
        assertEquals(1, illegal.getIntExtra("type", 0));
    }

    @Test
    public void pagesOfOtherHostsGetNoUserIdOrToken() throws Exception {
        AppDriver.signIn("1001");
        // The added icons change the back end's live data, so MainAct is started again for the tab
        // to load them.
        JsonArray icons = BackendServer.get().data.getAsJsonObject("find_data").getAsJsonArray("index_icon");
        icons.add(icon("代驾", "http://h5.edaijia.cn/app/index.html?from=01051396"));
        icons.add(icon("保险", "http://insurer.example/quote"));
        main = AppDriver.start(MainAct.class, new Intent());
        root = main.getWindow().getDecorView();
        AppDriver.click(main.findViewById(R.id.rb_main_find));
        AppDriver.waitFor(() -> AppDriver.find(root, "保险") != null);

        AppDriver.tap(root, "代驾");
        // A URL that already has a query gets no user fields appended, even with user 1001 signed
        // in.
        assertFalse(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("user_"));
        AppDriver.tap(root, "保险");
        // A URL with no query gets ?get_device_type=android appended and nothing else.
        assertEquals("http://insurer.example/quote?get_device_type=android", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Builds an icon row with the fields the tab reads: title shown, url opened, and is_login
     * given as a string.
     */
    private static JsonObject icon(String title, String url) {
        JsonObject icon = new JsonObject();
        icon.addProperty("title", title);
        icon.addProperty("url", url);
        icon.addProperty("is_login", "0");
        return icon;
    }
}
