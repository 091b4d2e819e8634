/*
 * Base for activities drawn inside a shared toolbar shell, activity_toolbar_main. onCreate runs
 * onPreCreate, sets the translucent status flag and calls BaseActivity.onCreate, which sets the
 * shell layout and calls initView. initView builds presenter P and model M, wires them if this is
 * a BaseView, sets up the toolbar, inflates the subclass layout into the body or background
 * container, and finally calls setUp. The remaining methods change toolbar text, icons, colours
 * and the error view, and route left and right taps to overridable handlers.
 */
package com.xi6666.carWash.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.app.baset.TypeUtils;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.carWash.base.view.CxxErrorView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通用title声明的Activity
 */
public abstract class BaseToolbarView<P extends BasePresenter, M extends BaseModel> extends BaseActivity {

    public abstract String getToolbarTitle();

    @BindView(R.id.toolbar)
    public View mToolbarV;
    @BindView(R.id.toolbar_rv)
    public View mToolbarRV;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar_left_iv)
    ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTitleTv;
    @BindView(R.id.toolbar_line)
    View mToolbarLineV;
    @BindView(R.id.toolbar_right_number_tv)
    TextView mToolbarNumberTv;

    public abstract int getContentLayoutId();

    @BindView(R.id.toolbar_body)
    LinearLayout mBodyView;
    @BindView(R.id.toolbar_background)
    LinearLayout mBackgroundView;
    @BindView(R.id.toolbar_error_view)
    CxxErrorView mErrorView;
    /**
     * Holds what inflate returns, which is the container passed as root (mBodyView or
     * mBackgroundView), not the root of the inflated layout.
     */
    public View contentView;
    public P presenter;
    public M model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_toolbar_main;
    }

    public void setBodyLayout(@LayoutRes int resId) {
        // inflate with a non-null root attaches the layout to mBodyView and returns mBodyView
        // itself.
        contentView = this.getLayoutInflater().inflate(resId, mBodyView);
    }

    public void setBackgroundLayout(@LayoutRes int resId) {
        contentView = this.getLayoutInflater().inflate(resId, mBackgroundView);
    }

    /**
     * progress is a percentage of toolbar opacity: 50 gives 0.5 × 255 = 127.5, truncated to 127,
     * and anything over 100 caps at 255.
     */
    public void setBarAlpha(int progress) {
        int top = 255;
        if ((progress / 100.00) > 1) {
            top = 255;
        } else {
            top = (int) ((progress / 100.00) * 255);
        }
        Log.e("TAG", "i--->" + top);

        // The white background and the 226-gray divider line share the same alpha.
        int color = Color.argb(top, 255, 255, 255);
        int lineColor = Color.argb(top, 226, 226, 226);
        mToolbarRV.setBackgroundColor(color);
        mToolbarLineV.setBackgroundColor(lineColor);
        //设置状态栏透明度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later the top strip is white; below that it uses 240 gray at the same
            // alpha, matching the colour set in showNetworkError.
            mToolbarV.setBackgroundColor(color);
        } else {
            color = Color.argb(top, 240, 240, 240);
            mToolbarV.setBackgroundColor(color);
        }
    }

    @Override
    public void initView() {
        // Runs from BaseActivity.onCreate after setContentView has put the shell layout in place.
        presenter = (P) TypeUtils.getGenericInstance(this, 0);
        model = (M) TypeUtils.getGenericInstance(this, 1);
        if (this instanceof BaseView) {
            presenter.setVm(this, model);
        }
        // Order matters: toolbar setup, then content inflation, then setUp, which receives the
        // container now holding the content.
        showNetworkError();
        showErrorMessage();
        setUp(contentView);
    }

    public abstract void setUp(View root);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // onPreCreate runs before any activity setup; the translucent flag is set here and again
        // in BaseActivity.onCreate.
        onPreCreate();
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        super.onCreate(savedInstanceState);
    }

    public void onPreCreate() {
        //在super.onCreate之前调用,子类可重写
    }

    /**
     * 右边文本点击事件
     */
    public void onToolbarRightClick(View v) {
    }

    /**
     * 左边导航点击事件
     */
    public void onToolbarLeftClick(View v) {
        // Default back behaviour closes this screen.
        finish();
    }

    /**
     * 设置错误页点击事件
     */
    public void setOnErrorClickListener(View.OnClickListener listener) {
        mErrorView.setOnErrorClickListener(listener);
    }

    public void showError() {
        // Hides the wait dialog first so it does not sit over the error view.
        hideLoading();
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        mErrorView.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        // Inflates the page content: with no background layout (0) the content goes into
        // mBodyView, otherwise the background layout goes into mBackgroundView and
        // getContentLayoutId is not used.
        if (getBackgroundLayoutId() == 0) {
            setBodyLayout(getContentLayoutId());
            contentView.setVisibility(View.VISIBLE);
        } else {
            setBackgroundLayout(getBackgroundLayoutId());
            mBackgroundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses return a nonzero layout id to use the background container instead of the body.
     */
    public int getBackgroundLayoutId() {
        return 0;
    }

    /**
     * 初始化标题栏
     */
    private void showNetworkError() {
        //设置状态栏透明度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 60 px of top padding keeps the toolbar content below the translucent status bar.
            mToolbarV.setPadding(0, 60, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later dark status bar mode is requested through setStatusBarDark, whose
                // result is ignored; earlier versions get a 240 gray toolbar instead.
                BaseToolbarView.setStatusBarDark(this, true);
            } else {
                mToolbarV.setBackgroundColor(Color.rgb(240, 240, 240));
            }
        }

        //设置标题
        String title = this.getToolbarTitle();
        // The title comes from the subclass's getToolbarTitle.
        mToolbarTitleTv.setText(title);

        mToolbarLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Left icon taps go to onToolbarLeftClick, which finishes the activity unless
                // overridden.
                onToolbarLeftClick(v);
            }
        });
    }

    /**
     * 右边导航文字描述
     */
    public void setRightText(String text) {
        mToolbarRightTitleTv.setText(text);
        mToolbarRightTitleTv.setVisibility(View.VISIBLE);
        // Each call replaces the listener; the right text and the right icon both lead to
        // onToolbarRightClick.
        mToolbarRightTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onToolbarRightClick(v);
            }
        });
    }

    /**
     * 设置右边导航文字颜色
     */
    public void setRightTextColor(int color) {
        mToolbarRightTitleTv.setTextColor(color);
    }

    /**
     * 设置左边按钮icon
     */
    public void setLeftIcon(@DrawableRes int value) {
        mToolbarLeftIv.setImageResource(value);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        mToolbarTitleTv.setTextColor(color);
    }

    /**
     * 右边按钮icon
     */
    public void setRightIcon(@DrawableRes int value) {
        mToolbarRightIv.setImageResource(value);
        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbarRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onToolbarRightClick(v);
            }
        });
    }

    /**
     * 设置右边数字 0隐藏 大于0显示
     */
    public void setRightNumber(String number) {
        // Hides the badge for null, empty or exactly "0"; "5" shows 5, while "00" is still shown.
        if (TextUtils.isEmpty(number) || number.equals("0")) {
            mToolbarNumberTv.setVisibility(View.GONE);
        } else {
            mToolbarNumberTv.setVisibility(View.VISIBLE);
            mToolbarNumberTv.setText(number);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String value) {
        mToolbarTitleTv.setText(value);
    }

    /**
     * @param activity
     * @param darkmode
     *            状态栏亮色且黑色字体
     * @return 设置是否成功
     */
    public static boolean setStatusBarDark(Activity activity, boolean darkmode) {
        // Works by reflection: reads the flag constant from the class named in the string and
        // passes it to the window's setExtraFlags, with the flag as the value to enable dark mode
        // or 0 to clear it, and the flag as the mask.
        boolean result = true;
        Window window = activity.getWindow();
        Class clazz = window.getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as the class or method not existing on this device, is printed and
            // reported as false.
            result = false;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter stays null if initView never ran, hence the check.
            presenter.onDestory();
        }
    }
}
