/*
 * Backs the grid of picked pictures. Each row loads one path from the list it was given into a
 * centre-cropped thumbnail. A tap on that row's close icon reports the row's current position to
 * the remove listener, which does the removal and the refresh.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;

import java.util.List;

/**
 * Thumbnails of the picked pictures, each with a button that takes it out again.
 */
public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.SelectImageViewHolder> {

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    private Context context;
    /**
     * The caller's own list, stored without a copy; the owner adds and removes paths and then
     * notifies this adapter, and getItemCount reads the size live.
     */
    private List<String> images;
    private OnRemoveListener removeListener;

    public SelectImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public SelectImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params apply, but not attached, because RecyclerView
        // attaches item views itself.
        return new SelectImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectImageViewHolder holder, int position) {
        Glide.with(context).load(images.get(position)).placeholder(R.drawable.bg_image_default)
                .centerCrop().into(holder.mImageIv);
        // The position is read at tap time, not captured at bind time, so after earlier rows are
        // removed the tap still names the right row; it can be RecyclerView.NO_POSITION while a
        // layout is pending.
        holder.mCloseImageIv.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.onRemove(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class SelectImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_image)
        ImageView mImageIv;
        @BindView(R.id.item_close_image)
        ImageView mCloseImageIv;

        SelectImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
