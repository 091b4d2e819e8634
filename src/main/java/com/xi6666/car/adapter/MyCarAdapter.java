/*
 * Shows the user's cars in a RecyclerView, one swipe row each. A row holds a logo, brand and
 * car_chexing, car_nianfen and car_displacemen, and a radio button for the default car.
 * onBindViewHolder attaches three click listeners per row, made from this adapter and the row's
 * position by MyCarItemClickListener, MyCarPrimaryClickListener and MyCarSecondaryClickListener.
 * onItemClick, onPrimaryClick and onSecondaryClick look the car up in items and report it to
 * OnCarActionListener as set-default or delete. The adapter only reports; the list changes only
 * when setItems is called again.
 */
package com.xi6666.car.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.xi6666.R;
import com.xi6666.car.bean.MyCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的爱车列表：点选或点单选框设为默认，左滑出删除
 */
public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.MyCarViewHolder> {

    private Context context;
    private List<MyCarBean.DataBean> items = new ArrayList<>();
    /**
     * Null until set, and until then every click is ignored.
     */
    private OnCarActionListener listener;

    public interface OnCarActionListener {
        void onSetDefault(MyCarBean.DataBean car);

        void onDelete(MyCarBean.DataBean car);
    }

    public MyCarAdapter(Context context) {
        this.context = context;
    }

    public void setOnCarActionListener(OnCarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws. The argument must not be null, since addAll throws on
     * null.
     */
    public void setItems(List<MyCarBean.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A tap on a row whose delete button is out only slides it back; otherwise the car is chosen
     * as the default, as with its radio button.
     */
    final void onItemClick(int position, MyCarViewHolder holder, View view) {
        if (holder.mSwipe.getOpenStatus() != SwipeLayout.Status.Close) {
            holder.mSwipe.close();
        } else {
            onPrimaryClick(position, view);
        }
    }

    /**
     * position is the one captured at bind time. setItems notifies observers, so rows are rebound
     * and positions stay in step with items.
     */
    final void onPrimaryClick(int position, View view) {
        if (listener != null) {
            listener.onSetDefault(items.get(position));
        }
    }

    /**
     * Only reports the car for deletion. The row stays in items until setItems is called with a
     * new list.
     */
    final void onSecondaryClick(int position, View view) {
        if (listener != null) {
            listener.onDelete(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_car, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCarViewHolder holder, int position) {
        MyCarBean.DataBean car = items.get(position);
        Glide.with(context).load(car.car_logo)
                .placeholder(R.drawable.bg_image_default)
                .into(holder.mCarImage);
        // String concatenation shows a missing field as "null": car_brand "B" with a null
        // car_chexing gives "B null".
        holder.mCarTitle.setText(car.car_brand + " " + car.car_chexing);
        holder.mCarType.setText(car.car_nianfen + " " + car.car_displacemen);
        // Checked only when is_default is exactly "1". TextUtils.equals returns false for null, so
        // a missing flag shows unchecked.
        holder.mDefaultRb.setChecked(TextUtils.equals("1", car.is_default));
        // Listeners are made per bind, so a recycled row reports its current position.
        holder.mSwipe.getSurfaceView().setOnClickListener(MyCarItemClickListener.create(this, position, holder));
        // The radio button goes straight to onPrimaryClick, so it sets the default even while the
        // delete button is out; only the surface click checks the swipe state.
        holder.mDefaultRb.setOnClickListener(MyCarPrimaryClickListener.create(this, position));
        // Only the revealed delete view reports onDelete.
        holder.mDeleteView.setOnClickListener(MyCarSecondaryClickListener.create(this, position));
    }

    /**
     * Static, so holders hold no reference to the adapter. ButterKnife binds all six views once
     * per created holder.
     */
    static class MyCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete)
        View mDeleteView;
        @BindView(R.id.swipe)
        SwipeLayout mSwipe;
        @BindView(R.id.add_car_image)
        ImageView mCarImage;
        @BindView(R.id.add_car_title)
        TextView mCarTitle;
        @BindView(R.id.add_car_type)
        TextView mCarType;
        @BindView(R.id.add_car_rb)
        RadioButton mDefaultRb;

        MyCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
