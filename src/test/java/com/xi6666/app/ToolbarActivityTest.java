/*
 * Checks the shared toolbar screen base through a small subclass that has a fixed title and counts
 * back-icon clicks. The first test reads the built views: the title text, the right-hand text that
 * stays hidden until setRightText, the subclass's own layout, and the back icon leading to
 * onLoginSuccess. The other two tests feed synthetic touch sequences to the SwipeBackLayout that
 * wraps the window. A drag that starts at x=2 ends with the activity finishing, while a drag from
 * mid-screen, or any drag once the gesture is turned off, does not. Each test builds its own
 * activity with Robolectric.
 */
package com.xi6666.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.swipe.SwipeBackLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The base of the toolbar screens: the layout goes under a title bar that shows the screen's
 * title, the back icon goes to onLoginSuccess, and a drag from the left edge closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolbarActivityTest {

    /**
     * The subclass gives the base a layout and a title, and records each onLoginSuccess call in
     * backClicks so the first test can count back-icon clicks.
     */
    public static class TitledActivity extends ToolbarActivity {
        int backClicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is set after super.onCreate, and the first test then finds this layout's
            // textView in the same window as the base's toolbar views.
            setContentView(R.layout.activity_test);
        }

        @Override
        public void onLoginSuccess() {
            backClicks++;
        }

        @Override
        public String getTitleText() {
            return "我的标题";
        }
    }

    @Test
    public void theTitleBarShowsTheTitleAndBackGoesToTheScreen() {
        // setup().visible() takes the activity through its lifecycle and attaches its window, so
        // views are laid out and can be clicked.
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().visible().get();
        assertTrue(activity.findViewById(R.id.base_tb) instanceof CompatToolbar);
        assertEquals("我的标题", ((TextView) activity.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
        // The right-hand text starts GONE, and setRightText both makes it VISIBLE and sets its
        // text.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_basetoolbar_right).getVisibility());
        activity.setRightText("分享");
        assertEquals(View.VISIBLE, activity.rightTextView.getVisibility());
        assertEquals("分享", activity.rightTextView.getText().toString());
        // the screen's own layout is there, below the bar
        assertTrue(activity.findViewById(R.id.textView) != null);

        // The navigation icon has no id here, so it is found as an ImageButton child of the
        // toolbar; if there are several, the last one wins, and if there is none the click below
        // throws and the test fails.
        View navigation = null;
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                navigation = activity.toolbar.getChildAt(i);
            }
        }
        navigation.performClick();
        assertEquals(1, activity.backClicks);
    }

    @Test
    public void aDragFromTheLeftEdgeClosesTheScreen() {
        ActivityController<TitledActivity> controller = Robolectric.buildActivity(TitledActivity.class).setup().visible();
        TitledActivity activity = controller.get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The swipe layout is expected to be the decor view's last child, and it must be the same
        // object that getSwipeBackLayout returns.
        SwipeBackLayout swipe = (SwipeBackLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(swipe == activity.getSwipeBackLayout());
        // A positive width shows that layout has run; the move loop below uses this width to run
        // past the right edge.
        int width = swipe.getWidth();
        assertTrue(width > 0);

        long now = SystemClock.uptimeMillis();
        // The drag starts 2px from the left edge. It then moves in 20px steps until it is 40px
        // past the width, so a 720px-wide layout gets moves at 20, 40, ... 760.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 300, 0));
        for (int x = 20; x <= width + 40; x += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        // Whatever the layout posted after the drag, such as settling and finishing, runs only
        // when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDragElsewhereOrWithTheGestureOffLeavesTheScreen() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().visible().get();
        SwipeBackLayout swipe = activity.getSwipeBackLayout();
        int width = swipe.getWidth();
        long now = SystemClock.uptimeMillis();
        // from the middle of the screen
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width / 2, 300, 0));
        for (int x = width / 2; x <= width + 40; x += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        // ACTION_UP ends this gesture, so the next ACTION_DOWN begins a new one.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, width + 40, 300, 0));
        assertFalse(activity.isFinishing());

        // With the gesture turned off, the same edge drag that finished the screen in the previous
        // test must leave it open.
        activity.setSwipeBackEnabled(false);
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 300, 0));
        for (int x = 20; x <= width + 40; x += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        assertFalse(activity.isFinishing());
    }
}
