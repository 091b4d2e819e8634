/*
 * Drives the my-cars list and the car picker against a fresh local back end, with user 1001 signed
 * in. The first test adds a car by walking the picker through brand, series, year, displacement
 * and engine. It then hands the picker's result back to the list by hand and checks that the new
 * car is shown and checked as default. Next it makes the existing car the default again and
 * deletes the new one by swiping its row open, reading the back end's user_cars table after each
 * change. The second test checks that the back key closes the open menu before it closes the
 * picker.
 */
package com.xi6666.car;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.clickRow;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonArray;
import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A car chosen brand, type, year, displacement and engine, then kept in my cars (J125). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCarActTest {

    /**
     * This is the back end created fresh for each test; cars() reads its user_cars table.
     */
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        // Each test starts from fresh back-end data, with user 1001 signed in.
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void carChosenStepByStepIsListedAsDefaultThenTheOldOneMadeDefaultAndDeleted() {
        MyCarAct cars = AppDriver.start(MyCarAct.class, new Intent(RuntimeEnvironment.getApplication(), MyCarAct.class));
        View root = cars.getWindow().getDecorView();
        click(find(root, "添加"));
        // The picker is the activity that the 添加 click started.
        SelectCarTypeAct select = (SelectCarTypeAct) AppDriver.next(cars);
        View menu = select.getWindow().getDecorView();
        clickRow(menu, "奥迪");
        clickRow(menu, "奥迪A4L");
        clickRow(menu, "2017款");
        clickRow(menu, "2.0T");
        // The five rows are clicked in order, one per level: brand, series, year, displacement and
        // engine. A confirm dialog then closes the picker.
        clickRow(menu, "2.0T 252马力 L4");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_car_confirm_tv));
        assertTrue(select.isFinishing());
        // Robolectric does not pass results back on its own, so the picker's RESULT_OK is handed
        // to the list by hand, and settle lets the list reload.
        shadowOf(cars).receiveResult(select.getIntent(), Activity.RESULT_OK, null);
        AppDriver.settle();

        // A row is found by its brand and series; its type line joins year, displacement and
        // engine.
        View added = row(root, "奥迪 奥迪A4L");
        assertEquals("2017款 2.0T 252马力 L4", ((TextView) added.findViewById(R.id.add_car_type)).getText().toString());
        assertTrue(((RadioButton) added.findViewById(R.id.add_car_rb)).isChecked());
        RadioButton old = (RadioButton) row(root, "奥迪 奥迪Q5").findViewById(R.id.add_car_rb);
        assertFalse(old.isChecked());

        click(old);
        assertTrue(((RadioButton) row(root, "奥迪 奥迪Q5").findViewById(R.id.add_car_rb)).isChecked());
        // In table order, the user's second car row now has is_default "0".
        assertEquals("0", cars("1001").get(1).getAsJsonObject().get("is_default").getAsString());

        SwipeLayout swipe = (SwipeLayout) row(root, "奥迪 奥迪A4L");
        // The delete button sits under the swipe layout, so the row is opened before the click.
        swipe.open();
        click(swipe.findViewById(R.id.delete));
        assertNull(find(root, "奥迪 奥迪A4L"));
        // Only one car is left for user 1001.
        assertEquals(1, cars("1001").size());
    }

    @Test
    public void menuHeaderStepsBackAndBackClosesTheMenuBeforeTheScreen() {
        SelectCarTypeAct select = AppDriver.start(SelectCarTypeAct.class, new Intent(RuntimeEnvironment.getApplication(), SelectCarTypeAct.class));
        View root = select.getWindow().getDecorView();
        clickRow(root, "宝马");
        clickRow(root, "宝马3系");
        // After a series is chosen, the menu header names it and asks for the year.
        assertNotNull(find(root, "< 宝马3系：选择年份"));
        // Clicking the first-level list while the year menu is open lets another series be chosen,
        // and the header follows that choice.
        click(select.findViewById(R.id.select_car_one_rv));
        clickRow(root, "宝马X1");
        assertNotNull(find(root, "< 宝马X1：选择年份"));

        // The first back press only hides the menu; the second one finishes the picker.
        select.onBackPressed();
        assertFalse(select.findViewById(R.id.select_car_menu).isShown());
        assertFalse(select.isFinishing());
        select.onBackPressed();
        assertTrue(select.isFinishing());
    }

    /**
     * Collects this user's rows from user_cars in table order; the array is empty if the user has
     * none.
     */
    private JsonArray cars(String userId) {
        JsonArray mine = new JsonArray();
        server.table("user_cars").forEach(row -> {
            if (row.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                mine.add(row);
            }
        });
        return mine;
    }
}
