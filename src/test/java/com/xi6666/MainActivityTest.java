/*
 * Drives the developer page against a reset back end with permissions granted. It taps the
 * network, location and next buttons in turn and checks what each puts on screen or starts.
 */
package com.xi6666;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.xi6666.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The developer page: each button tries one part of the app and lists what came back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    @Test
    public void theNetworkAndLocationButtonsListWhatTheyGot() throws Exception {
        AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        MainActivity page = AppDriver.start(MainActivity.class, new Intent());
        View root = page.getWindow().getDecorView();
        AppDriver.click(page.findViewById(R.id.btn_main_net));
        // The network call answers asynchronously, so the test waits until the listed text shows a
        // JSON body before asserting on the recharge entry inside it.
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("net: {"));
        assertTrue(AppDriver.texts(root).contains("即时充值"));

        AppDriver.click(page.findViewById(R.id.btn_mian_location));
        AppDriver.waitFor(() -> AppDriver.find(root, "location: 杭州市 浙江省杭州市") != null);
        AppDriver.click(page.findViewById(R.id.btn_mian_gotonext));
        // Under Robolectric the started screen is read back from the recorded intent, so its
        // component class name is what gets compared.
        assertEquals(com.xi6666.main.view.MainAct.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
