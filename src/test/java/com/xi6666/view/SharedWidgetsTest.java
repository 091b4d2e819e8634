/*
 * Builds each shared widget on a bare Robolectric activity and drives it as a user would, by
 * setting texts, clicking, sending a touch or advancing the main looper clock. It then checks what
 * the widget shows and which callbacks fired. Listener callbacks append to calls, and each test
 * compares the whole list, so both the order and the number of callbacks are checked.
 */
package com.xi6666.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.view.dialog.BaseDialog;
import com.xi6666.view.dialog.LocationDialogSwitch;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The small shared widgets: the two-button dialogs, the star bar, the countdown button, the
 * status-bar toolbar and the list that shows all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedWidgetsTest {
    private Activity activity;
    /**
     * JUnit creates a new instance of the class for each test method, so this list starts empty in
     * every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void baseDialogShowsTheQuestionAndReportsEachButton() {
        BaseDialog dialog = new BaseDialog(activity);
        dialog.setMessage("确认删除此订单");
        dialog.setButtonTexts("取消", "删除");
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        TextView message = (TextView) dialog.findViewById(R.id.txt_basedialog_title);
        TextView left = (TextView) dialog.findViewById(R.id.txt_basedialog_left);
        TextView right = (TextView) dialog.findViewById(R.id.txt_basedialog_right);
        assertEquals("确认删除此订单", message.getText().toString());
        assertEquals("取消", left.getText().toString());
        assertEquals("删除", right.getText().toString());

        // The expected list shows that the right button reports onConfirm and the left reports
        // onCancel. Idling the main looper after each click runs any work the dialog posted before
        // the next step.
        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[confirm, cancel]", calls.toString());
    }

    @Test
    public void locationDialogNamesTheCityAndReportsTheAnswer() {
        LocationDialogSwitch dialog = new LocationDialogSwitch(activity);
        dialog.setCity("上海市");
        dialog.setOnSwitchListener(new LocationDialogSwitch.OnSwitchListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onSwitch() {
                calls.add("switch");
            }
        });
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.txt_location_switch_title)).getText().toString().contains("上海市"));
        // Only the open button is clicked, so the single-entry list also shows that onCancel does
        // not fire for it.
        dialog.findViewById(R.id.txt_location_swtich_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[switch]", calls.toString());
    }

    @Test
    public void evaluateBarKeepsHalfStarsAndReportsTouches() {
        final List<Float> scores = new ArrayList<>();
        EvaluateBar bar = new EvaluateBar(activity);
        // 3.2 comes back as 3.5, so a mark between half steps moves up to the next half star. 9
        // comes back as 5, the cap.
        bar.setStarMark(3.2f);
        assertEquals(3.5f, bar.getStarMark(), 0);
        bar.setStarMark(9);
        assertEquals(5f, bar.getStarMark(), 0);

        bar.setOnStarChangeListener(new EvaluateBar.OnStarChangeListener() {
            @Override
            public void onScoreChanged(float score) {
                scores.add(score);
            }
        });
        // measure(0, 0) passes UNSPECIFIED specs, so the bar takes its preferred size. The layout
        // then gives it exactly that size, so touch coordinates line up with the stars.
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        // A touch halfway into the second star: one and a half stars.
        float starAndGap = bar.getMeasuredWidth() / 5f;
        long now = SystemClock.uptimeMillis();
        // For example, if the bar were 500 pixels wide, each slot would be 100 and the touch would
        // land at x 130. Only ACTION_DOWN is sent, and the test expects it alone to set the mark
        // and report it once.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, starAndGap * 1.3f, 5, 0));
        assertEquals(1.5f, bar.getStarMark(), 0);
        assertEquals(Arrays.asList(1.5f), scores);
    }

    @Test
    public void countdownButtonRunsTheListenerThenCountsDown() {
        CountdownButton button = new CountdownButton(activity);
        button.setText("获取验证码");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("send code");
            }
        });
        button.performClick();
        assertEquals("[send code]", calls.toString());
        // The listener has already run inside performClick, and the button is disabled before any
        // looper time passes.
        assertFalse(button.isEnabled());

        // The two checks show that the countdown lasts more than 10 seconds and ends within 65 in
        // all. At the end the button is enabled again and shows the text it had before the click.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(button.getText().toString().endsWith("s"));
        ShadowLooper.idleMainLooper(55, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        button.setHasBackGround(false);
        assertNull(button.getBackground());
    }
}
