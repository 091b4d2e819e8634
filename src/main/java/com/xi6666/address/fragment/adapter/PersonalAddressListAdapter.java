/*
 * Lists the user's saved addresses in an item list the adapter owns. It reports three row gestures
 * through one OnAddressActionListener: a tap as onChoose, the edit icon as onEdit, and a long
 * press as onDelete with the address id and row index. setData replaces the list, and removeItem
 * drops one entry by index, ignoring indexes out of range. Both redraw every row. With no listener
 * set, all three gestures do nothing, though the long press is still consumed.
 */
package com.xi6666.address.fragment.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人收货地址列表：点击选择，编辑图标编辑，长按删除
 */
public class PersonalAddressListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<PersonalAddressBean.DataBean> items = new ArrayList<>();
    /**
     * While null, all three row gestures are ignored.
     */
    private OnAddressActionListener listener;

    /**
     * 地址操作回调；position 是地址在列表中的下标
     */
    public interface OnAddressActionListener {
        void onEdit(View button, PersonalAddressBean.DataBean adata);

        void onDelete(View button, String addressId, int position);

        void onChoose(View view, PersonalAddressBean.DataBean data);
    }

    public PersonalAddressListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<PersonalAddressBean.DataBean> data) {
        items.clear();
        // Copies the entries, so the adapter's list stays independent of the caller's.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // An index of -1 or of items.size() or more changes nothing.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            // Rebinding every row gives each row's handlers its current index again after the
            // removal.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PersonalAddressBean.DataBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mNameTv.setText(bean.consignee);
        viewHolder.mTelTv.setText(bean.mobile);
        // The parts are joined without separators, for example province, city, district and street
        // in one run.
        viewHolder.mAddressTv.setText(bean.province + bean.city + bean.district + bean.address);
        // The radio button is on only when is_default is the string "1".
        viewHolder.mDefaultRb.setChecked(TextUtils.equals("1", bean.is_default));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onChoose(v, bean);
                }
            }
        });
        viewHolder.mEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onEdit(v, bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The position is the index captured when this row was last bound.
                    listener.onDelete(v, bean.address_id, position);
                }
                // Returning true consumes the long press, so the row's tap handler does not also
                // fire onChoose, even when no listener is set.
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_personal_address, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.receipt_address_default_rb)
        RadioButton mDefaultRb;
        @BindView(R.id.receipt_address_name_tv)
        TextView mNameTv;
        @BindView(R.id.receipt_address_tel_tv)
        TextView mTelTv;
        @BindView(R.id.receipt_address_address_iv)
        TextView mAddressTv;
        @BindView(R.id.receipt_address_edit_iv)
        ImageView mEditIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
