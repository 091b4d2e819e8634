/*
 * Shows goods as rows with an image, price, description and a struck-through original price,
 * loading images through the RequestManager passed in. Items can be appended, replaced or cleared,
 * and each of these triggers a full refresh. Each bind attaches a click listener made by
 * TypeDetailsClickListener.create for that holder and bean. playClickAnimation shrinks the row
 * briefly and reports the bean to the OnItemClickListener once the animation ends.
 */
package com.xi6666.classification.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.xi6666.R;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TypeDetailsAdapter extends RecyclerView.Adapter {

    private Activity activity;              //上下文Activity
    private RequestManager glideRequests;         //加载图片
    private List<BrandDetailsBean.DataBean.ListBean> items;           //数据源
    /**
     * Public and also settable through setOnItemClickListener; it is read only when a click
     * animation ends, so it may change between a tap and the callback.
     */
    public OnItemClickListener listener;     //点击事件

    /**
     * 点击事件
     */
    public interface OnItemClickListener{
        void onItemClick(BrandDetailsBean.DataBean.ListBean bean);
    }

    /**
     * Empties the current list in place; after setItems, that list is the caller's.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * 构建器
     * @param activity          上下文activity
     * @param requests          加载图片
     */
    public TypeDetailsAdapter(Activity activity, RequestManager requests) {
        this.activity = activity;
        glideRequests = requests;
        items = new ArrayList<>();
    }


    class TypeDetailsViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.type_details_iv)
        ImageView  mTypeDetailsIv;      //图片
        @BindView(R.id.type_details_title)
        TextView mTdTitlteTv;           //价格
        @BindView(R.id.type_details_messages)
        TextView mTdMessageTv;          //商品信息
        @BindView(R.id.type_details_original)
        TextView mTdOriginalTv;         //原价

        public TypeDetailsViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // OR-ing the flag keeps the paint's existing flags and adds strike-through, so the
            // original price shows crossed out.
            mTdOriginalTv.getPaint().setFlags(mTdOriginalTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);     //中划线
        }
    }



    /**
     * 设置点击事件
     * @param listener          监听
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    /**
     * 添加数据
     * @param lists                 数据源
     */
    public void addItems(List<BrandDetailsBean.DataBean.ListBean> lists) {
        items.addAll(lists);
        notifyDataSetChanged();
    }


    /**
     * 更换数据
     * @param lists
     */
    public void setItems(List<BrandDetailsBean.DataBean.ListBean> lists) {
        // Keeps the given list itself, not a copy, so a later addItems or clear also changes the
        // caller's list.
        items = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // All fields are refilled on every bind because holders are recycled; the click listener
        // is replaced as well, so a reused row reports its current bean.
        final BrandDetailsBean.DataBean.ListBean bean = items.get(position);
        //加载图片
        glideRequests.load(bean.goods_thumb_img)
                .placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default)
                .centerCrop()
                .crossFade(1000)
                .into(((TypeDetailsViewHodler) holder).mTypeDetailsIv);
        ((TypeDetailsViewHodler) holder).mTdTitlteTv.setText(bean.shop_price+"");  //价格
        ((TypeDetailsViewHodler) holder).mTdMessageTv.setText(bean.goods_name);   //商品信息
        ((TypeDetailsViewHodler) holder).mTdOriginalTv.setText(bean.market_price+"");   //原价
        ((TypeDetailsViewHodler) holder).itemView.setOnClickListener(TypeDetailsClickListener.create(this, holder, bean));
    }
    /**
     * Scales the row on both axes from 1 to 0.95 and back to 1 together, then hands bean to
     * listener in onAnimationEnd. holder must be a TypeDetailsViewHodler, since its itemView is
     * reached through that cast.
     */
    final void playClickAnimation(RecyclerView.ViewHolder holder, final BrandDetailsBean.DataBean.ListBean bean, View v) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(((TypeDetailsViewHodler) holder).itemView,
                "scaleX", 1, 0.95f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(((TypeDetailsViewHodler) holder).itemView,
                "scaleY", 1, 0.95f, 1);
        // The 500 ms duration set on the AnimatorSet applies to both animators, and both share the
        // decelerating interpolator, which slows them toward the end.
        set.setDuration(500).setInterpolator(new DecelerateInterpolator());
        set.play(scaleX).with(scaleY);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The callback waits for the shrink and return to finish, so the press effect
                // completes before the listener runs.
                if (listener != null)
                    listener.onItemClick(bean);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView without adding the view to it, which the RecyclerView does itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_brand_details, parent, false);
        return new TypeDetailsViewHodler(inflate);
    }


}
