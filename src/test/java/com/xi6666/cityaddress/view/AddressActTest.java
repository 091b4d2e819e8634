/*
 * Walks the city picker, once from the home tab and once opened directly, then checks the city
 * stored in CityBean and that the picker screens close. Before each test the object resets the app
 * and the back end, grants permissions and registers on the default EventBus. It unregisters after
 * each test. Meanwhile it counts AddressEvent posts, so a test can assert that a choice is
 * announced exactly once.
 */
package com.xi6666.cityaddress.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.eventbus.AddressEvent;
import com.xi6666.main.view.MainAct;
import com.xi6666.testsupport.AppDriver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing the city from the home tab: a province, then its city; or the located city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressActTest {

    /**
     * Counts AddressEvent posts since registration. JUnit makes a new instance for each test, so
     * the count starts at zero every time.
     */
    private int addressEvents;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAddress(AddressEvent event) {
        addressEvents++;
    }

    @Test
    public void aProvinceThenACityBecomesTheUsersCity() {
        MainAct main = AppDriver.start(MainAct.class, new Intent());
        AppDriver.click(main.findViewById(R.id.txt_homefrgm_address));
        Activity provinces = AppDriver.next(main);
        AppDriver.tap(provinces.getWindow().getDecorView(), "浙江省");
        Activity cities = AppDriver.next(provinces);
        // Choosing a city stores its name without the 市 suffix, along with its region id and its
        // province.
        AppDriver.tap(cities.getWindow().getDecorView(), "宁波市");

        assertEquals("宁波", CityBean.getCity());
        assertEquals("330200", CityBean.getRegionId());
        assertEquals("浙江省", CityBean.getProvince());
        assertEquals(1, addressEvents);
        // Both picker screens finish, returning to the home tab.
        assertTrue(cities.isFinishing() && provinces.isFinishing());
    }

    @Test
    public void theLocatedCityIsTakenWithItsPosition() {
        // The region id is set beforehand to show that taking the located city clears it.
        CityBean.setRegionId("330200");
        Activity provinces = AppDriver.start(AddressAct.class, new Intent());
        AppDriver.tap(provinces.getWindow().getDecorView(), "杭州");

        assertEquals("杭州", CityBean.getCity());
        assertEquals("", CityBean.getRegionId());
        // The located city also stores its latitude.
        assertEquals("30.2741", CityBean.getLat());
        assertTrue(provinces.isFinishing());
    }
}
