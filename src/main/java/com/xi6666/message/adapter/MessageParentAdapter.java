package com.xi6666.message.adapter;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xi6666.R;
import com.xi6666.databean.MessageBean;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Category list adapter. BaseQuickAdapter binds rows from the list given to the constructor.
 */
public class MessageParentAdapter extends BaseQuickAdapter<MessageBean.DataBean> {

    public MessageParentAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        helper.setText(R.id.txt_item_message_parent,item.getTitle());
        RelativeLayout view = helper.getView(R.id.rl_item_message_parent);
        // A new badge view is created on every bind and attached to the row layout. It is
        // configured with item.getIs_system() and red_text at the top end corner.
        new QBadgeView(mContext)
                .bindTarget(view)
                .setBadgeNumber(item.getIs_system())
                .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.red_text))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(2, 2, true)
                .setBadgeTextSize(8,true)
                .setShowShadow(false);

    }
}
