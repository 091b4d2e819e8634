/*
 * Drives the screen that lists the signed-in user's evaluations and answers, against a back-end
 * replacement that is reset before each test. Each test signs a data user in and starts the
 * activity with a plain intent. It then reads the texts on the decor view and taps tabs found by
 * their label. Finally it checks the activity intent started next or the row the back end stored.
 */
package com.xi6666.evaluate;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.evaluate.activity.MyEvaluateAndAnswerActivity;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.store.view.StoreDetialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My evaluations of goods and services and my answers, started by the activity's intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyEvaluateAndAnswerTest {

    @Before
    public void setUp() throws Exception {
        // Resets the back-end data so the like recorded in one test cannot show up in another.
        AppDriver.freshBackEnd();
    }

    private static Activity start(String userId) {
        // The user is signed in before the activity is created, so whatever it loads on start is
        // for this user.
        AppDriver.signIn(userId);
        return AppDriver.start(MyEvaluateAndAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEvaluateAndAnswerActivity.class));
    }

    @Test
    public void myGoodsAndServiceEvaluationsAreListedAndAServiceOneOpensItsStore() {
        Activity mine = start("1001");
        String shown = texts(mine.getWindow().getDecorView());
        // The whole screen text is the assertion message, so a failure shows what the screen
        // actually held.
        assertTrue(shown, shown.contains("轮胎静音，安装很快") && shown.contains("米其林竞驰轮胎 225/45R17"));
        click(find(mine.getWindow().getDecorView(), "服务评价"));
        shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("大保养做得很仔细") && shown.contains("文新洗车美容店"));

        // findViewById returns the first matching view, so this taps the store link of the first
        // service evaluation, whose store id is expected to be "3".
        click((View) mine.findViewById(R.id.item_ll_store_details));
        Intent store = shadowOf(mine).getNextStartedActivity();
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("3", store.getStringExtra("StoreID"));
    }

    @Test
    public void aTechnicianSeesTheQuestionsPutToThemAndLikesOne() {
        Activity mine = start("1002");
        click(find(mine.getWindow().getDecorView(), "我的回答"));
        String shown = texts(mine.getWindow().getDecorView());
        // The negative check holds that a question not put to user 1002 stays out of their list.
        assertTrue(shown, shown.contains("机油用全合成的好吗？") && !shown.contains("打蜡能保持多久？"));

        // Searching inside the answer list finds the first row's like checkbox, and tapping it
        // should store a like.
        click(mine.findViewById(R.id.my_answer_rv).findViewById(R.id.item_answer_ck));
        JsonArray likes = AppDriver.backEnd().table("question_likes");
        // The test takes the table's last row as the like just made, so it must name question 3
        // and user 1002.
        JsonObject like = likes.get(likes.size() - 1).getAsJsonObject();
        assertEquals("3", like.get("ques_id").getAsString());
        assertEquals("1002", like.get("user_id").getAsString());
    }
}
