/*
 * Runs the older store screens against the back-end replacement. Each test starts one screen from
 * the intent its callers would build, then checks both what the screen shows and what the back end
 * kept or was asked. setUp reseeds the back end from data.json, grants the manifest permissions,
 * signs user 1001 in and fixes the position in CityBean, so every test starts from the same rows.
 * The ids and row counts asserted below come from that seed. Likes are checked by counting rows in
 * the back end's like table. Picked pictures are handed back as the result of the activity that
 * the add button started.
 */
package com.xi6666.store;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.intent;
import static com.xi6666.testsupport.AppDriver.root;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.evaluate.activity.StoreServiceItemActivity;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.owner.view.EvaluateStoreAct;
import com.xi6666.owner.view.OwnerEvaluationAct;
import com.xi6666.technician.view.AskHimQuestionsAct;
import com.xi6666.technician.view.ItsAnswerAct;
import com.xi6666.technician.view.TechnicianDetailsAct;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The old store detail with its services, technicians and evaluations, started by their intents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldStoreJobsTest {

    /**
     * The back end that freshBackEnd returned in setUp; tests read its tables and recorded
     * requests directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
        AppDriver.signIn("1001");
        // The position is set before any screen starts, so screens that read CityBean on start see
        // these values.
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
        CityBean.setCity("杭州市");
    }

    /**
     * Counts the rows of table whose idField equals id and whose user_id equals userId. 0 means no
     * like, and a toggle that inserted twice would give 2 rather than 1.
     */
    private int likes(String table, String idField, String id, String userId) {
        int count = 0;
        for (int i = 0; i < server.table(table).size(); i++) {
            JsonObject row = server.table(table).get(i).getAsJsonObject();
            count += row.get(idField).getAsString().equals(id) && row.get("user_id").getAsString().equals(userId) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void storeDetailsShowServicesTechniciansAndEvaluationsThatCanBeLiked() {
        // Opens store 1 with category 1; start has already let the back end's replies reach the
        // screen before the texts are read.
        Activity details = AppDriver.start(StoreDetailsAct.class, intent(StoreDetailsAct.class)
                .putExtra("store_id", "1").putExtra("service_cate_id", "1"));
        String shown = texts(root(details));
        assertTrue(shown, shown.contains("西湖汽车服务中心") && shown.contains("(3条)") && shown.contains("保养"));
        assertTrue(shown, shown.contains("李师傅") && shown.contains("排队等的时间有点长"));

        // findViewById returns the first like box in the tree, and the assertions tie it to
        // comment 3. The two clicks must add one row and then remove that same row.
        click(details.findViewById(R.id.view_store_evaluate_fabulous_ck));
        assertEquals(1, likes("comment_likes", "comment_id", "3", "1001"));
        click(details.findViewById(R.id.view_store_evaluate_fabulous_ck));
        assertEquals(0, likes("comment_likes", "comment_id", "3", "1001"));
    }

    @Test
    public void aCategoryOfTheStoreListsItsServicesAndOrdersOne() {
        // service_id 2 with its name opens that category, and shop_id selects store 1.
        Activity services = AppDriver.start(StoreServiceItemActivity.class, intent(StoreServiceItemActivity.class)
                .putExtra("service_id", "2").putExtra("service_name", "保养").putExtra("shop_id", "1"));
        String shown = texts(root(services));
        assertTrue(shown, shown.contains("西湖汽车服务中心") && shown.contains("小保养") && shown.contains("¥199.00"));

        // Switching to the wash tab reloads the item list, so the item ordered next comes from
        // that tab and the started intent's service_id is 1 rather than the category's 2.
        click(find(root(services), "洗车"));
        assertNotNull(find(root(services), "普通洗车"));
        click(find(root(services), "购买"));
        assertEquals("1", shadowOf(services).getNextStartedActivity().getStringExtra("service_id"));
    }

    /** Picks a picture as the system picker would hand it back. */
    private static void pickImage(Activity activity, View addButton) throws Exception {
        // The file holds three arbitrary bytes; the assertions count the kept pictures but never
        // decode them.
        File picture = File.createTempFile("picked", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        click(addButton);
        // getNextStartedActivity consumes the picker intent that the click started, so each call
        // pairs one click with one result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void aStoreIsEvaluatedWithTwoPictures() throws Exception {
        Activity evaluate = AppDriver.start(EvaluateStoreAct.class, intent(EvaluateStoreAct.class).putExtra("user_id", "2001"));
        EvaluateBar stars = (EvaluateBar) evaluate.findViewById(R.id.evaluate_store_score_eb);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at 70% of the bar's width sets the stars; the exact mark is not fixed here
        // but read back from getStarMark below.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        RadioGroup services = (RadioGroup) evaluate.findViewById(R.id.evaluate_store_service_rg);
        // Child 1 is the button whose choice is expected to store service_cate_id 2.
        assertEquals("保养", ((RadioButton) services.getChildAt(1)).getText().toString());
        click(services.getChildAt(1));
        ((EditText) evaluate.findViewById(R.id.evaluate_store_content_et)).setText("保养后车开起来很顺");
        for (int i = 0; i < 2; i++) {
            pickImage(evaluate, evaluate.findViewById(R.id.view_select_image_add_iv));
        }
        click(evaluate.findViewById(R.id.evaluate_store_submit_btn));

        // The new evaluation is taken as the table's last row, since the seeded rows come first.
        JsonObject kept = server.table("store_evaluations").get(server.table("store_evaluations").size() - 1).getAsJsonObject();
        assertEquals("保养后车开起来很顺", kept.get("comment_content").getAsString());
        assertEquals("2", kept.get("service_cate_id").getAsString());
        assertEquals(String.valueOf(stars.getStarMark()), kept.get("comment_level").getAsString());
        assertEquals(2, kept.getAsJsonArray("comment_pics").size());
        // A successful submit closes the screen and reports RESULT_OK to the caller.
        assertTrue(evaluate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
    }

    @Test
    public void evaluationsAreFilteredByLevelAndLiked() {
        Activity owner = AppDriver.start(OwnerEvaluationAct.class, intent(OwnerEvaluationAct.class)
                .putExtra("store_id", "1").putExtra("user_id", "2001"));
        // Before filtering, the lower-rated text is shown; the 好评 filter must hide it while
        // keeping the praising one.
        assertNotNull(find(root(owner), "排队等的时间有点长"));
        click(find(root(owner), "好评"));
        String shown = texts(root(owner));
        assertTrue(shown, shown.contains("洗得很干净，师傅很细心") && !shown.contains("排队等的时间有点长"));

        // After filtering, the first like box belongs to comment 2, and after one click no like
        // row for it and user 1001 is expected.
        click(owner.findViewById(R.id.view_store_evaluate_fabulous_ck));
        assertEquals(0, likes("comment_likes", "comment_id", "2", "1001"));
    }

    @Test
    public void aTechniciansAnswersAreReadAndAQuestionIsAskedWithAPicture() throws Exception {
        Activity technician = AppDriver.start(TechnicianDetailsAct.class, intent(TechnicianDetailsAct.class)
                .putExtra("technician_id", "1002"));
        String shown = texts(root(technician));
        assertTrue(shown, shown.contains("李师傅") && shown.contains("Ta的回答(已帮助2人)") && shown.contains("机油用全合成的好吗？"));
        // The ask link starts AskHimQuestionsAct; AppDriver.next builds it from that very intent,
        // so the technician id reaches it as the app passed it.
        click(technician.findViewById(R.id.view_question_technician_ask_tv));
        Activity ask = AppDriver.next(technician);
        assertTrue(ask instanceof AskHimQuestionsAct);
        ((EditText) ask.findViewById(R.id.ask_questions_content_et)).setText("冬天需要换防冻液吗？");
        pickImage(ask, ask.findViewById(R.id.view_select_image_add_iv));
        // Submitting with text and one picture must finish the ask screen.
        click(ask.findViewById(R.id.ask_questions_submit_btn));
        assertTrue(ask.isFinishing());

        // The answers screen is started only after the question was submitted, so finding the
        // question there shows that the back end stored it for this technician.
        click(technician.findViewById(R.id.technician_answer_more_tv));
        Activity answers = AppDriver.next(technician);
        assertTrue(answers instanceof ItsAnswerAct);
        assertNotNull(find(root(answers), "冬天需要换防冻液吗？"));
    }

    @Test
    public void theOldStoreTabListsStoresOfAServiceTypeAndSortsThem() {
        // StoreFrgm is hosted in a bare FragmentActivity, and commitNow adds it at once, so its
        // views exist before settle runs the first load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreFrgm()).commitNow();
        AppDriver.settle();
        TabLayout tabs = (TabLayout) host.findViewById(R.id.store_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("美容", tabs.getTabAt(2).getText().toString());
        // The first list request uses category 1 and order_by 5, which is the order before any
        // sort is chosen.
        BackendServer.Request first = server.received("Store/store_washcar").get(0);
        assertEquals("1", first.get("service_cate_id"));
        assertEquals("5", first.get("order_by"));
        AppDriver.waitFor(() -> find(root(host), "西湖汽车服务中心") != null);
        // asked is the number of list requests the first load made, and the sort choice must make
        // the same number again. With asked = 2, the entries at indexes 2 and 3 are checked; fewer
        // new requests make subList throw.
        int asked = server.received("Store/store_washcar").size();

        click(host.findViewById(R.id.store_screen_iv));
        // The sort menu is a PopupWindow outside the activity's view tree, so it is reached
        // through the application shadow's latest popup.
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "评分优先"));
        for (BackendServer.Request sorted : server.received("Store/store_washcar").subList(asked, asked * 2)) {
            assertEquals("4", sorted.get("order_by"));
            assertEquals("1", sorted.get("page"));
        }
    }

    @Test
    public void badEvaluationsAreTheirOwnLevelAndALikeNeedsASignedUser() {
        // Store 2 is opened with user_id 2002, while the signed-in user stays 1001 until the token
        // is cleared below.
        Activity owner = AppDriver.start(OwnerEvaluationAct.class, intent(OwnerEvaluationAct.class)
                .putExtra("store_id", "2").putExtra("user_id", "2002"));
        click(find(root(owner), "差评"));
        String shown = texts(root(owner));
        assertTrue(shown, shown.contains("洗完还有水渍") && !shown.contains("打蜡效果不错，车漆很亮"));

        // An empty token leaves no signed-in user, so the like click must show the login prompt
        // instead of writing a row.
        com.xi6666.common.UserData.setUserToken("");
        click(owner.findViewById(R.id.view_store_evaluate_fabulous_ck));
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, likes("comment_likes", "comment_id", "5", "1001"));
    }

    @Test
    public void aStoreEvaluationNeedsAServiceAndAQuestionNeedsText() {
        // Content and stars are set but no service is chosen, so the submit stops at the service
        // prompt.
        Activity evaluate = AppDriver.start(EvaluateStoreAct.class, intent(EvaluateStoreAct.class).putExtra("user_id", "2001"));
        ((EditText) evaluate.findViewById(R.id.evaluate_store_content_et)).setText("不错");
        ((EvaluateBar) evaluate.findViewById(R.id.evaluate_store_score_eb)).setStarMark(3);
        click(evaluate.findViewById(R.id.evaluate_store_submit_btn));
        assertEquals("请选择服务项目", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The ask screen is opened directly with a technician id and no text typed.
        Activity ask = AppDriver.start(AskHimQuestionsAct.class, intent(AskHimQuestionsAct.class).putExtra("technician_id", "3001"));
        click(ask.findViewById(R.id.ask_questions_submit_btn));
        assertEquals("请输入问题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // 6 and 4 are the seeded row counts, which shows that neither refused submit wrote a row.
        assertEquals(6, server.table("store_evaluations").size());
        assertEquals(4, server.table("technician_questions").size());
    }
}
