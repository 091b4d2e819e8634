/*
 * Exercises the violation cards of the card bag against a fresh back end, with user 1001 signed
 * in. The tests cover listing by state, deleting an expired card, binding a card to a car and
 * using it on violations. They also cancel a use under review and move a card to another user by
 * redeem code. Screens are driven through AppDriver, and each started activity is followed with
 * next. Both what is shown and the back-end rows are checked through card and the server's tables.
 * The tall screen qualifier lets the bag lay out its rows at once.
 */
package com.xi6666.illegal;

import static com.xi6666.illegal.IllegalQueriesTest.row;
import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.common.UserData;
import com.xi6666.illegal.Activity.CommitSuccessActivity;
import com.xi6666.illegal.Activity.ConfirmUseActivity;
import com.xi6666.illegal.Activity.IllegalBindCardActivity;
import com.xi6666.illegal.Activity.ProblemAct;
import com.xi6666.illegal.see.view.IllegalRedeemCodeAct;
import com.xi6666.illegal.see.view.RedeemCodeAct;
import com.xi6666.illegal.see.view.UsageDetailsAct;
import com.xi6666.illegal.see.view.UsageRecordAct;
import com.xi6666.network.ApiService;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The violation cards of the card bag (J36): bound to a car (J88), used (J87), their uses (J90), given by a redeem code (J89). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class IllegalCardsTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    private static CardBagAct bag() {
        // Type 3 opens the bag on the violation cards, the same type the bind screen returns to.
        return AppDriver.start(CardBagAct.class, new Intent().putExtra("type", 3));
    }

    private JsonObject card(String id) {
        // Card ids map to table rows by position, so id "2" is row 1. This holds only while no
        // earlier row has been deleted.
        return server.table("illegal_cards").get(Integer.parseInt(id) - 1).getAsJsonObject();
    }

    @Test
    public void theBagListsTheCardsByStateDeletesAnExpiredOneAndOpensBuyAndRedeem() {
        CardBagAct bag = bag();
        // row finds a card's row by its number, and texts joins its labels line by line, so the
        // order of count, number, plate, expiry and buttons is checked too.
        assertTrue(texts(row(bag, "WZK0001")).contains("剩余3次\nWZK0001\n未绑定车辆\n2035-12-31\n绑定车辆\n赠送好友\n"));
        assertTrue(texts(row(bag, "WZK0002")).contains("剩余4次\nWZK0002\n浙A12345\n2035-12-31\n去使用\n使用记录\n"));
        // An expired card ends with its date and a delete button only.
        assertTrue(texts(row(bag, "WZK0004")).endsWith("2025-04-01\n删除\n"));

        click(find(row(bag, "WZK0004"), "删除"));
        assertNull(find(bag.getWindow().getDecorView(), "WZK0004"));
        // Deleting removes the card from the server data as well as from the list.
        assertFalse(server.table("illegal_cards").toString().contains("WZK0004"));

        click(bag.findViewById(R.id.btn_illagecardbag_buy));
        // Buy opens the web screen at the server root with the user's id and token.
        assertEquals(ApiService.baseUrl + "?get_device_type=android&user_id=1001&user_token=" + UserData.getUserToken(),
                shadowOf(bag).getNextStartedActivity().getStringExtra("url"));
        click(bag.findViewById(R.id.btn_illagecardbag_redeemcode));
        assertEquals(RedeemCodeAct.class, AppDriver.next(bag).getClass());
    }

    @Test
    public void aCardIsBoundToACarByItsPrefixRules() {
        CardBagAct bag = bag();
        click(find(row(bag, "WZK0001"), "绑定车辆"));
        IllegalBindCardActivity bind = (IllegalBindCardActivity) AppDriver.next(bag);
        click(bind.findViewById(R.id.tv_problem_toolbar));
        // The help link and the problems screen use the same problems URL.
        assertEquals(ApiService.BASE_URL + "illegal/problems", shadowOf(bind).getNextStartedActivity().getStringExtra("url"));
        ProblemAct problems = AppDriver.start(ProblemAct.class, new Intent());
        assertEquals(ApiService.BASE_URL + "illegal/problems", shadowOf((WebView) problems.findViewById(R.id.web_problem)).getLastLoadedUrl());

        click(bind.findViewById(R.id.ll_chocecar));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "浙"));
        ((EditText) bind.findViewById(R.id.et_car_id)).setText("b54321");
        ((EditText) bind.findViewById(R.id.et_startcar)).setText("12345");
        click(bind.findViewById(R.id.btn_ok_click));
        // A five-digit engine number is refused, since six digits are asked for.
        assertEquals("请输入发动机号后6位", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.et_startcar)).setText("123456");
        click(bind.findViewById(R.id.btn_ok_click));
        // The dialog that follows is answered with its negative button, which is expected to
        // return to the bag with type 3.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(CardBagAct.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        // The plate is stored as the chosen province joined with the upper-cased number, so "浙"
        // plus "b54321" gives "浙B54321".
        assertEquals("浙B54321", card("1").get("car_number").getAsString());
    }

    @Test
    public void aServerErrorOnTheProvincesIsToldAndTheBindScreenStays() {
        // Replacing the provinces data with an empty object makes the load fail; the screen is
        // expected to toast and stay open.
        server.data.add("illegal_provinces", new JsonObject());
        IllegalBindCardActivity bind = AppDriver.start(IllegalBindCardActivity.class, new Intent().putExtra("card_id", "1"));
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aCardIsUsedOnTheViolationsOfItsCar() {
        ConfirmUseActivity use = AppDriver.start(ConfirmUseActivity.class,
                new Intent().putExtra("card_id", "2").putExtra("log_id_str", "1,2"));
        assertTrue(texts(use.getWindow().getDecorView()).startsWith("WZK0002\n6个月套餐\n违章 \n2\n 条\n(共罚款 ¥ 250，扣3分)\n"));
        ((EditText) use.findViewById(R.id.et_illegal_phone)).setText("13800000001");
        click(use.findViewById(R.id.btn_confirm_use));

        CommitSuccessActivity done = (CommitSuccessActivity) AppDriver.next(use);
        click(done.findViewById(R.id.btn_see_usage_record));
        UsageRecordAct records = (UsageRecordAct) AppDriver.next(done);
        // the two uses just made wait for review beside the one that waited before
        assertEquals(3, texts(records.getWindow().getDecorView()).split("待审核").length - 1);
        // Card 2 shows four uses left in the bag, and the two uses bring it to 2.
        assertEquals("2", card("2").get("left_count").getAsString());
    }

    @Test
    public void aUseWaitingForReviewIsCancelledFromItsRecord() {
        CardBagAct bag = bag();
        click(find(row(bag, "WZK0002"), "使用记录"));
        UsageRecordAct records = (UsageRecordAct) AppDriver.next(bag);
        assertTrue(texts(records.getWindow().getDecorView()).contains("详情编号: WK202612010004\n待审核\n机动车行经人行横道未按规定减速让行\n"));

        click(row(records, "详情编号: WK202612010004"));
        UsageDetailsAct details = (UsageDetailsAct) AppDriver.next(records);
        click(details.findViewById(R.id.usage_details_cancel_btn));
        assertEquals("已取消", ((TextView) details.findViewById(R.id.usage_details_status_tv)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.usage_details_cancel_btn).getVisibility());
        // Cancelling a use under review gives the use back, so four left becomes 5.
        assertEquals("5", card("2").get("left_count").getAsString());
    }

    @Test
    public void aFailedDetailsLoadShowsTheErrorPageAndAFailedCancelOnlyAToast() {
        // an answer the app cannot read, and a card whose count the server cannot count back
        server.table("illegal_card_logs").get(2).getAsJsonObject().add("order_sn", new JsonObject());
        card("2").addProperty("left_count", "-");
        // Log 3 is row index 2, whose order_sn is now an object, so the screen shows its error
        // view.
        UsageDetailsAct unreadable = AppDriver.start(UsageDetailsAct.class, new Intent().putExtra("log_id", "3"));
        assertEquals(View.VISIBLE, unreadable.findViewById(R.id.toolbar_error_view).getVisibility());

        // Log 4 loads normally, but its cancel fails; the screen keeps its content, with the error
        // view hidden and the status unchanged.
        UsageDetailsAct details = AppDriver.start(UsageDetailsAct.class, new Intent().putExtra("log_id", "4"));
        click(details.findViewById(R.id.usage_details_cancel_btn));
        assertEquals("操作失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.toolbar_error_view).getVisibility());
        assertEquals("待审核", ((TextView) details.findViewById(R.id.usage_details_status_tv)).getText().toString());
    }

    @Test
    public void aRedeemCodeMadeForACardGivesItToTheUserWhoEntersIt() {
        CardBagAct bag = bag();
        click(find(row(bag, "WZK0001"), "赠送好友"));
        IllegalRedeemCodeAct give = (IllegalRedeemCodeAct) AppDriver.next(bag);
        click(give.findViewById(R.id.illegal_reddem_code_btn));
        String code = ((TextView) give.findViewById(R.id.illegal_reddem_code_tv)).getText().toString();
        // The code shown must be the one the server stored on card 1.
        assertEquals(card("1").get("redeem_code").getAsString(), code);

        AppDriver.signIn("1002");
        CardBagAct other = bag();
        click(other.findViewById(R.id.btn_illagecardbag_redeemcode));
        RedeemCodeAct redeem = (RedeemCodeAct) AppDriver.next(other);
        ((EditText) redeem.findViewById(R.id.redeem_code_et)).setText("AAAA0000");
        click(redeem.findViewById(R.id.redeem_code_btn));
        // A code not stored is refused and the redeem screen stays open.
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(redeem.isFinishing());

        ((EditText) redeem.findViewById(R.id.redeem_code_et)).setText(code.toLowerCase());
        click(redeem.findViewById(R.id.redeem_code_btn));
        assertTrue(redeem.isFinishing());
        // Card 1 now belongs to user 1002, and their bag lists it as not bound to a car.
        assertEquals("1002", card("1").get("user_id").getAsString());
        assertTrue(texts(row(other, "WZK0001")).contains("未绑定车辆"));
    }
}
