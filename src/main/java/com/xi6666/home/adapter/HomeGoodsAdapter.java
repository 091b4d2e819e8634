/*
 * Shows hot goods in a RecyclerView, one card per item with a thumbnail, name, price and
 * struck-through market price. setGoodsList swaps the list and refreshes every row.
 * onCreateViewHolder stores the parent's context, and onBindViewHolder later uses it for sp
 * conversion and Glide loading, so creation must come before binding, which RecyclerView's own
 * order ensures. A tap plays a shrink-and-restore animation. Only when that animation ends is the
 * row position sent to the listener given to setOnItemClickListener.
 */
package com.xi6666.home.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.databean.HomeHotGoodsBean;
import com.xi6666.utils.DensityUtil;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeHotGoodsBean.DataBean>goodsList;
    /**
     * Receives the bound position after a card's tap animation ends; it must be set before any tap
     * animation finishes.
     */
    private OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }
    public void setGoodsList(List<HomeHotGoodsBean.DataBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // setGoodsList must run before the RecyclerView asks for the count.
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTxtHomeGoodsName.setText(goodsList.get(position).getGoods_name());
        ((ViewHolder) holder).mTxtHomeGoodsPrice.setText("¥"+goodsList.get(position).getShop_price());
        // Rebuilds the price text as spans so that some of its characters can be drawn smaller
        // than the rest.
        SpannableString spannableString = new SpannableString(((ViewHolder) holder).mTxtHomeGoodsPrice.getText());
        // Shrinks the leading currency sign to 12sp, converted to pixels for this device's
        // density.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 12.0f)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Also shrinks the last two characters to 12sp. For a price of 99.00 the text ¥99.00 has
        // length 6, so this span covers indexes 4 to 6, the trailing 00.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 12.0f)),((ViewHolder) holder).mTxtHomeGoodsPrice.getText().toString().trim().length()-2,((ViewHolder) holder).mTxtHomeGoodsPrice.getText().toString().trim().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ViewHolder) holder).mTxtHomeGoodsPrice.setText(spannableString);
        // The flag is OR-ed into the view's own paint, so it stays set when a recycled holder is
        // bound again, and setting it a second time has no further effect.
        TextPaint mTextPaint = ((ViewHolder) holder).mTxtHomeGoodsOldPrice.getPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFlags(mTextPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//在原有Flag上加删除线，保留抗锯齿
        ((ViewHolder) holder).mTxtHomeGoodsOldPrice.setText("¥"+goodsList.get(position).getMarket_price());
        // Glide loads the thumbnail without blocking, using the context saved in
        // onCreateViewHolder.
        Glide.with(context).load(goodsList.get(position).getGoods_thumb_img()).into(((ViewHolder) holder).mIvHomeGood);

       ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           @Instrumented
           public void onClick(View v) {
               // The click is passed to VdsAgent before the press animation is built.
               VdsAgent.onClick(this,v);
               // Both axes go from 1.0 to 0.9 and back to 1.0, so the card shrinks briefly to 90
               // percent and returns to full size over the animator's default duration.
               PropertyValuesHolder scalX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f,1.0f);
               PropertyValuesHolder scaly = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f,1.0f);

               ObjectAnimator objectAnimator1=ObjectAnimator.ofPropertyValuesHolder(((ViewHolder) holder).itemView,scalX,scaly);
               objectAnimator1.start();
               // The listener is attached right after start(). It still gets the end callback
               // because the animation finishes on a later frame.
               objectAnimator1.addListener(new Animator.AnimatorListener() {
                   @Override
                   public void onAnimationStart(Animator animation) {

                   }

                   @Override
                   public void onAnimationEnd(Animator animation) {
                       // position is the value captured when this row was bound; it is not read
                       // again at tap time.
                       clickListener.onGoodsItemClick(position);
                   }

                   @Override
                   public void onAnimationCancel(Animator animation) {

                   }

                   @Override
                   public void onAnimationRepeat(Animator animation) {

                   }
               });
           }
       });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null parent, so layout_ attributes on the item root are not applied from
        // XML.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_goods,null));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_goods)
        ImageView mIvHomeGood;
        @BindView(R.id.txt_home_goods_price)
        TextView mTxtHomeGoodsPrice;
        @BindView(R.id.txt_home_goods_old_price)
        TextView mTxtHomeGoodsOldPrice;
        @BindView(R.id.txt_home_goods_name)
        TextView mTxtHomeGoodsName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Implemented by the host to react to a card tap once the card's animation has finished.
     */
    public interface OnItemClickListener {
        void onGoodsItemClick( int position);
    }
}
