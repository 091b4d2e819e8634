/*
 * Drives the violation list through the MVP contract. Every request goes out through loadPage,
 * which stores the page number before asking the presenter. The presenter answers through the
 * HomeView callbacks below. The records list is shared by reference with the adapter, so showList
 * changes it in place and then notifies the adapter. initViews must build the banner header and
 * the adapter before the first loadPage, because showList and showBanner write into them. A pull
 * to refresh, a retry and a successful delete all reload from page 1.
 */
package com.xi6666.illegal.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.xi6666.R;
import com.xi6666.app.baset.BaseMvpActivity;
import com.xi6666.common.UserData;
import com.xi6666.databean.IllegaHomeListBean;
import com.xi6666.illegal.Adapter.IllegaHomeAdapter;
import com.xi6666.illegal.other.BannerImageHolder;
import com.xi6666.illegal.other.HomeModelImpl;
import com.xi6666.illegal.other.HomePresenter;
import com.xi6666.illegal.other.IllegalHomeContract;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.dialog.BaseDialog;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Violation home: a banner over the user's violation records, 15 a page. A tap pays the fine of
 * that record, a long press deletes it after a confirm, and the button starts a new query.
 */
public class IllegalHomeAct extends BaseMvpActivity<HomePresenter, HomeModelImpl>
        implements IllegalHomeContract.HomeView, XRecyclerView.LoadingListener {

    XRecyclerView mXrcIllegalhome;
    EmptyLayout mElIllegalhome;
    TextView mBtnIllegalhome;
    TextView mTxtEmpty;
    TextView mTxtBasetoolbarLeft;
    TextView mTxtBasetoolbarTitle;
    TextView mTxtBasetoolbarRight;
    CompatToolbar mBaseTb;

    /**
     * This is the same list object the adapter reads. Change it only here, and follow each change
     * with a notify so the adapter's positions match its contents.
     */
    private final List<IllegaHomeListBean.DataBean> records = new ArrayList<>();
    private IllegaHomeAdapter adapter;
    private ConvenientBanner<IllegaHomeListBean.BannerBean> banner;
    /** the page last asked for, starting at 1 */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_home_act;
    }

    @Override
    public void initViews() {
        mTxtBasetoolbarTitle.setText("违章查询");
        mTxtBasetoolbarLeft.setText("返回");
        mTxtBasetoolbarLeft.setOnClickListener(IllegalHomeFirstClickListener.create(this));
        mTxtBasetoolbarRight.setVisibility(View.GONE);
        mElIllegalhome.setErrorButtonClickListener(IllegalHomeSecondClickListener.create(this));

        banner = new ConvenientBanner<>(this);
        // The height keeps a 1080:433 ratio to the screen width. Multiplying before dividing keeps
        // precision: a 720 px wide screen gives 720*433/1080 = 288 after integer truncation.
        banner.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().widthPixels * 433 / 1080));
        mXrcIllegalhome.setLayoutManager(new LinearLayoutManager(this));
        mXrcIllegalhome.addHeaderView(banner);
        adapter = new IllegaHomeAdapter(records);
        adapter.setOnItemClickListener(IllegalHomeItemClickListener.create(this));
        adapter.setOnItemLongClickListener(IllegalHomeItemLongClickListener.create(this));
        mXrcIllegalhome.setAdapter(adapter);
        mXrcIllegalhome.setLoadingListener(this);
        // The first load asks for page 1, which makes showList replace the rows rather than
        // append.
        loadPage(1);
    }

    private void loadPage(int page) {
        // page is stored before the request so showList, which runs later, can tell a first page
        // (clear, then fill) from a following page (append). onLoadMore derives the next number
        // from it.
        this.page = page;
        presenter.loadHomeList(UserData.getUserId(), UserData.getUserToken(), String.valueOf(page));
    }

    void onBackClick(View view) {
        finish();
    }

    void onRetryClick(View view) {
        loadPage(1);
    }

    void onRecordClick(int position) {
        // position indexes records directly. The adapter binds its rows from this same list, so
        // the two line up.
        IllegaHomeListBean.DataBean record = records.get(position);
        IllageSurePayAct.start(this, record.getCar_no(), record.getIllegal_no());
    }

    void onRecordLongClick(int position) {
        // The record is captured now, so confirming deletes the row that was pressed even if the
        // list reloads while the dialog is open.
        final IllegaHomeListBean.DataBean record = records.get(position);
        final BaseDialog dialog = new BaseDialog(this);
        dialog.setMessage("是否删除" + record.getCar_no() + "的这条违章记录?");
        dialog.setButtonTexts("取消", "删除");
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The dialog closes before the request is sent. The list is rebuilt only in
                // onDeleteSuccess.
                presenter.deleteRecord(UserData.getUserId(), UserData.getUserToken(), record.getRun_no(), record.getCar_no());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void viewOnclick(View v) {
        startActivity(new Intent(this, IllegalFindActivity.class));
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested. After pages 1 and 2 this loads 3, and
        // showList then appends it.
        loadPage(page + 1);
    }

    @Override
    public void showLoading() {
        mElIllegalhome.showLoading();
    }

    @Override
    public void hideLoading() {
        mElIllegalhome.showContent();
    }

    @Override
    public void hideRefresh() {
        mXrcIllegalhome.refreshComplete();
    }

    @Override
    public void showList(List<IllegaHomeListBean.DataBean> data) {
        // page is the last number requested, so a reply while it is 1 replaces the rows and any
        // later page is appended.
        if (page == 1) {
            records.clear();
        }
        records.addAll(data);
        adapter.notifyDataSetChanged();
        // Ends the load-more footer on success. showNetworkError does the same on failure, so a
        // failed load does not leave the footer spinning.
        mXrcIllegalhome.loadMoreComplete();
        // The empty text follows the merged list, so an empty later page leaves it hidden while
        // earlier rows remain.
        mTxtEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetworkError() {
        mXrcIllegalhome.loadMoreComplete();
        mElIllegalhome.showError();
    }

    @Override
    public void showBanner(List<IllegaHomeListBean.BannerBean> list) {
        // A null list keeps whatever pages the banner already shows.
        if (list == null) {
            return;
        }
        banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder(IllegalHomeAct.this);
            }
        }, list);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mXrcIllegalhome.setPullRefreshEnabled(enabled);
    }

    @Override
    public void showEmptyView() {
        mTxtEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mXrcIllegalhome.setLoadingMoreEnabled(enabled);
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        // Reloads from page 1 so the deleted record drops out and the positions match the server's
        // list again.
        loadPage(1);
    }
}
