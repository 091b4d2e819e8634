/*
 * Locks portrait, registers the activity with ActivityCollector, adds the swipe-back gesture
 * through SwipeBackHelper, binds ButterKnife whenever content is set, and reports pause and resume
 * to the page tracker and push service. The helper is created in onCreate and used by
 * onPostCreate, onResume and getSwipeBackLayout, so those need onCreate to have run.
 */
package com.xi6666.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.analytics.tracker.PageTracker;
import com.xi6666.view.swipe.SwipeBackHelper;
import com.xi6666.view.swipe.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackHelper swipeHelper;
    private InputMethodManager inputMethodManager;
    /**
     * Works only after onCreate, because the swipe layout comes from the helper created there.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    @Override
    public View findViewById(int id) {
        View view=super.findViewById(id);
        // When the normal lookup finds nothing, the helper's views are searched. The null check
        // covers calls made before onCreate.
        if (view == null && swipeHelper != null) {
            return swipeHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityCollector.getInstance().addActivity(this);
        inputMethodManager=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        swipeHelper=new SwipeBackHelper(this);
        swipeHelper.onActivityCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared stack so the collector does not hold on to a
        // destroyed activity.
        ActivityCollector.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }



    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
        JPushInterface.onPause(this);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeHelper.onPostCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
        JPushInterface.onResume(this);
        // Left-edge tracking is set again on every resume.
        swipeHelper.getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击空白处时隐藏软键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Activity.onTouchEvent receives only touches that no view consumed, so a press on
            // empty space hides the focused view's soft keyboard. The token check skips views that
            // aren't attached to a window.
            View view = getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each overload binds after the content is in place, so annotated fields find their views.
     * ToolbarActivity's setContentView(int) reaches the View overload here.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

}
