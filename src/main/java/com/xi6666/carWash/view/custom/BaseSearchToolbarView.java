/*
 * Base screen whose title bar is a search box: initView creates the presenter and model, joins
 * them when the screen is a BaseView, wires the bar, lets the subclass set up its body and shows
 * the saved history. A search by keyboard or by the right button goes through onSearch, which
 * stores the keyword in shared preferences, newest first and at most ten, then calls showHistory.
 * onDestroy releases the presenter's subscriptions.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.carWash.base.BaseActivity;
import com.xi6666.app.baset.TypeUtils;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen with a search box in its title bar. It keeps the searched keywords as a history, newest
 * first, and hands the history to showHistory whenever it changes.
 */
public abstract class BaseSearchToolbarView<P extends BasePresenter, M extends BaseModel> extends BaseActivity {

    private static final String HISTORY_PREFS = "search_history";
    private static final String HISTORY_KEY = "keywords";
    /**
     * Keywords beyond ten are dropped on each search.
     */
    private static final int HISTORY_SIZE = 10;

    public View mToolbarV;
    ImageView mToolbarLeftIv;
    EditText mToolbarTitleTv;
    TextView mToolbarRightTv;
    LinearLayout mBodyView;
    View mSearchToolbarLl;

    public P presenter;
    public M model;

    public abstract String getSearchHint();

    public abstract void setUp(View root);

    @Override
    public void initView() {
        presenter = (P) TypeUtils.getGenericInstance(this, 0);
        model = (M) TypeUtils.getGenericInstance(this, 1);
        // Only a screen that is a BaseView gets setVm, and with it the presenter's onStart.
        if (this instanceof BaseView) {
            presenter.setVm(this, model);
        }
        mToolbarTitleTv.setHint(getSearchHint());
        mToolbarLeftIv.setOnClickListener(v -> finish());
        mToolbarRightTv.setOnClickListener(SearchToolbarClickListener.create(this));
        mToolbarTitleTv.setOnEditorActionListener(this::onEditorAction);
        // setUp runs before the first showHistory, so a subclass's views exist when the history is
        // first shown.
        setUp(mBodyView);
        showHistory(loadHistory());
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch(mToolbarTitleTv.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * The title bar's right button searches for what the box holds.
     */
    void onRightClick(View view) {
        onSearch(mToolbarTitleTv.getText().toString().trim());
    }

    public void setRightIcon(int resId) {
        mToolbarRightTv.setText("");
        mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setSearchHint(String hint) {
        mToolbarTitleTv.setHint(hint);
    }

    public void setSearchEnabled(boolean enabled) {
        mToolbarTitleTv.setEnabled(enabled);
        mToolbarTitleTv.setFocusableInTouchMode(enabled);
    }

    /**
     * Puts a non-empty keyword at the head of the history.
     */
    public void onSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Writes the keyword back into the box, so a caller passing a history item sees it there.
        mToolbarTitleTv.setText(keyword);
        List<String> items = loadHistory();
        // Removing first keeps each keyword once: searching "b" in [a, b, c] gives [b, a, c].
        items.remove(keyword);
        items.add(0, keyword);
        // With ten already kept, a new eleventh keyword pushes out the last, oldest one.
        while (items.size() > HISTORY_SIZE) {
            items.remove(items.size() - 1);
        }
        saveHistory(items);
        showHistory(items);
    }

    public void clearHistory() {
        saveHistory(new ArrayList<>());
        showHistory(new ArrayList<>());
    }

    /**
     * The history changed; screens show it.
     */
    public void showHistory(List<String> items) {
    }

    private List<String> loadHistory() {
        // Keywords are stored joined by newlines in one string; an empty or absent value means no
        // history.
        String saved = getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE).getString(HISTORY_KEY, "");
        List<String> items = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            // Copied into an ArrayList because onSearch adds and removes items.
            items.addAll(Arrays.asList(saved.split("\n")));
        }
        return items;
    }

    private void saveHistory(List<String> items) {
        SharedPreferences.Editor editor = getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(HISTORY_KEY, TextUtils.join("\n", items));
        // apply writes asynchronously but updates the in-memory value at once, so an immediate
        // loadHistory sees it.
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter stays null if initView never ran.
            presenter.onDestory();
        }
    }
}
