/*
 * Lists CouponBean.DataBean rows and reports user actions to an OnCouponClickListener.
 * onBindViewHolder fills each row's texts and then uses coupon_status and is_exchange to decide
 * what the row shows and what its button does. Taps reach onActionClick, onPositionClick and
 * onClick through small listener classes; the first two turn the row position into a coupon id or
 * name for the listener. The adapter removes and changes nothing itself: the owner acts on delete
 * or redeem and then calls setData again.
 */
package com.xi6666.cardbag.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.CouponBean;
import com.xi6666.order.other.SwipeMenuLayout;
import com.xi6666.ui.addoil.view.PackageRechargeActivity;

import java.util.List;

/**
 * The coupons of the card bag. A coupon still to be redeemed offers "立即兑换", a usable one
 * "去使用" (the recharge, where coupons are spent); used and expired ones show their stamp. Swiping
 * a row left reveals its delete button.
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as zero rows.
     */
    private List<CouponBean.DataBean> data;
    /**
     * Optional; when it is not set, delete and redeem taps do nothing.
     */
    private OnCouponClickListener listener;

    public interface OnCouponClickListener {
        void redeemCoupon(int position, String name);

        void deleteCoupon(int position, String couponId);
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setData(List<CouponBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The delete button of a row; its tag holds the row's position.
     */
    final void onActionClick(View view) {
        // Reads the position stored in the tag at bind time and looks up the coupon at that index.
        int position = (int) view.getTag();
        if (listener != null) {
            // Passes the coupon id together with the position, so the owner can delete the coupon
            // on the server and drop the matching row.
            listener.deleteCoupon(position, data.get(position).getCoupon_id());
        }
    }

    /**
     * "立即兑换" of a coupon still to be redeemed.
     */
    final void onPositionClick(int position, View view) {
        if (listener != null) {
            // The name goes along with the position for the redeem step.
            listener.redeemCoupon(position, data.get(position).getCoupon_name());
        }
    }

    /**
     * "去使用": coupons are spent on an oil recharge.
     */
    final void onClick(View view) {
        // No extras are passed, so the recharge screen opens with no coupon chosen.
        view.getContext().startActivity(new Intent(view.getContext(), PackageRechargeActivity.class));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // getItemCount equals data.size(), so the position is always in range here.
        CouponBean.DataBean bean = data.get(position);
        holder.mTxtCouponMoney.setText(bean.getCoupon_money());
        holder.mTxtCouponCanuse.setText(bean.getCoupon_condition());
        holder.mIcCouponListDai.setText(bean.getCoupon_type());
        holder.mTxtCouponName.setText(bean.getCoupon_name());
        holder.mTxtCouponUse.setText(bean.getCoupon_use());
        holder.mTxtCouponData.setText(bean.getCoupon_time());
        // The position lives in the tag, so the same kind of listener serves every row.
        holder.mDelete.setTag(position);
        holder.mDelete.setOnClickListener(CouponActionClickListener.create(this));
        // Status 0 is a usable coupon. Status 1 shows has_done_icon, and any other value shows
        // has_cancel_icon; for example, status 2 gets the cancel stamp.
        if (bean.getCoupon_status() == 0) {
            holder.mState.setVisibility(View.GONE);
            holder.mCouponGoUse.setVisibility(View.VISIBLE);
            // Both branches set visibility and background, because a recycled row may still show
            // the stamp or button of the coupon it displayed before.
            holder.mRelativeLayoutBg.setBackgroundResource(R.color.white);
            // is_exchange 1 means the coupon is still to be redeemed; any other value is treated
            // as ready to use.
            if (bean.getIs_exchange() == 1) {
                holder.mCouponGoUse.setText("立即兑换");
                // The position is captured at bind time and passed to onPositionClick.
                holder.mCouponGoUse.setOnClickListener(CouponPositionClickListener.create(this, position));
            } else {
                holder.mCouponGoUse.setText("去使用");
                holder.mCouponGoUse.setOnClickListener(CouponViewClickListener.create(this));
            }
        } else {
            holder.mCouponGoUse.setVisibility(View.GONE);
            holder.mState.setVisibility(View.VISIBLE);
            holder.mState.setImageResource(bean.getCoupon_status() == 1 ? R.drawable.has_done_icon : R.drawable.has_cancel_icon);
            holder.mRelativeLayoutBg.setBackgroundResource(R.color.check_bg);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_coupon_money)
        TextView mTxtCouponMoney;
        @BindView(R.id.txt_coupon_canuse)
        TextView mTxtCouponCanuse;
        @BindView(R.id.ic_coupon_list_dai)
        TextView mIcCouponListDai;
        @BindView(R.id.txt_coupon_name)
        TextView mTxtCouponName;
        @BindView(R.id.txt_coupon_use)
        TextView mTxtCouponUse;
        @BindView(R.id.txt_coupon_data)
        TextView mTxtCouponData;
        @BindView(R.id.sml_coupon)
        SwipeMenuLayout mSwipeMenuLayout;
        @BindView(R.id.iv_coupon_delete)
        ImageView mDelete;
        @BindView(R.id.txt_coupon_gouse)
        TextView mCouponGoUse;
        @BindView(R.id.iv_coupon_state)
        ImageView mState;
        @BindView(R.id.rl_coupon_bg)
        RelativeLayout mRelativeLayoutBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
