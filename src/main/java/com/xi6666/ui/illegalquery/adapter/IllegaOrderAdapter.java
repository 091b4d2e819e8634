/*
 * Shows violation orders as one card per order, all in a single order state fixed at construction.
 * setOrders replaces the list and redraws it. Each bind fills the header card from the bean, then
 * uses orderType to choose which bottom section is visible. Pay and delete buttons get small
 * listener objects that remember the bound position and call back into openPayPage or
 * onDeleteClick. Pay opens a web page in HtmlAct, while delete is handed on to the
 * OnValueChangedListener set by the owner.
 */
package com.xi6666.ui.illegalquery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.common.AppConstants;
import com.xi6666.common.OnValueChangedListener;
import com.xi6666.common.UserData;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.illegalquery.bean.IllegaOrderBean;
import com.xi6666.view.IllegaOrderView;
import com.xi6666.view.countdownview.CountdownView;

import java.util.List;

public class IllegaOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IllegaOrderBean.DataBean.ListBean> orders;
    /**
     * Order state shown by every row: 1 awaiting payment, 2 being handled, 3 handled, 4 returned.
     * Any other value matches no case in onBindViewHolder.
     */
    private int orderType = 0;
    /**
     * Taken from the parent in onCreateViewHolder. openPayPage casts it to Activity, so the list
     * must sit in an Activity context.
     */
    private Context context;
    /**
     * Receives the position of a row whose delete button was tapped. While it is null, delete taps
     * do nothing.
     */
    private OnValueChangedListener itemClickListener;

    public void setItemClickListener(OnValueChangedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public IllegaOrderAdapter(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Replaces the held list reference and redraws every row. getItemCount reads this list's size,
     * so orders must be set before the RecyclerView asks for items.
     */
    public void setOrders(List<IllegaOrderBean.DataBean.ListBean> orders) {
        this.orders = orders;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Fills the header card with texts built from the bean. For example, illegal_num 3 gives
     * "共3条违章记录", degree 6 gives "6分", and both amounts get a "元" suffix. The state section is
     * configured afterwards.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((MyViewHolder) holder).mIovHead.setOrderInfo(
                orders.get(position).getAdd_datetime(),
                orders.get(position).getCarnumber(),
                "共" + orders.get(position).getIllegal_num() + "条违章记录",
                orders.get(position).getDegree() + "分",
                orders.get(position).getOrder_amount() + "元",
                orders.get(position).getService_amount() + "元");

        // The layout holds all four sections, and each case makes one visible and hides the other
        // three. An orderType outside 1 to 4 leaves visibility as inflated.
        switch (orderType) {
            // Awaiting payment: delete and pay are wired to this position. time_stamp is converted
            // to milliseconds before the current time is subtracted, so a deadline 900 s away
            // starts the countdown at about 900000 ms. A non-numeric time_stamp makes
            // Long.parseLong throw.
            case 1://待付款
                ((MyViewHolder) holder).mRlPayment.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mTxtHandling.setVisibility(View.GONE);
                ((MyViewHolder) holder).mRlHandled.setVisibility(View.GONE);
                ((MyViewHolder) holder).mRlBacked.setVisibility(View.GONE);

                ((MyViewHolder) holder).mTxtDelete.setOnClickListener(DeleteClickListener.create(IllegaOrderAdapter.this, position));
                ((MyViewHolder) holder).mTxtPay.setOnClickListener(PayClickListener.create(IllegaOrderAdapter.this, position));
                // time_stamp is the pay deadline in seconds since the epoch
                ((MyViewHolder) holder).mCountDownTextView.start(Long.parseLong(orders.get(position).getTime_stamp()) * 1000 - System.currentTimeMillis());

                ((MyViewHolder) holder).mTxtPaymentState.setText("待付款");
                break;
            // Being handled: only a fixed status text is shown, and no click listener is set.
            case 2: //代办理
                ((MyViewHolder) holder).mRlPayment.setVisibility(View.GONE);
                ((MyViewHolder) holder).mTxtHandling.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mRlHandled.setVisibility(View.GONE);
                ((MyViewHolder) holder).mRlBacked.setVisibility(View.GONE);
                ((MyViewHolder) holder).mTxtHandling.setText("您的违章正在处理中");
                break;
            // Handled: this section has its own delete button, which is wired to the same delete
            // path as in case 1.
            case 3:  //已办理
                ((MyViewHolder) holder).mRlPayment.setVisibility(View.GONE);
                ((MyViewHolder) holder).mTxtHandling.setVisibility(View.GONE);
                ((MyViewHolder) holder).mRlHandled.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mRlBacked.setVisibility(View.GONE);
                ((MyViewHolder) holder).mTxtHandledState.setText("已完成");
                ((MyViewHolder) holder).mTxtHandledDelete.setOnClickListener(DeleteClickListener.create(IllegaOrderAdapter.this, position));

                break;
            // Returned: the bean's failure cause and failure info fill the two explanation lines.
            case 4:  //退单的
                ((MyViewHolder) holder).mRlPayment.setVisibility(View.GONE);
                ((MyViewHolder) holder).mTxtHandling.setVisibility(View.GONE);
                ((MyViewHolder) holder).mRlHandled.setVisibility(View.GONE);
                ((MyViewHolder) holder).mRlBacked.setVisibility(View.VISIBLE);


                ((MyViewHolder) holder).mTxtBackedState.setText("已退单");
                ((MyViewHolder) holder).mTxtBackedExplainOne.setText(orders.get(position).getFailure_cause());
                ((MyViewHolder) holder).mTxtBackedExplainTwo.setText(orders.get(position).getFailure_info());

                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for openPayPage. Every row uses the same layout, since a
        // single holder type carries the views of all states.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_illega_order_payment, null);
        return new MyViewHolder(view);
    }

    /**
     * Stores the car number in the shared AppConstants field, then opens HtmlAct on illegalPayUrl
     * with user_id, order_sn and flag=1 appended. For example, order_sn 123 adds
     * "&user_id=<id>&order_sn=123&flag=1".
     */
    final void openPayPage(int position, View view){
        AppConstants.carNumber = orders.get(position).getCarnumber();
        HtmlAct.start((Activity) context, ApiService.illegalPayUrl + "&user_id=" + UserData.getUserId() + "&order_sn=" + orders.get(position).getOrder_sn() + "&flag=1");
    }

    /**
     * Passes only the position on; the listener's owner decides how to delete the order and
     * refresh the list.
     */
    final void onDeleteClick(int position, View view){
        if (itemClickListener != null) {
            itemClickListener.onValueChanged(position);
        }
    }

    /**
     * Holds every view of the order layout. Its fields have package access, so
     * MyViewHolderUnbinder can assign and clear them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iov_head)
        IllegaOrderView mIovHead;

        @BindView(R.id.txt_payment_state)
        TextView mTxtPaymentState;
        @BindView(R.id.txt_pay)
        TextView mTxtPay;
        @BindView(R.id.txt_payment_time)
        TextView mTxtPaymentTime;
        @BindView(R.id.rl_payment)
        RelativeLayout mRlPayment;
        @BindView(R.id.txt_handling)
        TextView mTxtHandling;
        @BindView(R.id.txt_handled_state)
        TextView mTxtHandledState;

        @BindView(R.id.rl_handled)
        RelativeLayout mRlHandled;
        @BindView(R.id.txt_backed_state)
        TextView mTxtBackedState;
        @BindView(R.id.txt_backed_explain_one)
        TextView mTxtBackedExplainOne;
        @BindView(R.id.txt_backed_explain_two)
        TextView mTxtBackedExplainTwo;
        @BindView(R.id.rl_backed)
        RelativeLayout mRlBacked;

        @BindView(R.id.txt_delete)
        TextView mTxtDelete;

        @BindView(R.id.txt_handled_delete)
        TextView mTxtHandledDelete;

        /**
         * Countdown for the payment deadline; it is started only for orderType 1.
         */
        @BindView(R.id.ctv_pay_time)

        CountdownView mCountDownTextView;

        /**
         * Binds all annotated fields from the row view once at creation, so onBindViewHolder can
         * use them directly.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
