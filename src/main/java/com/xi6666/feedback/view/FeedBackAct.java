/*
 * Shows the feedback screen: a text box with a character counter and a submit button above a paged
 * list of earlier feedback. onCreate binds the views, styles the status bar and injects
 * dependencies. It then gives the presenter this activity and the injected API service before
 * asking for the first page. Submit, pull-to-refresh and load-more go to the presenter, while back
 * finishes the activity; the presenter calls back through the contract methods to update the list,
 * the indicators and the input.
 */
package com.xi6666.feedback.view;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.SwipeBackActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.databean.FeedBackBean;
import com.xi6666.feedback.adapter.FeedBackAdapter;
import com.xi6666.feedback.contract.FeedBackContract;
import com.xi6666.feedback.di.FeedBackComponentImpl;
import com.xi6666.feedback.di.FeedBackModule;
import com.xi6666.feedback.presenter.FeedBackPresenter;
import com.xi6666.network.ApiService;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedBackAct
        extends SwipeBackActivity
        implements TextWatcher, View.OnClickListener, FeedBackContract.View, XRecyclerView.LoadingListener
{
    @BindView(R.id.activity_feed_back)
    RelativeLayout mActivityFeedBack;

    @BindView(R.id.et_feedback)
    EditText mEtFeedback;

    @BindView(R.id.tv_feedback)
    TextView mTextView;

    @BindView(R.id.btn_feedback)
    Button mButton;

    @BindView(R.id.rc_feed_back)
    XRecyclerView mRecyclerView;

    //ToolBar
    @BindView(R.id.txt_basetoolbar_left)
    TextView mTxtBasetoolbarLeft;
    @BindView(R.id.txt_basetoolbar_title)
    TextView mTxtBasetoolbarTitle;
    @BindView(R.id.txt_basetoolbar_right)
    TextView mTxtBasetoolbarRight;
    @BindView(R.id.base_tb)
    CompatToolbar mBaseTb;

    private FeedBackAdapter adapter;

    /**
     * The single list handed to the adapter; append and clear change it in place, and setData is
     * called again to show the change.
     */
    private List<FeedBackBean.DataBean.ListBean> feedBacks = new ArrayList<>();

    @Inject
    FeedBackPresenter presenter;

    @Inject
    ApiService apiService;

    /**
     * 设置状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMiuiStatusBarDarkIcon(Window window, boolean dark)
    {
        boolean result = false;
        if (window != null)
        {
            Class clazz = window.getClass();
            try
            {
                int darkModeFlag = 0;
                // The flag value is read by reflection from a vendor window class. On a device
                // without that class any step throws, the catch swallows it, and the method
                // returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both sets that bit,
                // and passing 0 with the flag as mask clears it, leaving other extra flags
                // untouched.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark)
                {
                    //状态栏黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                }
                else
                {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMeizuStatusBarDarkIcon(Window window, boolean dark)
    {
        boolean result = false;
        if (window != null)
        {
            try
            {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence getInt(null). The flag word is read
                // from this window's own attributes, changed, and written back with setAttributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark)
                {
                    value |= bit;
                }
                else
                {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    private void initStatusBar()
    {
        // From API 23 the light-status-bar flag asks the system for dark icons; this call replaces
        // the decor view's other visibility flags with this one alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Both vendor calls are tried every time; any that does not apply returns false and is
        // ignored.
        setMeizuStatusBarDarkIcon(getWindow(), true);
        setMiuiStatusBarDarkIcon(getWindow(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initStatusBar();
        mTxtBasetoolbarLeft.setVisibility(View.GONE);
        mTxtBasetoolbarTitle.setText("意见反馈");
        mTxtBasetoolbarRight.setVisibility(View.GONE);
        mBaseTb.setNavigationIcon(R.drawable.ic_back);
        mBaseTb.setNavigationOnClickListener(FeedBackActClickListener.create(this));
        mButton.setOnClickListener(this);
        // Injection fills presenter and apiService; both are null until this point, so nothing
        // above may use them.
        FeedBackComponentImpl.builder()
                .appModule(new AppModule((BaseApplication) getApplication()))
                .feedBackModule(new FeedBackModule())
                .build()
                .inject(this);

        presenter.setView(this);
        // The presenter gets its API service and its view from this activity, and both must be set
        // before loadFeedBacks below.
        presenter.setApiService(apiService);
        mEtFeedback.addTextChangedListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(2);

        adapter = new FeedBackAdapter();
        adapter.setData(feedBacks);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);
        // Loads the presenter's current page, which is 1 for a fresh presenter, into the adapter
        // attached just above.
        presenter.loadFeedBacks();
    }

    /**
     * Called from the toolbar navigation listener; closes the screen.
     */
    void onNavigationClick(View v)
    {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Shows the current length against 250; for example, 12 typed characters give "12/250".
        // Length is counted before any trimming.
        mTextView.setText(s.length() + "/250");
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void onClick(View v)
    {
        // Trimmed first, so input of only spaces counts as empty and gets the prompt toast instead
        // of a request.
        String etFeedData = mEtFeedback.getText().toString().trim();
        if (!TextUtils.isEmpty(etFeedData))
        {
            presenter.submitFeedBack(etFeedData);
        }
        else
        {
            Toast.makeText(this, "请输入反馈数据!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetInput()
    {
        // Called after a successful submit: reloading from page 1 replaces the list so the new
        // entry can appear.
        presenter.setPage(1);
        presenter.loadFeedBacks();
        //清空输入框，重设hint
        mEtFeedback.setText("");
        mEtFeedback.setHint("请输入问题");

        //隐藏软键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEtFeedback.getWindowToken(), 0);
    }

    @Override
    public void showMessage(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void appendFeedBacks(List<FeedBackBean.DataBean.ListBean> list)
    {
        // For page 1 the presenter calls this right after clearFeedBacks, so a refresh shows only
        // the fresh page.
        feedBacks.addAll(list);
        adapter.setData(feedBacks);
    }

    @Override
    public void onRefresh()
    {
        // Restarting at page 1 makes the presenter clear the list when that page arrives.
        presenter.setPage(1);
        presenter.loadFeedBacks();
    }

    @Override
    public void onLoadMore()
    {
        presenter.loadFeedBacks();
    }

    @Override
    public void onRefreshComplete()
    {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreComplete()
    {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void clearFeedBacks()
    {
        // Only empties the list; the adapter sees the change when appendFeedBacks calls setData
        // again.
        feedBacks.clear();
    }
}
