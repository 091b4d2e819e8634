/*
 * Drives the violation-query screens against a freshly seeded back end, with user 1001 signed in
 * before each test. Each test opens a screen with AppDriver.start, acts on views found by id or by
 * the text they show, and follows each newly launched activity with AppDriver.next. Settle and
 * waitFor let queued work finish before assertions. The tests then check both the views and the
 * server's tables. The static row helper turns any text inside a list item into that item's view,
 * so the tests can tap, long-press or search within one row.
 */
package com.xi6666.illegal;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.LoginEvent;
import com.xi6666.illegal.Activity.IllageSurePayAct;
import com.xi6666.illegal.Activity.IllegalFindActivity;
import com.xi6666.illegal.Activity.IllegalFindResultAct;
import com.xi6666.illegal.Activity.IllegalHomeAct;
import com.xi6666.illegal.Activity.IllegalQueryListActivity;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.illegalquery.view.IllegaPaySuccessActivity;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Violation records with banner (J85), a fine paid natively (J82) and saved queries (J86). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IllegalQueriesTest {

    /**
     * Replaced before every test, so any table content asserted reflects only what the current
     * test did.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        // The back end is reset before signing in, so the sign-in lands on the new data and not on
        // what an earlier test left.
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /** The list row that shows text. */
    public static View row(Activity activity, String text) {
        // Climbs from the view showing the text until its parent is the RecyclerView, which leaves
        // the item view itself. The text must be shown inside a RecyclerView item: if find returns
        // null or no ancestor is a RecyclerView, the climb throws instead of returning null.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A taller screen lets the RecyclerView lay out every row of both cars; off-screen rows would
     * have no views and would be missing from texts.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    public void recordsOfTheQueriedCarsShowUnderTheBannerAndOneIsDeleted() {
        IllegalHomeAct home = AppDriver.start(IllegalHomeAct.class, new Intent());
        String shown = texts(home.getWindow().getDecorView());
        // Splitting on a plate counts its occurrences: text holding the plate twice, as in
        // "x浙A12345y浙A12345z", splits into 3 pieces, and 3 - 1 = 2.
        assertEquals(4, shown.split("浙A12345").length - 1);
        assertEquals(2, shown.split("京A66666").length - 1);

        // The long press opens a confirmation dialog. Settle lets it show before its right-hand
        // button is clicked.
        row(home, "驾驶机动车违反道路交通信号灯通行").performLongClick();
        AppDriver.settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_basedialog_right));
        assertNull(find(home.getWindow().getDecorView(), "驾驶机动车违反道路交通信号灯通行"));
        // The deletion is checked on the server as well as on screen, by the record's id in the
        // violations table.
        assertFalse(server.table("illegal_violations").toString().contains("W1004"));

        // The button below the records leads to the query entry screen.
        click(home.findViewById(R.id.btn_illegalhome));
        assertEquals(IllegalFindActivity.class, AppDriver.next(home).getClass());
    }

    @Test
    public void aFineIsPaidByAlipayUpToTheUnpaidAnswer() {
        IllegalHomeAct home = AppDriver.start(IllegalHomeAct.class, new Intent());
        // Tapping a record opens the pay screen. The asserted text pins the fine, processing time,
        // count and service fee together.
        click(row(home, "机动车违反禁止标线指示"));
        IllageSurePayAct pay = (IllageSurePayAct) AppDriver.next(home);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("罚款金额\n¥100\n办理时效\n3-5个工作日\n办理次数\n1次\n服务费\n¥20\n"));

        // The Alipay row is selected before pressing pay, which is what makes the request carry
        // pay_type "2".
        click(pay.findViewById(R.id.pay_ali_ll));
        click(pay.findViewById(R.id.car_wash_pay_btn));
        // The pay screen finishes before the result screen is started, so the test polls until it
        // is finishing before fetching the next activity.
        AppDriver.waitFor(() -> pay.isFinishing());
        IllegaPaySuccessActivity result = (IllegaPaySuccessActivity) AppDriver.next(pay);
        assertTrue(texts(result.getWindow().getDecorView()).contains("支付失败"));
        assertEquals("2", server.received("index.php/Illegal/pay_illegal").get(0).get("pay_type"));
        // The payment total is 12000 fen, that is the ¥100 fine plus the ¥20 fee, times 100. The
        // unpaid status is why the result screen reports failure.
        assertEquals("{\"out_trade_no\":\"WZ202611010001\",\"channel\":\"alipay\",\"total_fee\":12000,\"status\":\"unpaid\"}",
                server.table("payments").get(0).toString());
    }

    @Test
    public void aNewQueryShowsTheCarsViolationsAndIsSavedThenDeleted() {
        IllegalQueryListActivity queries = AppDriver.start(IllegalQueryListActivity.class, new Intent());
        // The saved query's row sums that car's records: 4 violations and ¥550 in fines.
        assertTrue(texts(row(queries, "浙A12345")).contains("(杭州)\n违章 \n4\n 条  罚款 \n¥550\n"));

        click(queries.findViewById(R.id.rl_add_query));
        IllegalFindActivity find = (IllegalFindActivity) AppDriver.next(queries);
        click(find.findViewById(R.id.ll_chocecar));
        // Tapping the plate-prefix area opens a picker dialog, from which the province prefix is
        // chosen by its shown text.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "沪"));
        assertEquals("请输入车架号后6位", ((EditText) find.findViewById(R.id.et_carstore)).getHint().toString());
        ((EditText) find.findViewById(R.id.et_car_id)).setText("a55555");
        ((EditText) find.findViewById(R.id.et_carstore)).setText("555555");
        // The plate is typed with a lowercase letter; the result screen shows it upper-cased after
        // the chosen prefix.
        click(find.findViewById(R.id.btn_find));
        IllegalFindResultAct result = (IllegalFindResultAct) AppDriver.next(find);
        assertTrue(texts(result.getWindow().getDecorView()).contains("沪A55555\n共1条违章，罚款 ¥50，扣1分\n"));
        // A successful query is stored for the signed-in user under the full plate.
        assertTrue(server.table("illegal_queries").toString().contains("{\"user_id\":\"1001\",\"car_no\":\"沪A55555\""));

        // A new list screen is started so it loads the query just saved. The delete button is
        // reached inside that query's row.
        IllegalQueryListActivity again = AppDriver.start(IllegalQueryListActivity.class, new Intent());
        click(row(again, "沪A55555").findViewById(R.id.delete));
        assertNull(find(again.getWindow().getDecorView(), "沪A55555"));
        assertFalse(server.table("illegal_queries").toString().contains("{\"user_id\":\"1001\",\"car_no\":\"沪A55555\""));
    }

    @Test
    public void aLoginWhileTheListIsOpenListsTheNewUsersQueries() {
        // The user is cleared first so the list opens signed out. Signing in and posting
        // LoginEvent must then make the open list reload for user 1001.
        UserData.cleanUserData();
        IllegalQueryListActivity queries = AppDriver.start(IllegalQueryListActivity.class, new Intent());
        AppDriver.signIn("1001");
        EventBus.getDefault().post(new LoginEvent("success"));
        AppDriver.settle();
        assertNotNull(find(queries.getWindow().getDecorView(), "浙A12345"));
    }
}
