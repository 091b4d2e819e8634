/*
 * Opens the card bag and its oil card, coupon and wash card screens under Robolectric at a fixed
 * screen size, acts on them through AppDriver and checks both the views and the back end's rows.
 * Every test starts from a fresh back end with user 1001 signed in. The card helper reads
 * oil_cards rows straight from the back end, so assertions see what the app has written. Lists
 * load asynchronously, so each test waits for a known card number or text before touching rows.
 * Delete, default and redeem actions then change the back end and the list together.
 */
package com.xi6666.cardbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.cardbag.view.AddOilCardFrgm;
import com.xi6666.cardbag.view.CarWashCardFrgm;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.cardbag.view.CouponFrgm;
import com.xi6666.cardbag.view.IllageBagFrgm;
import com.xi6666.cardbag.view.oilcard.AddOilCardAct;
import com.xi6666.cardbag.view.oilcard.OilCardNotAlreadyAct;
import com.xi6666.cardbag.view.oilcard.OilRechargeDetailsAct;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.handleoilcard.AgencyRecordAct;
import com.xi6666.view.dialog.RedeemCodeDialog;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The card bag: its four kinds, the oil cards with their recharges, coupons and the wash card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardBagTest {

    /**
     * Reset before each test. Some tests edit its rows before opening a screen, and others read
     * its request log.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /**
     * Starts the card bag with one int extra. Most tests pass the key type to pick a tab, and one
     * test passes name.
     */
    private static CardBagAct cardBag(String extra, int value) {
        return AppDriver.start(CardBagAct.class, new Intent().putExtra(extra, value));
    }

    /**
     * Scans oil_cards for the row with this card_id and returns the named field as a string. It
     * returns null when no row matches, which is how tests check that a card was deleted.
     */
    private static String card(String id, String field) {
        for (JsonElement row : BackendServer.get().table("oil_cards")) {
            if (row.getAsJsonObject().get("card_id").getAsString().equals(id)) {
                return row.getAsJsonObject().get(field).getAsString();
            }
        }
        return null;
    }

    @Test
    public void eachKindOpensItsTab() {
        // Both arrays are indexed by the type extra, pairing each value from 0 to 3 with its
        // fragment and its toolbar title.
        Class<?>[] tabs = {AddOilCardFrgm.class, CarWashCardFrgm.class, CouponFrgm.class, IllageBagFrgm.class};
        String[] titles = {"加油卡", "洗车卡", "优惠券", "违章卡"};
        for (int type = 0; type < 4; type++) {
            CardBagAct activity = cardBag("type", type);
            Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_carbag);
            assertEquals(tabs[type], tab.getClass());
            assertEquals(titles[type], ((TextView) activity.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
            if (type == 0) {
                // The agency record link is checked on the oil card tab only, and the redeem code
                // entry on the coupon tab only.
                AppDriver.click(AppDriver.find(activity.getWindow().getDecorView(), "代办记录"));
                assertEquals(AgencyRecordAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            } else if (type == 2) {
                AppDriver.click(AppDriver.find(activity.getWindow().getDecorView(), "兑换码"));
                assertTrue(ShadowDialog.getLatestDialog() instanceof RedeemCodeDialog);
            }
        }
    }

    @Test
    public void choosingACardMakesItTheDefaultAndClosesTheCardBag() {
        // Opened with the name extra instead of type. In this case choosing a card also finishes
        // the card bag, as the last assert shows.
        CardBagAct activity = cardBag("name", 1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.oil_card_xrv);
        // Card numbers are shown in groups of four. Waiting for the second card's number ensures
        // the list has loaded.
        AppDriver.waitFor(() -> AppDriver.find(list, "9030 0000 1234 5678") != null);
        assertNotNull(AppDriver.find(list, "1000 1133 0001 2345 678"));

        // Row 2 holds card 2. After the tap, card 2 becomes the default and card 1 loses the flag,
        // leaving one default.
        AppDriver.click(list.getChildAt(2).findViewById(R.id.txt_item_oil_card_default));
        assertEquals("1", card("2", "is_default"));
        assertEquals("0", card("1", "is_default"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingACardRemovesItAndPassesTheDefaultOn() {
        CardBagAct activity = cardBag("type", 0);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.oil_card_xrv);
        AppDriver.waitFor(() -> AppDriver.find(list, "1000 1133 0001 2345 678") != null);
        // Row 1 holds card 1, the default the back end starts with.
        AppDriver.click(list.getChildAt(1).findViewById(R.id.iv_delete_oil_card));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes card 1. Card 2 then takes over the default, and the list
        // drops the row.
        AppDriver.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertNull(card("1", "card_id"));
        assertEquals("1", card("2", "is_default"));
        assertNull(AppDriver.find(list, "1000 1133 0001 2345 678"));
        assertNotNull(AppDriver.find(list, "9030 0000 1234 5678"));
    }

    @Test
    public void deletingACardAboveTheDefaultKeepsTheDefaultChecked() {
        // Moves the default from the first row to the second before the list loads, so the card
        // deleted below is not the default.
        server.table("oil_cards").get(0).getAsJsonObject().addProperty("is_default", "0");
        server.table("oil_cards").get(1).getAsJsonObject().addProperty("is_default", "1");
        CardBagAct activity = cardBag("type", 0);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.oil_card_xrv);
        AppDriver.waitFor(() -> AppDriver.find(list, "9030 0000 1234 5678") != null);
        // row finds the list item by its text rather than by its position, since positions shift
        // when a row is removed.
        AppDriver.click(AppDriver.row(list, "1000 1133 0001 2345 678").findViewById(R.id.iv_delete_oil_card));
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertNull(AppDriver.find(list, "1000 1133 0001 2345 678"));
        // Card 2 stays checked after the row above it is gone. The checked state follows the card,
        // not the list position.
        assertTrue(((RadioButton) AppDriver.row(list, "9030 0000 1234 5678").findViewById(R.id.item_oil_card_rb)).isChecked());
    }

    @Test
    public void addedCardTakesItsTypeFromTheNumber() {
        AddOilCardAct activity = AppDriver.start(AddOilCardAct.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_add_oil_card_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_add_oil_card_number)).setText("9030000087654321");
        ((EditText) activity.findViewById(R.id.et_add_oil_card_phone)).setText("13800000001");
        AppDriver.click(activity.findViewById(R.id.btn_add_oil_card));

        // Index 3 is the row after the three seeded cards.
        JsonObject added = server.table("oil_cards").get(3).getAsJsonObject();
        assertEquals("9030000087654321", added.get("card_number").getAsString());
        // A number starting 9030 is stored as card_type 2, and a newly added card is not made the
        // default.
        assertEquals("2", added.get("card_type").getAsString());
        assertEquals("0", added.get("is_default").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rechargeDetailsShowWhatIsToArriveAndTheRecharges() {
        OilRechargeDetailsAct activity = AppDriver.start(OilRechargeDetailsAct.class, new Intent().putExtra("cardId", "1"));
        TextView soon = (TextView) activity.findViewById(R.id.oil_recharge_w_details_moeny);
        // The pending amount appears only once the recharge data has arrived, so the other values
        // are read after this wait.
        AppDriver.waitFor(() -> "¥10000".contentEquals(soon.getText()));
        assertEquals("¥12500", ((TextView) activity.findViewById(R.id.txt_ljcz)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xrv_oil_recharge_details);
        assertNotNull(AppDriver.find(list, "12000元"));
        assertNotNull(AppDriver.find(list, "即时充值"));

        // The pending link opens the pending package list, passing this card's id under the extra
        // key that activity reads.
        AppDriver.click(activity.findViewById(R.id.wdz_tv));
        Intent pending = shadowOf(activity).getNextStartedActivity();
        assertEquals(OilCardNotAlreadyAct.class.getName(), pending.getComponent().getClassName());
        assertEquals("1", pending.getStringExtra("com.xi6666.card_id"));

        // The toolbar's right action deletes the card from the back end and closes the screen.
        AppDriver.click(activity.findViewById(R.id.txt_basetoolbar_right));
        assertNull(card("1", "card_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingPackagesShowTheMonthsLeft() {
        OilCardNotAlreadyAct activity = AppDriver.start(OilCardNotAlreadyAct.class, new Intent().putExtra("com.xi6666.card_id", "1"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.oil_card_not_already_rv);
        // Card 1 has exactly one pending package.
        AppDriver.waitFor(() -> list.getChildCount() == 1);
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString();
        // The row must equal the string resource formatted with these five values, in this order.
        assertEquals(activity.getString(R.string.recharge_details_not, "2026-10-01", "12", "1000", "10", "12000"), row);
    }

    @Test
    public void aRedeemCodeAddsItsCouponToTheList() {
        CardBagAct activity = cardBag("type", 2);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xrv_coupon);
        AppDriver.waitFor(() -> AppDriver.find(list, "立即兑换") != null);
        // Tapping redeem now on a coupon removes that button from the list.
        AppDriver.click(AppDriver.find(list, "立即兑换"));
        assertNull(AppDriver.find(list, "立即兑换"));

        AppDriver.click(AppDriver.find(activity.getWindow().getDecorView(), "兑换码"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_basedialog_title)).setText("xi6666oil20");
        AppDriver.click(dialog.findViewById(R.id.txt_basedialog_right));
        assertEquals("恭喜您获得20元加油兑换券", ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
        // Closing the result dialog refreshes the list, which then shows the new coupon with its
        // 200 threshold.
        AppDriver.click(dialog.findViewById(R.id.txt_know));
        AppDriver.waitFor(() -> AppDriver.find(list, "加油兑换券") != null);
        assertNotNull(AppDriver.find(list, "满200元可用"));

        View row = list.getChildAt(0);
        // Walks the children until the row showing the 100 threshold, so the test does not depend
        // on where that coupon sits in the list.
        for (int i = 0; AppDriver.find(row, "满100元可用") == null; i++) {
            row = list.getChildAt(i);
        }
        AppDriver.click(row.findViewById(R.id.iv_coupon_delete));
        // The delete request names coupon 1, the coupon in the row found above.
        assertEquals("1", server.received("index.php/Coupon/del_coupon").get(0).get("coupon_id"));
        assertNull(AppDriver.find(list, "满100元可用"));
    }

    @Test
    public void washCardShowsItsBalanceAndUses() {
        CardBagAct activity = cardBag("type", 1);
        View root = activity.getWindow().getDecorView();
        // The card number appears once the wash card data loads. The balance, its state, one use
        // and one top-up are then all on screen.
        AppDriver.waitFor(() -> AppDriver.find(root, "XC100100001") != null);
        assertNotNull(AppDriver.find(root, "150.00"));
        assertNotNull(AppDriver.find(root, "可使用"));
        assertNotNull(AppDriver.find(root, "文新洗车美容店 普通洗车"));
        assertNotNull(AppDriver.find(root, "+200.00"));
    }
}
