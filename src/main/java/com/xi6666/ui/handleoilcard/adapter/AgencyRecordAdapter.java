/*
 * RecyclerView adapter that shows one card per agency record and sends the two row buttons to
 * order-detail or tracking screens. setData replaces the list and rebinds every row.
 * onCreateViewHolder inflates a row and keeps the parent's context, which binding and the open
 * methods use for colors and for starting screens. onBindViewHolder styles each row by card type,
 * shows the tracking button by shipping status and chooses the arrival-button listener by order
 * status. Each listener holds this adapter and the bound position and calls one of the
 * package-private open methods.
 */
package com.xi6666.ui.handleoilcard.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.AgencyRecordBean;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.ui.handleoilcard.HandleOilCardInfoAct;

import java.util.List;

public class AgencyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in every onCreateViewHolder, so binding and the open methods depend on
     * at least one holder having been created.
     */
    private Context context;
    /**
     * Replaced as a whole by setData. getItemCount reads its size, so setData has to run before
     * the RecyclerView asks for the item count.
     */
    private List<AgencyRecordBean.DataBean> dataList;

    /**
     * Opens the order detail for the row's order_sn. The three open-detail methods do exactly the
     * same thing and differ only in which status listener calls them.
     */
    final void openOrderDetail(int position, View v) {
        HandleOilCardInfoAct.start2(context, dataList.get(position).getOrder_sn());
    }

    final void openOrderDetailByArrival(int position, View v) {
        HandleOilCardInfoAct.start2(context, dataList.get(position).getOrder_sn());
    }

    final void openOrderDetailByRecharge(int position, View v) {
        HandleOilCardInfoAct.start2(context, dataList.get(position).getOrder_sn());
    }

    /**
     * Opens the in-app web page for shipment tracking: the row's yundan_code and invoice_no are
     * appended as query parameters to ApiService.baseUrl. The cast requires context to be an
     * Activity.
     */
    final void openTrackingPage(int position, View v) {
        HtmlAct.start((Activity) context, ApiService.baseUrl + "index.php/Shop/user_wuliu?yundan_code=" + dataList.get(position).getYundan_code() + "&invoice_no=" + dataList.get(position).getInvoice_no());
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also refreshes the positions held by
     * their listeners.
     */
    public void setData(List<AgencyRecordBean.DataBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Card types "1" and "2" each set the icon, label, background and text colors. Any other
        // value sets none of these, so a recycled row keeps the styling of the record it showed
        // before.
        if (TextUtils.equals(dataList.get(position).getCard_type(), "1")) {
            ((MyViewHolder) holder).mItemOilCardIv.setImageResource(R.mipmap.ic_sinopec);
            ((MyViewHolder) holder).mItemOilCardType.setText("中石化");
            ((MyViewHolder) holder).mItemOilLl.setBackgroundResource(R.mipmap.bg_sinopec);
            ((MyViewHolder) holder).mItemOilCardName.setTextColor(Color.WHITE);
            ((MyViewHolder) holder).mItemOilCardType.setTextColor(ContextCompat.getColor(context, R.color.gray929292));
            ((MyViewHolder) holder).mItemOilCardNumber.setTextColor(Color.WHITE);
        } else if (TextUtils.equals(dataList.get(position).getCard_type(), "2")) {
            ((MyViewHolder) holder).mItemOilCardIv.setImageResource(R.mipmap.ic_petro_china);
            ((MyViewHolder) holder).mItemOilCardType.setText("中石油");
            ((MyViewHolder) holder).mItemOilLl.setBackgroundResource(R.mipmap.bg_petro_china);
            ((MyViewHolder) holder).mItemOilCardName.setTextColor(ContextCompat.getColor(context, R.color.black121212));
            ((MyViewHolder) holder).mItemOilCardType.setTextColor(ContextCompat.getColor(context, R.color.gray929292));
            ((MyViewHolder) holder).mItemOilCardNumber.setTextColor(ContextCompat.getColor(context, R.color.black121212));
        }
        ((MyViewHolder) holder).mItemOilCardNumber.setText(dataList.get(position).getOrder_status_info());
        ((MyViewHolder) holder).mItemOilCardName.setText("持卡人: " + dataList.get(position).getApply_truename());

        // An empty shipping_status hides the button. A
        // non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(dataList.get(position).getShipping_status())) {
            // A positive status shows the tracking button: "3" parses to 3 and wires a
            // TrackingClickListener. "0" or a negative value hides the button.
            if (Integer.parseInt(dataList.get(position).getShipping_status()) > 0) {
                ((MyViewHolder) holder).mBtnItemOilCardRecharge.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mBtnItemOilCardRecharge.setOnClickListener(TrackingClickListener.create(this, position));
            } else {
                ((MyViewHolder) holder).mBtnItemOilCardRecharge.setVisibility(View.GONE);
            }
        } else {
            ((MyViewHolder) holder).mBtnItemOilCardRecharge.setVisibility(View.GONE);
        }

        // Statuses 0, 1 and 2 show the arrival button, each with its own listener. Any other
        // status hides the button.
        switch (dataList.get(position).getOrder_status()) {
            // Status 0 gets RechargeClickListener, 1 gets ArrivalClickListener and 2 gets
            // ReturnClickListener, but all three open the same order detail through start2.
            case 0:
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setOnClickListener(RechargeClickListener.create(this, position));

                break;
            case 1:
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setOnClickListener(ArrivalClickListener.create(this, position));
                break;
            case 2:
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setOnClickListener(ReturnClickListener.create(this, position));
                break;
            default:
                ((MyViewHolder) holder).mBtnItemOilCardArrival.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row to the
        // parent.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_agencyrecord_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Inner, non-static class, so each holder also references the adapter. ButterKnife.bind in the
     * constructor fills its annotated fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_oilcard_new)
        ImageView mIvOilcardNew;
        @BindView(R.id.item_oil_card_iv)
        ImageView mItemOilCardIv;
        @BindView(R.id.item_oil_card_type)
        TextView mItemOilCardType;
        @BindView(R.id.item_oil_card_name)
        TextView mItemOilCardName;
        @BindView(R.id.item_oil_card_number)
        TextView mItemOilCardNumber;
        @BindView(R.id.btn_item_oil_card_arrival)
        Button mBtnItemOilCardArrival;
        @BindView(R.id.btn_item_oil_card_recharge)
        Button mBtnItemOilCardRecharge;
        @BindView(R.id.item_oil_ll)
        RelativeLayout mItemOilLl;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
