/*
 * Shows the user's oil cards in a swipeable RecyclerView list and reports card actions to a
 * listener set by the screen. Callers fill dataList through addData or replaceData.
 * onBindViewHolder styles each row by card type, groups the card number into blocks of four, and
 * checks the radio button of the one selected row. selectedPosition is shared state: binding seeds
 * it from a card's is_default flag, setSelectedPosition moves it, and removeItem shifts it so it
 * keeps pointing at the same card. Clicks reach the view holder, which forwards the bean and an
 * index to OnOilCardActionListener.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.daimajia.swipe.SwipeLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.utils.LogUtil;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的油卡列表
 */

public class MyOilCardListAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {

        Activity activity;

    /**
     * Index in dataList of the row whose radio button is checked, or -1 when none is. At most one
     * row is checked because onBindViewHolder compares every position against this single value.
     */
    private int selectedPosition = -1;
    private int mode= 0; //1:选择油卡 其他:设为默认油卡

    //定义图片加载器
    RequestManager glide;

    //接口
    private OnOilCardActionListener actionListener;

    //对外接口
    public interface OnOilCardActionListener{
        void onSetDefault(OilCardListBean.DataBean bean, int position);//设置默认
        void onArrival(OilCardListBean.DataBean bean, int position);  //到账查询
        void onRecharge(OilCardListBean.DataBean bean, int position); //充值
        void onDelete(OilCardListBean.DataBean bean, int position);
        void onItemClick(OilCardListBean.DataBean bean, int position);
        void onListEmpty();
    }

