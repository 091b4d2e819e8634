/*
 * Checks the violation query's saved-car list and its add-car form under Robolectric, with user
 * 1001 signed in to a fresh backend before each test. Rows are found by plate through the row
 * helper of IllegalQueriesTest. Results are checked both on screen and in the backend's
 * illegal_cars table and received requests.
 */
package com.xi6666.ui.illegalquery.view;

import static com.xi6666.illegal.IllegalQueriesTest.row;
import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved cars of the violation query (J80, J81) and the owner's documents (J84). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IllegalCarsTest {

    /**
     * The backend returned by freshBackEnd, kept so tests can read its tables and the requests it
     * received.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void savedCarsShowTheirViolationsAndOneIsDeletedAfterTheConfirm() {
        IllegalHomeActivity home = AppDriver.start(IllegalHomeActivity.class, new Intent());
        View car = row(home, "浙A12345");
        // The expected string shows each value followed by a newline, so the count, money and
        // points fields must read 4, 550 and 8 in that order.
        assertEquals("4\n550\n8\n", texts(car.findViewById(R.id.txt_count)) + texts(car.findViewById(R.id.txt_money)) + texts(car.findViewById(R.id.txt_fen)));

        click(row(home, "浙B88888").findViewById(R.id.txt_delete));
        // Deleting goes through a confirm dialog, and the test confirms with its right button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_basedialog_right));

        assertTrue(find(home.getWindow().getDecorView(), "浙B88888") == null);
        assertNotNull(find(home.getWindow().getDecorView(), "浙A12345"));
        // Removal is checked in the server table as well as on screen.
        assertFalse(server.table("illegal_cars").toString().contains("浙B88888"));
    }

    @Test
    public void aCarAddedWithItsCitysFrameRuleIsListed() {
        IllegalHomeActivity home = AppDriver.start(IllegalHomeActivity.class, new Intent());
        click(home.findViewById(R.id.btn_add_query));
        IllegaAddCarInfoActivity add = (IllegaAddCarInfoActivity) AppDriver.next(home);

        click(add.findViewById(R.id.ll_chocecar));
        Dialog provinces = ShadowDialog.getLatestDialog();
        click(find(provinces.getWindow().getDecorView(), "浙B"));
        // Choosing the 浙B prefix applies that city's rule, which needs no engine number, so the
        // field is disabled and shows that hint.
        assertEquals("无需填写", ((EditText) add.findViewById(R.id.et_carstore)).getHint().toString());
        assertFalse(add.findViewById(R.id.et_carstore).isEnabled());

        ((EditText) add.findViewById(R.id.et_car_id)).setText("c6789");
        ((EditText) add.findViewById(R.id.et_startcar)).setText("98765");
        ((EditText) add.findViewById(R.id.txt_phone_num)).setText("13800000001");
        ((CheckBox) add.findViewById(R.id.cb_sure)).setChecked(true);
        click(add.findViewById(R.id.btn_preservation));
        // Five frame digits are refused because this city's rule asks for the last six.
        assertEquals("请输入车架号后6位", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_startcar)).setText("987654");
        click(add.findViewById(R.id.btn_preservation));
        assertTrue(add.isFinishing());
        // The saved request carries the city id that belongs to the chosen prefix.
        assertEquals("330200", server.received("index.php/Illegal/add_illegal").get(0).get("city_id"));

        IllegalHomeActivity again = AppDriver.start(IllegalHomeActivity.class, new Intent());
        // The lowercase c6789 typed after the 浙B prefix is listed as 浙BC6789, so the plate is
        // joined and uppercased.
        assertNotNull(find(again.getWindow().getDecorView(), "浙BC6789"));
    }
}
