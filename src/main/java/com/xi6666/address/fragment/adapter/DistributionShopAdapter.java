/*
 * Shows delivery shops in a RecyclerView from an item list the adapter owns: setData replaces it,
 * addData appends to it, and both redraw every row. onBindViewHolder fills each row's image and
 * texts. It then gives the row and its phone icon each a fresh listener built from this adapter
 * and that row's bean. handleShopClick passes the bean to the registered OnItemClickListener.
 * callShop asks for the CALL_PHONE permission and, only when it is granted, opens a dialog with
 * the shop's number.
 */
package com.xi6666.address.fragment.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.view.dialog.CallPhoneDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 配送门店列表：点击门店回调监听，点击电话图标拨打门店电话
 */
public class DistributionShopAdapter extends RecyclerView.Adapter {

    /**
     * Serves as the context for inflating rows, loading images, requesting the permission and
     * showing the dialog or toast.
     */
    private Activity activity;
    private List<DistributionShopBean.DataBean> items = new ArrayList<>();
    /**
     * While null, shop taps do nothing.
     */
    private OnItemClickListener listener;

    /**
     * 门店点击
     */
    public interface OnItemClickListener {
        void onItemClick(DistributionShopBean.DataBean dataBean);
    }

    public DistributionShopAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 更换数据
     */
    public void setData(List<DistributionShopBean.DataBean> data) {
        items.clear();
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not show until data is set again.
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<DistributionShopBean.DataBean> data) {
        // Appends without checking for repeats, so the same page passed twice is listed twice.
        items.addAll(data);
        notifyDataSetChanged();
    }

    final void handleShopClick(DistributionShopBean.DataBean bean, View view) {
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }

    /**
     * Asks for the call permission, then confirms the number before dialing.
     */
    final void callShop(final DistributionShopBean.DataBean bean, View view) {
        // The request emits whether the permission was granted; the number is shown for
        // confirmation only on true, and on false a short toast is shown.
        RxPermissions.getInstance(activity).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    new CallPhoneDialog(activity).showCallDialog(bean.store_tel);
                } else {
                    VdsAgent.showToast(Toast.makeText(activity, "没有给予权限", Toast.LENGTH_SHORT));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DistributionShopBean.DataBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The same default image covers both the loading state and a failed load.
        Glide.with(activity).load(bean.store_img)
                .placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default)
                .into(viewHolder.mHeadIv);
        viewHolder.mTitleTv.setText(bean.store_name);
        viewHolder.mDetailsTv.setText(bean.store_address);
        viewHolder.mDistanceTv.setText(bean.distance);
        // Listeners are replaced on every bind, so a recycled row never keeps the previous shop's
        // bean.
        holder.itemView.setOnClickListener(DistributionShopClickListener.create(this, bean));
        viewHolder.mTelIv.setOnClickListener(DistributionShopItemClickListener.create(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_distribution_shop, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_store_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.service_store_title_tv)
        TextView mTitleTv;
        @BindView(R.id.service_store_details_tv)
        TextView mDetailsTv;
        @BindView(R.id.service_store_distance_tv)
        TextView mDistanceTv;
        @BindView(R.id.service_store_cell_iv)
        ImageView mTelIv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
