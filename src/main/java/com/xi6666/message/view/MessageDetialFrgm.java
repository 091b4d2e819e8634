/*
 * Shows a paged, pull-to-refresh list of message details for one type, passed in through the
 * fragment arguments. The fragment owns the messages list that the adapter displays. The presenter
 * tells it to clear, append, stop indicators or show the empty layout, and each append hands the
 * same list back to the adapter. Every onResume clears the list, resets the presenter to page 1
 * and reloads. XRecyclerView pull-down starts again from page 1, and scroll-end fetches the next
 * page.
 */
package com.xi6666.message.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.databean.MessageBean;
import com.xi6666.databean.MessageDetialBean;
import com.xi6666.message.adapter.MessageDtialAdapter;
import com.xi6666.message.contract.MessageContract;
import com.xi6666.message.model.MessageModelImpl;
import com.xi6666.message.presenter.MessagePresenterImpl;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetialFrgm extends BaseTFrgm<MessagePresenterImpl, MessageModelImpl>
        implements BaseQuickAdapter.RequestLoadMoreListener
        , MessageContract.MessageView, XRecyclerView.LoadingListener {


    @BindView(R.id.rl_message)
    XRecyclerView mRlMessage;
    @BindView(R.id.el_message)
    EmptyLayout mEmptyLayout;
    /**
     * Shared with the adapter by reference; showDetails appends to it and clearDetails empties it.
     */
    private List<MessageDetialBean.DataBean> messages = new ArrayList<>();
    private String typeFilter = "";
    private String keyword = "";
    private MessageDtialAdapter adapter;
    private String type;


    /**
     * The type is stored under the key MessageDetialFrgm and read back in initData.
     */
    public static MessageDetialFrgm newInstance(String param) {
        MessageDetialFrgm fragment = new MessageDetialFrgm();
        Bundle args = new Bundle();
        args.putString("MessageDetialFrgm", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessages(List<MessageBean.DataBean> data) {

    }

    @Override
    public void setHasMore(boolean hasMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detial;
    }

    @Override
    protected void initData() {
        // Without arguments, type stays null and is passed to the presenter as the filter.
        if (getArguments() != null) {
            type = getArguments().getString("MessageDetialFrgm");
        }
        mRlMessage.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MessageDtialAdapter();
        // The adapter gets a list before it is attached, because getItemCount would otherwise read
        // a null list.
        adapter.setData(messages);
        mRlMessage.setAdapter(adapter);
        mRlMessage.setLoadingListener(this);
        mEmptyLayout.showContent();
        // The mark-all-read request is sent every time the view is set up; its result is not used
        // here.
        presenter.markAllRead();
    }

    @Override
    public void showDetails(List<MessageDetialBean.DataBean> data) {
        messages.addAll(data);
        // setData is called again with the same list only to make the adapter redraw.
        adapter.setData(messages);
    }

    @Override
    public void clearDetails() {
        // Only the backing list is emptied; the adapter redraws on the next showDetails.
        messages.clear();
    }

    @Override
    public void finishRefresh() {
        mRlMessage.refreshComplete();
    }

    @Override
    public void finishLoadMore() {
        mRlMessage.loadMoreComplete();
    }

    @Override
    public void showEmpty() {
        mEmptyLayout.showEmpty();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the presenter clear the list and stop the refresh indicator
        // when the page arrives.
        presenter.setPageIndex(1);
        presenter.loadDetails(type);
    }

    @Override
    public void onLoadMore() {
        // Uses the counter left by the last successful load, for example page 3 after two pages
        // have loaded.
        presenter.loadDetails(type);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied before page 1 is requested, so returning to the screen does not
        // append onto the old rows.
        messages.clear();
        presenter.setPageIndex(1);
        presenter.loadDetails(type);
    }
}
