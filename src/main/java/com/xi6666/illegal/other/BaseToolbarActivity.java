/*
 * Wraps each subclass layout under a shared toolbar. onCreate makes the status bar translucent on
 * KitKat and later and asks for dark status-bar icons. setContentView(int) then builds a
 * ToolbarLayout, installs its toolbar as the action bar and fills the title from getTitleText.
 * Subclasses supply the title text and the handler for the back arrow.
 */
package com.xi6666.illegal.other;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Activity with toolbar
 */
public abstract class BaseToolbarActivity extends StatusBarActivity {

    private ToolbarLayout toolbarLayout;
    protected Toolbar toolbar;
    protected TextView titleView;
    public TextView rightView;

    public void setupToolbar(Toolbar toolbar) {
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Tries a vendor window flag by reflection: it reads the flag constant, then calls
     * setExtraFlags(value, mask) with the flag to set it or with 0 to clear it. It returns true
     * only if every reflective step succeeds. On any exception, for example when the class is
     * absent, it logs the error and returns false.
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        boolean result = false;
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Content then extends under the status bar. ToolbarLayout makes up for this by adding
            // the status bar height, which it also counts only on KitKat and later.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        setStatusBarDarkMode(BaseToolbarActivity.this, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbarLayout = new ToolbarLayout(this, layoutResID);
        toolbar = toolbarLayout.getToolbar();

        // This calls the View overload, so it does not recurse. setSupportActionBar must come
        // before the getSupportActionBar calls below, because those calls read the action bar it
        // installs.
        setContentView(toolbarLayout.getContentLayout());
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_black);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow calls the subclass's onLoginSuccess rather than finishing the
                // activity.
                onLoginSuccess();
            }
        });

        titleView = (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
        titleView.setText(getTitleText());
        rightView = (TextView) toolbar.findViewById(R.id.txt_toolbar_right);
        rightView.setVisibility(View.GONE);

    }

    public  abstract void onLoginSuccess();
    /**
     * 获取标题字符串
     * @return 标题字符串
     */
    public abstract String getTitleText();

}
