/*
 * Lists IllegaBagListBean.DataBean cards. onBindViewHolder fills each row and then picks its
 * buttons from card_status and from whether a car number is set. Every button gets a small
 * listener class that calls back one of the on...Click methods with the row position. Those
 * methods look the card up in data and open the matching screen, or report the card id to
 * OnCardDeleteListener. The row itself keeps its position in its tag, and a tap on it goes through
 * onClick to onDetailClick. Deleting is only reported: the owner removes the card and calls
 * setData again.
 */
package com.xi6666.cardbag.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.IllegaBagListBean;
import com.xi6666.illegal.Activity.IllegalBindCardActivity;
import com.xi6666.illegal.see.view.IllegalRedeemCodeAct;
import com.xi6666.illegal.see.view.UsageRecordAct;
import com.xi6666.ui.illegalquery.view.IllegalHomeActivity;

import java.util.List;

/**
 * The violation cards of the card bag. A usable card without a car offers "赠送好友" (its redeem
 * code) and "绑定车辆"; with a car "使用记录" and "去使用" (the violations of the saved cars). A
 * used-up or expired card shows its stamp and offers "删除". Tapping a row opens its usage records.
 */
public class IllageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as zero rows.
     */
    private List<IllegaBagListBean.DataBean> data;
    /**
     * Optional; when it is not set, a "删除" tap does nothing.
     */
    private OnCardDeleteListener deleteListener;

    public interface OnCardDeleteListener {
        void deleteCard(int position, String cardId);
    }

    public void setOnCardDeleteListener(OnCardDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setData(List<IllegaBagListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The card id is looked up by the position captured when the row was bound.
     */
    final void onDeleteClick(int position, View view) {
        if (deleteListener != null) {
            deleteListener.deleteCard(position, data.get(position).getCard_id());
        }
    }

    final void onDetailClick(int position, View view) {
        // The start methods take an Activity, so the view's context is cast; the list must sit in
        // an Activity.
        UsageRecordAct.start((Activity) view.getContext(), data.get(position).getCard_id());
    }

    final void onEditClick(int position, View view) {
        IllegalBindCardActivity.start((Activity) view.getContext(), data.get(position).getCard_id());
    }

    final void onSelectClick(int position, View view) {
        // The position is not used: the violation home screen opens without a card.
        view.getContext().startActivity(new Intent(view.getContext(), IllegalHomeActivity.class));
    }

    final void onShareClick(int position, View view) {
        IllegalRedeemCodeAct.start((Activity) view.getContext(), data.get(position).getCard_id());
    }

    /**
     * A tap on a row; its tag holds the row's position.
     */
    final void onClick(View view) {
        // The tag is set to the row's position in onBindViewHolder.
        onDetailClick((int) view.getTag(), view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_illagecardbag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        IllegaBagListBean.DataBean bean = data.get(position);
        // Both null and an empty car number count as no car bound.
        boolean hasCar = !TextUtils.isEmpty(bean.getCar_number());
        holder.mTxtItemIllagecardbagCar.setText(hasCar ? bean.getCar_number() : "未绑定车辆");
        holder.mTxtItemIllagecardbagNumber.setText(bean.getCard_number());
        holder.mTxtItemIllagecardbagType.setText(bean.getCard_name());
        // A left_count of 3 is shown as "剩余3次".
        holder.mTxtItemIllagecardbagCount.setText("剩余" + bean.getLeft_count() + "次");
        holder.mTxtItemIllagecardbagData.setText(bean.getEnd_time());
        // The row click and the button clicks are all set again on every bind, so recycled rows
        // never keep the actions of an earlier card.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(IllageClickListener.create(this));
        // A non-zero status ends the card. Status 1 shows has_done_icon and any other value
        // has_cancel_icon. The left button is hidden, the right one becomes "删除", and the method
        // returns before the usable-card setup.
        if (bean.getCard_status() != 0) {
            holder.mIvItemIllagecardbagState.setVisibility(View.VISIBLE);
            holder.mIvItemIllagecardbagState.setImageResource(bean.getCard_status() == 1 ? R.drawable.has_done_icon : R.drawable.has_cancel_icon);
            holder.mBtnItemIllagecardbagLeft.setVisibility(View.GONE);
            holder.mBtnItemIllagecardbagRight.setText("删除");
            holder.mBtnItemIllagecardbagRight.setOnClickListener(IllageDeleteClickListener.create(this, position));
            return;
        }
        // A recycled row may still show the stamp or hidden left button of an ended card, so both
        // are reset here.
        holder.mIvItemIllagecardbagState.setVisibility(View.GONE);
        holder.mBtnItemIllagecardbagLeft.setVisibility(View.VISIBLE);
        // With a car: usage records on the left and the violation home on the right. Without a
        // car: the redeem code on the left and car binding on the right.
        if (hasCar) {
            holder.mBtnItemIllagecardbagLeft.setText("使用记录");
            holder.mBtnItemIllagecardbagLeft.setOnClickListener(IllageDetailClickListener.create(this, position));
            holder.mBtnItemIllagecardbagRight.setText("去使用");
            holder.mBtnItemIllagecardbagRight.setOnClickListener(IllageSelectClickListener.create(this, position));
        } else {
            holder.mBtnItemIllagecardbagLeft.setText("赠送好友");
            holder.mBtnItemIllagecardbagLeft.setOnClickListener(IllageShareClickListener.create(this, position));
            holder.mBtnItemIllagecardbagRight.setText("绑定车辆");
            holder.mBtnItemIllagecardbagRight.setOnClickListener(IllageEditClickListener.create(this, position));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_illagecardbag_car)
        TextView mTxtItemIllagecardbagCar;
        @BindView(R.id.txt_item_illagecardbag_number)
        TextView mTxtItemIllagecardbagNumber;
        @BindView(R.id.txt_item_illagecardbag_type)
        TextView mTxtItemIllagecardbagType;
        @BindView(R.id.txt_item_illagecardbag_count)
        TextView mTxtItemIllagecardbagCount;
        @BindView(R.id.txt_item_illagecardbag_data)
        TextView mTxtItemIllagecardbagData;
        @BindView(R.id.iv_item_illagecardbag_state)
        ImageView mIvItemIllagecardbagState;
        @BindView(R.id.btn_item_illagecardbag_right)
        Button mBtnItemIllagecardbagRight;
        /**
         * Hidden for ended cards, shown again for usable ones.
         */
        @BindView(R.id.btn_item_illagecardbag_left)
        Button mBtnItemIllagecardbagLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
