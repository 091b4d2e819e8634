/*
 * Drives the three recharge screens against a reset back end with user 1001 signed in. It checks
 * how each screen prices a chosen package or amount, and the money, chargeType and cardId extras
 * it sends to the pay screen. In the tests shown, chargeType is 1 for instant recharge and 2 for
 * the three-month package. Further tests cover an emptied amount, a user with no default card, and
 * sharing.
 */
package com.xi6666.addoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.addoil.view.AddOilPayAct;
import com.xi6666.addoil.view.AddoOilAct;
import com.xi6666.cardbag.view.oilcard.AddOilCardAct;
import com.xi6666.common.ShareDialog;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.addoil.view.InstantRechargeActivity;
import com.xi6666.ui.addoil.view.PackageRechargeActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The recharge screens, from their start to the pay screen they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OilRechargeTest {

    @Before
    public void signIn() throws Exception {
        AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void oldPackageRechargePricesTheChosenPackageAndCustomAmountAndGoesToPay() {
        AddoOilAct activity = AppDriver.start(AddoOilAct.class, new Intent());
        TextView price = (TextView) activity.findViewById(R.id.txt_newprice);
        // Before any tap the screen shows 1000 a month for 12 months: 12000 before the discount
        // and 11400 after the 0.95 discount.
        AppDriver.waitFor(() -> "11400".contentEquals(price.getText()));
        assertEquals("12000", ((TextView) activity.findViewById(R.id.txt_oldprice)).getText().toString());

        GridView packages = (GridView) activity.findViewById(R.id.mgv_choice);
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        GridView amounts = (GridView) activity.findViewById(R.id.mgv_choice_money);
        // The fifth amount opens a dialog for a custom amount instead of picking a preset one.
        amounts.performItemClick(amounts.getChildAt(4), 4, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_basedialog_title)).setText("800");
        AppDriver.click(dialog.findViewById(R.id.txt_basedialog_right));
        // The first package is three months: 800 × 3 is 2400, and a price of 2352 with a saving of
        // 48 shows its 2% discount.
        assertEquals("2352", price.getText().toString());
        assertEquals("48", ((TextView) activity.findViewById(R.id.txt_savemoney)).getText().toString());

        AppDriver.click(activity.findViewById(R.id.btn_rechage));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(AddOilPayAct.class.getName(), pay.getComponent().getClassName());
        // The monthly amount is sent, not the total: 800 rather than 2352.
        assertEquals(800, pay.getIntExtra("money", 0));
        assertEquals("2", pay.getStringExtra("chargeType"));
        assertEquals("1", pay.getStringExtra("cardId"));
    }

    @Test
    public void packageRechargeOfThreeMonthsGoesToPayWithTheAmountChosen() {
        PackageRechargeActivity activity = AppDriver.start(PackageRechargeActivity.class, new Intent());
        TextView discounted = (TextView) activity.findViewById(R.id.txt_addoil_discount_price);
        // Waiting for the discounted price ensures the screen's default plan has loaded before any
        // tap.
        AppDriver.waitFor(() -> "折扣价11400元".contentEquals(discounted.getText()));

        RecyclerView packages = (RecyclerView) activity.findViewById(R.id.rc_package_type);
        AppDriver.click(packages.getChildAt(0));
        // The plus button raises the monthly amount from 1000 to 1100. At three months that is
        // 3300, or 3234 after the 2% discount.
        AppDriver.click(activity.findViewById(R.id.iv_addoil_plus));
        assertEquals("折扣价3234元", discounted.getText().toString());
        assertEquals("1100元/月*3个月=3300元", ((TextView) activity.findViewById(R.id.txt_recharge_detial)).getText().toString());

        AppDriver.click(activity.findViewById(R.id.btn_recharge));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOilPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(1100, pay.getIntExtra("money", 0));
        assertEquals("2", pay.getStringExtra("chargeType"));
        assertEquals("1", pay.getStringExtra("cardId"));
    }

    @Test
    public void aPackageOrTheDetailTappedWithTheAmountClearedAsksForAnAmount() {
        PackageRechargeActivity activity = AppDriver.start(PackageRechargeActivity.class, new Intent());
        TextView discounted = (TextView) activity.findViewById(R.id.txt_addoil_discount_price);
        AppDriver.waitFor(() -> "折扣价11400元".contentEquals(discounted.getText()));

        ((EditText) activity.findViewById(R.id.et_input_money)).setText("");
        // With the amount field emptied, tapping a package and then the detail line ends on the
        // toast asking for a valid amount instead of pricing anything.
        AppDriver.click(((RecyclerView) activity.findViewById(R.id.rc_package_type)).getChildAt(0));
        AppDriver.click(activity.findViewById(R.id.txt_recharge_detial));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instantRechargeOfACustomAmountGoesToPay() {
        InstantRechargeActivity activity = AppDriver.start(InstantRechargeActivity.class, new Intent());
        RecyclerView amounts = (RecyclerView) activity.findViewById(R.id.rc_choice_money);
        // The amounts load from the back end; five children means the list is complete, and the
        // last one is the custom entry.
        AppDriver.waitFor(() -> amounts.getChildCount() == 5);
        assertNotNull(AppDriver.find(amounts, "售价495元"));

        AppDriver.click(amounts.getChildAt(4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_basedialog_title)).setText("300");
        AppDriver.click(dialog.findViewById(R.id.txt_basedialog_right));
        // A custom 300 sells for 297, which is 1% off, and that price appears in the list.
        assertNotNull(AppDriver.find(amounts, "售价297元"));

        AppDriver.click(activity.findViewById(R.id.btn_recharge));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOilPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(300, pay.getIntExtra("money", 0));
        assertEquals("1", pay.getStringExtra("chargeType"));
        assertEquals("1", pay.getStringExtra("cardId"));
    }

    @Test
    public void withoutADefaultCardTheRechargeAsksForACard() {
        // Clearing is_default on the first seeded card leaves the user without a default card, so
        // the screen shows its add-card layout.
        BackendServer.get().table("oil_cards").get(0).getAsJsonObject().addProperty("is_default", "0");
        AddoOilAct activity = AppDriver.start(AddoOilAct.class, new Intent());
        AppDriver.waitFor(() -> activity.findViewById(R.id.layout_addoilcard).getVisibility() == View.VISIBLE);

        AppDriver.click(activity.findViewById(R.id.btn_rechage));
        // With no card to charge, the recharge button opens the add-card screen instead of the pay
        // screen.
        assertEquals(AddOilCardAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRechargeIsSharedWithTheServersText() {
        PackageRechargeActivity activity = AppDriver.start(PackageRechargeActivity.class, new Intent());
        // The toolbar's second right icon opens the share dialog after an update_oil_card request,
        // and the first recorded body of that request has type 1.
        AppDriver.click(activity.findViewById(R.id.txt_basetoolbar_right2));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        assertEquals("1", BackendServer.get().received("index.php/Oilcard/update_oil_card").get(0).get("type"));
    }
}
