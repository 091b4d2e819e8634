/*
 * Checks that the manifest's launcher is MainAct and that it opens on the home tab with the home
 * page fragment showing content loaded from the back end. It also checks that a recreated MainAct
 * holds a single fragment view. Each test starts BackendServer itself before building the
 * activity. The recursive shows helper finds a TextView with the given text and reports whether it
 * is actually visible.
 */
package com.xi6666.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.ui.homepage.view.HomePageFragment;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app starts as the device starts it: the manifest's launcher, in BaseApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActTest {

    @Test
    public void launcherOpensOnTheHomeTabWithTheBackEndsHomePage() throws Exception {
        BackendServer.start();
        // The launch intent is resolved from the manifest, so the test fails if the launcher
        // activity changes.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.xi6666");
        assertEquals(MainAct.class.getName(), launch.getComponent().getClassName());

        MainAct activity = Robolectric.buildActivity(MainAct.class, launch).setup().get();
        HomePageFragment home = (HomePageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // Polls up to 50 times at 100 ms, about 5 seconds, idling the main looper each time so
        // responses posted to it are delivered to the fragment.
        for (int i = 0; i < 50 && !shows(home.getView(), "套餐充值"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.getApplication() instanceof BaseApplication);
        assertEquals(R.id.rb_main_home, ((RadioGroup) activity.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
        assertTrue(home.isVisible());
        assertTrue(shows(home.getView(), "套餐充值"));
    }

    @Test
    public void aRecreatedMainScreenShowsItsTabOnce() {
        BackendServer.start();
        // Recreate destroys and rebuilds the activity. A restored fragment added a second time
        // would leave two children in fl_main_content.
        MainAct activity = Robolectric.buildActivity(MainAct.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_main_content)).getChildCount());
    }

    /**
     * Searches depth-first. A matching TextView returns its isShown, which also needs every
     * ancestor visible. A hidden match returns false and the search moves on to later siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
