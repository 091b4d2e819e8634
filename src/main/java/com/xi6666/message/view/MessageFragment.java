/*
 * Shows the summary list of message types and broadcasts the type the user taps. Its messages list
 * is shared with MessageParentAdapter, and showMessages replaces the list's contents and notifies
 * the adapter. A tap posts a MessageTypeEvent with that row's type on the default EventBus, and
 * MessageAct turns it into a new detail fragment. The paging and detail callbacks from the view
 * contract do nothing here.
 */
package com.xi6666.message.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.databean.MessageBean;
import com.xi6666.databean.MessageDetialBean;
import com.xi6666.eventbus.MessageTypeEvent;
import com.xi6666.message.adapter.MessageParentAdapter;
import com.xi6666.message.contract.MessageContract;
import com.xi6666.message.model.MessageModelImpl;
import com.xi6666.message.presenter.MessagePresenterImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseTFrgm<MessagePresenterImpl, MessageModelImpl>

        implements BaseQuickAdapter.OnItemClickListener,MessageContract.MessageView {



    @BindView(R.id.rl_message)
    RecyclerView mRlMessage;

    /**
     * Passed to the adapter in initData and afterwards only changed in place, so the adapter keeps
     * seeing the same list.
     */
    private List<MessageBean.DataBean> messages = new ArrayList<>();
    private MessageParentAdapter adapter;



    @Override

    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void showMessages(List<MessageBean.DataBean> data) {
    // Clearing first makes each response replace the list instead of adding to it.
    messages.clear();
    messages.addAll(data);
    adapter.notifyDataSetChanged();




    }

    @Override
    public void setHasMore(boolean hasMore) {

    }

    @Override
    protected void initData() {
        mRlMessage.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MessageParentAdapter(R.layout.item_message_parent, messages);
        mRlMessage.setAdapter(adapter);
        // Must be set before loadMessages, because a failed response shows a toast with this
        // context.
        presenter.context = activity;
        presenter.loadMessages();
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void showDetails(List<MessageDetialBean.DataBean> data) {

    }

    @Override
    public void clearDetails() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same messages list the adapter shows.
        EventBus.getDefault().post(new MessageTypeEvent(messages.get(position).getType()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Summaries are fetched again on every resume, in addition to the load started in
        // initData.
        presenter.loadMessages();

    }
}
