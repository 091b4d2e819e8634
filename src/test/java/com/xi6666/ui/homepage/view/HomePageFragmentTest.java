/*
 * Drives the launcher activity's home tab under Robolectric and checks visible text, started
 * intents and the stored city. setUp calls freshApp, freshBackEnd and grantPermissions in that
 * order before each test. Each test starts MainAct, waits for the loaded content to appear, taps
 * entries by their visible label and reads the next started activity from the shadow. Tests that
 * change the backend data or CityBean do so before MainAct starts.
 */
package com.xi6666.ui.homepage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.main.view.MainAct;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.addoil.view.InstantRechargeActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's home tab: located city, its oil prices, the recharge cards and the entries behind a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePageFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
    }

    @Test
    public void homeShowsTheLocatedCitysPricesAndOpensInstantRecharge() {
        MainAct main = AppDriver.start(MainAct.class, new Intent());
        View root = main.getWindow().getDecorView();
        // The price appears once the page has loaded, so waiting on its text keeps the lookups
        // below from running against an empty page.
        AppDriver.waitFor(() -> AppDriver.find(root, "7.21") != null);

        assertNotNull(AppDriver.find(root, "杭州今日油价"));
        assertEquals("杭州", ((android.widget.TextView) main.findViewById(R.id.txt_homefrgm_address)).getText().toString());
        AppDriver.tap(root, "即时充值");
        assertEquals(InstantRechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEntryBehindALoginAsksForItThenOpensThePageForTheUser() {
        JsonObject outside = new JsonObject();
        outside.addProperty("title", "车险报价");
        outside.addProperty("url", "http://insurer.example/quote");
        // The entry is added to the served home data before MainAct starts, so the first fetch
        // already contains it.
        BackendServer.get().data.getAsJsonObject("home_page").getAsJsonArray("oil_explain").add(outside);
        MainAct main = AppDriver.start(MainAct.class, new Intent());
        View root = main.getWindow().getDecorView();
        ((RecyclerView) main.findViewById(R.id.rc_home_page)).scrollToPosition(6);
        // The list is scrolled to position 6 first so the lower rows are laid out and their labels
        // can be found, and the wait covers their binding.
        AppDriver.waitFor(() -> AppDriver.find(root, "油卡代办") != null);
        AppDriver.tap(root, "油卡代办");
        // Before sign-in, the agency entry opens the login screen instead of its page.
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppDriver.signIn("1001");
        AppDriver.tap(root, "油卡代办");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), page.getComponent().getClassName());
        // The signed-in URL is the backend base plus the agency path, with the device type, the
        // user id given to signIn and the stored token appended.
        assertEquals(BackendServer.start() + "index.php/Oilcard/handle_oil_card?get_device_type=android&user_id=1001&user_token="
                + com.xi6666.common.UserData.getUserToken(), page.getStringExtra("url"));
        AppDriver.tap(root, "车险报价");
        // An outside entry's URL only gains the device type parameter, with no user id or token.
        assertEquals("http://insurer.example/quote?get_device_type=android", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aLocationInAnotherCityOffersToSwitchToIt() {
        CityBean.setCity("宁波");
        CityBean.setProvince("浙江省");
        MainAct main = AppDriver.start(MainAct.class, new Intent());
        // Ningbo is stored before start while the location reports Hangzhou, so the switch dialog
        // is expected as soon as MainAct starts.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.find(dialog, "定位到您在杭州市,是否切换?"));
        AppDriver.click(dialog.findViewById(R.id.txt_location_swtich_open));

        // The dialog names the city with its 市 suffix, yet the stored and shown city is the bare
        // 杭州.
        assertEquals("杭州", CityBean.getCity());
        assertEquals("杭州", ((android.widget.TextView) main.findViewById(R.id.txt_homefrgm_address)).getText().toString());
    }

    @Test
    public void aLocationWithoutACityKeepsTheHomeUp() {
        // An empty value stands for a location without a city, and the finally block clears the
        // property so later tests in the same JVM do not see it.
        System.setProperty("xi6666.location.city", "");
        try {
            MainAct main = AppDriver.start(MainAct.class, new Intent());
            // The recharge entry appearing shows the home still rendered, while CityBean's city
            // stays empty.
            AppDriver.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), "即时充值") != null);
            assertEquals("", CityBean.getCity());
        } finally {
            System.clearProperty("xi6666.location.city");
        }
    }
}