    /**
     * With no listener set, each click handler in the view holder does nothing, and removeItem
     * does not report an empty list.
     */
    public void setActionListener(OnOilCardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    //数据集
    List<OilCardListBean.DataBean> dataList;

    public MyOilCardListAdapter(RequestManager glide, Activity activity) {
        this.glide = glide;
        this.activity = activity;
        dataList = new ArrayList<>();
    }

    //添加数据
    public void addData(List<OilCardListBean.DataBean> dataList){
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old label until
     * they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    //刷新数据
    public void replaceData(List<OilCardListBean.DataBean> dataList){
        selectedPosition = -1;
        this.dataList.clear();
        addData(dataList);
    }

    // 删除数据
    public void removeItem(int position) {
        if (position == selectedPosition) {
            selectedPosition = -1;
        } else if (position < selectedPosition) {
            selectedPosition--;
        }
        dataList.remove(position);
        notifyDataSetChanged();
        LogUtil.log("TAG","index--->"+position);
        // Closes any swiped-open rows, so an open menu is not left showing on the row that moves
        // into the removed card's place.
        mItemManger.closeAllItems();
        if (dataList.size() == 0) {
            if (actionListener != null){
                actionListener.onListEmpty();
            }
        }
    }

    /**
     * Redraws the whole list so the radio button of the previously checked row is cleared too.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type skips all styling but is still registered with the swipe
        // manager at the end.
        if (holder instanceof MyOilCardViewHolder){
            MyOilCardViewHolder viewHolder = (MyOilCardViewHolder) holder;
            OilCardListBean.DataBean bean = dataList.get(position);
            viewHolder.mSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);
            viewHolder.mSwipe.setDragEdge(SwipeLayout.DragEdge.Right);
            // Both branches set visibility because rows are recycled and would otherwise keep the
            // badge state of a card shown earlier.
            if (bean.is_new == 1) {
                viewHolder.mIvNew.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mIvNew.setVisibility(View.GONE);
            }
            if (mode == 1) {
                viewHolder.mTvDefault.setText("选择油卡");
            }else {
                viewHolder.mTvDefault.setText("设为默认油卡");
            }
            // card_type "1" gets white name and number text and a white delete icon; "2" gets dark
            // text and the dark delete icon. Any other value sets none of the icon, background or
            // colours.
            if (TextUtils.equals(bean.card_type,"1")) {
                viewHolder.mOilCardIv.setImageResource(R.mipmap.ic_sinopec);
                viewHolder.mOildTypeTv.setText("中石化");

                viewHolder.mBgView.setBackgroundResource(R.mipmap.bg_sinopec);
                viewHolder.mOilCardName.setTextColor(Color.WHITE);
                viewHolder.mOildTypeTv.setTextColor(ContextCompat.getColor(activity, R.color.gray929292));
                viewHolder.mOilCardNum.setTextColor(Color.WHITE);

                viewHolder.mDeleOilCard.setImageResource(R.drawable.ic_delete_oil_card_white);
            }else if (TextUtils.equals(bean.card_type,"2")){
                viewHolder.mOilCardIv.setImageResource(R.mipmap.ic_petro_china);
                viewHolder.mOildTypeTv.setText("中石油");

                viewHolder.mBgView.setBackgroundResource(R.mipmap.bg_petro_china);
                viewHolder.mOilCardName.setTextColor(ContextCompat.getColor(activity, R.color.black121212));
                viewHolder.mOildTypeTv.setTextColor(ContextCompat.getColor(activity, R.color.black121212));
                viewHolder.mOilCardNum.setTextColor(ContextCompat.getColor(activity, R.color.black121212));

                viewHolder.mDeleOilCard.setImageResource(R.drawable.ic_delete_oil_card);
            }
            viewHolder.mOilCardName.setText("持卡人"+":"+bean.card_name);

            // Spaces are stripped, then the digits are regrouped in blocks of four with a shorter
            // tail. For example "1234 5678 9012 3" becomes "1234567890123" (13 chars), and the
            // loop emits "1234", " 5678", " 9012" and " 3".
            String cardNumber = bean.card_number.replace(" " , "");
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < cardNumber.length(); j += 4) {
                if (j > 0) {
                    sb.append(" ");
                }
                if (j + 4 <= cardNumber.length()) {
                    sb.append(cardNumber.substring(j, j + 4));
                } else {
                    sb.append(cardNumber.substring(j, cardNumber.length()));
                }
            }

            String s = sb.toString();
            viewHolder.mOilCardNum.setText(s);
            // The first bind of a card flagged as default moves the selection to it. Clearing the
            // flag stops later rebinds of that card from overriding a selection changed since
            // through setSelectedPosition.
            if (TextUtils.equals(bean.is_default,"1")){
                selectedPosition = position;
                bean.is_default = "";
            }
            if (selectedPosition == position) {
                viewHolder.mOidCardCheckRb.setChecked(true);
            }else {
                viewHolder.mOidCardCheckRb.setChecked(false);
            }

        }
        // Lets RecyclerSwipeAdapter's item manager track the open or closed swipe state for this
        // position, so a recycled row shows the state of the card it now holds.
        mItemManger.bindView(holder.itemView,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_my_oil_card, parent, false);
        return new MyOilCardViewHolder(rootView);
    }


    /**
     * Holds the views of one row. MyOilCardViewHolderUnbinder fills its fields through
     * ButterKnife.bind, and a tap on the row itself goes to onClick.
     */
    class MyOilCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_oil_ll)
        View mBgView;
        @BindView(R.id.swipe)
        SwipeLayout mSwipe;
        @BindView(R.id.item_oil_card_iv)
        ImageView mOilCardIv;
        @BindView(R.id.iv_oilcard_new)
        ImageView mIvNew;
        @BindView(R.id.item_oil_card_type)
        TextView mOildTypeTv;
        @BindView(R.id.item_oil_card_name)
        TextView mOilCardName;
        @BindView(R.id.item_oil_card_number)
        TextView mOilCardNum;
        @BindView(R.id.iv_delete_oil_card)
        ImageView mDeleOilCard;
        @BindView(R.id.item_oil_card_rb)
        RadioButton mOidCardCheckRb;
        @BindView(R.id.btn_item_oil_card_arrival)
        Button mBtnArrival;
        @BindView(R.id.btn_item_oil_card_recharge)
        Button mRecharge;
        @BindView(R.id.txt_item_oil_card_default)
        TextView mTvDefault;

        public MyOilCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        /**
         * Bound to three views (the radio button, the card background and the default label), so
         * tapping any of them sends the same set-default or select request.
         */
        @OnClick({R.id.item_oil_card_rb,R.id.item_oil_ll,R.id.txt_item_oil_card_default})
        void onDefaultCardClick(){
            if ((getAdapterPosition() - 1) < 0) {
                return;
            }
            if (actionListener != null) {
                actionListener.onSetDefault(dataList.get(getAdapterPosition() - 1), getAdapterPosition() - 1);
            }
        }

        /**
         * Both the delete icon on the card and the swipe menu's delete view lead here. The adapter
         * removes nothing itself; that is left to the listener.
         */
        @OnClick({R.id.iv_delete_oil_card,R.id.delete})
        void onDeleteClick(){
            if ((getAdapterPosition() - 1) < 0) {
                return;
            }
            if (actionListener != null) {
                actionListener.onDelete(dataList.get(getAdapterPosition() - 1), getAdapterPosition() - 1);
            }

        }

        @OnClick(R.id.btn_item_oil_card_arrival)
        void onArrivalClick(){
            if ((getAdapterPosition() - 1) < 0) {
                return;
            }
            if (actionListener != null) {
                actionListener.onArrival(dataList.get(getAdapterPosition() - 1), getAdapterPosition() - 1);
            }

        }

        @OnClick(R.id.btn_item_oil_card_recharge)
        void onRechargeClick(){
            if ((getAdapterPosition() - 1) < 0) {
                return;
            }
            if (actionListener != null) {
                actionListener.onRecharge(dataList.get(getAdapterPosition() - 1), getAdapterPosition() - 1);
            }

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the GrowingIO agent before the listener is called.
            VdsAgent.onClick(this, v);
            if ((getAdapterPosition() - 1) < 0) {
                return;
            }
            if (actionListener != null){
                actionListener.onItemClick(dataList.get(getAdapterPosition() - 1), getAdapterPosition() - 1);
            }
        }
    }
}
