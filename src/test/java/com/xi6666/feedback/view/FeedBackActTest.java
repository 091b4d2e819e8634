/*
 * Checks the feedback screen against a fresh back end, with user 1001 signed in before each test.
 * Earlier feedback is listed with its replies. A sent text is stored, shown and cleared from the
 * input, while blank or signed-out sends are refused. The server handle from setup lets the tests
 * read the stored feedbacks table directly.
 */
package com.xi6666.feedback.view;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Feedback sent from the web screen's entry and the user's earlier feedback with replies (J124). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedBackActTest {

    /**
     * Kept from freshBackEnd so tests can count and read the stored feedback rows.
     */
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    private static FeedBackAct open() {
        return AppDriver.start(FeedBackAct.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackAct.class));
    }

    @Test
    public void feedbackSentIsListedAndTheInputCleared() {
        FeedBackAct feedBack = open();
        View root = feedBack.getWindow().getDecorView();
        // An earlier feedback's reply is listed, while the text checked on the next line must not
        // be on screen.
        assertNotNull(find(root, "回复：感谢建议，我们正在拓展门店"));
        assertNull(find(root, "希望支持更多支付方式"));

        EditText input = (EditText) feedBack.findViewById(R.id.et_feedback);
        input.setText("希望增加夜间洗车");
        // The counter shows the characters typed against the 250 limit, so the eight-character
        // text gives 8/250.
        assertNotNull(find(root, "8/250"));
        click(feedBack.findViewById(R.id.btn_feedback));

        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        assertNotNull(find(root, "希望增加夜间洗车"));
        // Index 3 is the fourth row, the one just sent after the three the data starts with (the
        // other test counts those three).
        assertEquals("1001", server.table("feedbacks").get(3).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void blankOrSignedOutFeedbackIsRefusedAndTheInputKept() {
        FeedBackAct feedBack = open();
        EditText input = (EditText) feedBack.findViewById(R.id.et_feedback);
        // Input of spaces only counts as blank and is refused with a toast.
        input.setText("   ");
        click(feedBack.findViewById(R.id.btn_feedback));
        assertEquals("请输入反馈数据!", ShadowToast.getTextOfLatestToast());

        // Clearing the user data signs out while the screen stays open, so the next send meets the
        // signed-out case.
        UserData.cleanUserData();
        input.setText("希望增加夜间洗车");
        click(feedBack.findViewById(R.id.btn_feedback));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间洗车", input.getText().toString());
        // Still three rows, so neither refused send reached the server.
        assertEquals(3, server.table("feedbacks").size());
    }
}
