/*
 * Pages are fetched through the presenter by loadPage, which records the requested page number
 * first. showUsageRecords then uses that number to choose between replacing the list (page 1) and
 * appending to it. Pull-to-refresh asks for page 1 and load-more for the next page. A failed
 * request shows the error view, whose click starts again from page 1.
 */
package com.xi6666.illegal.see.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.illegal.see.adapter.UsageRecordAdapter;
import com.xi6666.illegal.see.bean.UsageRecordBean;
import com.xi6666.illegal.see.mvp.UsageRecordContract;
import com.xi6666.illegal.see.mvp.UsageRecordModel;
import com.xi6666.illegal.see.mvp.UsageRecordPresenter;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * The usage records of one violation card ("card_id"), paged; a row opens its details.
 */
public class UsageRecordAct extends BaseToolbarView<UsageRecordPresenter, UsageRecordModel>
        implements UsageRecordContract.View, XRecyclerView.LoadingListener {

    public static void start(Activity from, String cardId) {
        Intent intent = new Intent(from, UsageRecordAct.class);
        intent.putExtra("card_id", cardId);
        from.startActivity(intent);
    }

    private XRecyclerView recordList;
    private TextView emptyText;
    private UsageRecordAdapter adapter;
    private String cardId;
    /** the page last asked for, starting at 1 */
    private int page = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_usage_record;
    }

    @Override
    public String getToolbarTitle() {
        return "使用记录";
    }

    @Override
    public void setUp(View root) {
        cardId = getIntent().getStringExtra("card_id");
        recordList = (XRecyclerView) root.findViewById(R.id.usage_record_xrv);
        emptyText = (TextView) root.findViewById(R.id.usage_record_empty_tv);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UsageRecordAdapter(this);
        adapter.setOnItemClickListener(new UsageRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UsageRecordBean.DataBean record) {
                // Each row opens UsageDetailsAct with that record's log_id.
                UsageDetailsAct.start(UsageRecordAct.this, record.log_id);
            }
        });
        recordList.setAdapter(adapter);
        recordList.setLoadingListener(this);
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideError();
                loadPage(1);
            }
        });
        // The loading indicator is shown only for the first load; refresh and load-more use the
        // list's own indicators.
        showLoading();
        loadPage(1);
    }

    private void loadPage(int page) {
        // The page is set before the request so the reply can be matched to it. For example, after
        // pages 1 and 2, onLoadMore sets 3 and the reply is appended.
        this.page = page;
        presenter.fetchUsageRecords(page, cardId);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page + 1);
    }

    @Override
    public void showUsageRecords(UsageRecordBean bean) {
        hideLoading();
        // Both are ended because the reply may answer either a refresh or a load-more.
        recordList.refreshComplete();
        recordList.loadMoreComplete();
        if (!bean.success || bean.data == null) {
            // A failed or data-less reply for a later page means there are no more pages. For page
            // 1, the list is cleared and the empty text is shown.
            if (page > 1) {
                recordList.setNoMore(true);
            } else {
                adapter.replaceRecords(new java.util.ArrayList<UsageRecordBean.DataBean>());
                emptyText.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (page == 1) {
            adapter.replaceRecords(bean.data);
        } else {
            adapter.appendRecords(bean.data);
        }
        // The empty text follows the adapter's total, so a page 1 holding an empty list also shows
        // it.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage() {
        recordList.refreshComplete();
        recordList.loadMoreComplete();
        showError();
    }
}
