/*
 * Shows one store evaluation and keeps a local like state for it. The constructor inflates and
 * binds the layout and sets up a three-column picture grid with its adapter. setCommentData then
 * fills every field from one DiscussBean, resets the like state from it and hands the pictures to
 * the adapter. Like taps change the count on screen and report the new state and the evaluation id
 * to the OnStoreEvaluateViewListner. Picture taps reach the same listener through the inner
 * adapter, which reads the outer context and listener fields.
 */
package com.xi6666.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One evaluation of a store: the user, date, stars, text, pictures and likes. Likes and picture
 * taps go to the OnStoreEvaluateViewListner.
 */
public class StoreDetialEvaluateView extends RelativeLayout {
    @BindView(R.id.iv_evaluate_label)
    ImageView mIvEvaluateLabel;
    @BindView(R.id.txt_evaluate_phone)
    TextView mTxtEvaluatePhone;
    @BindView(R.id.txt_evaluate_time)
    TextView mTxtEvaluateTime;
    @BindView(R.id.ll_evaluate_item_star)
    LinearLayout mLlEvaluateItemStar;
    @BindView(R.id.txt_evaluate_content)
    TextView mTxtEvaluateContent;
    @BindView(R.id.rv_evaluate_pictures)
    RecyclerView mRvEvaluatePictures;
    @BindView(R.id.txt_evaluate_praise)
    TextView mTxtEvaluatePraise;
    /**
     * Kept for the Glide loads and for the star images built in showStars.
     */
    private Context context;
    private OnStoreEvaluateViewListner listener;
    private StoreEvaluateAdapter pictureAdapter;
    /**
     * The evaluation last given to setCommentData; its id goes with each like report.
     */
    private EvaluateBean.DataBean.DiscussBean comment;
    /**
     * Local like state: setCommentData resets it to not liked with the server's count, and after
     * that only taps change it.
     */
    private boolean praised;
    private int praiseCount;

    public StoreDetialEvaluateView(Context context) {
        this(context, null);
    }

    public StoreDetialEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.view_store_detial_evaluate, this);
        ButterKnife.bind(this, view);
        mRvEvaluatePictures.setLayoutManager(new GridLayoutManager(context, 3));
        pictureAdapter = new StoreEvaluateAdapter();
        mRvEvaluatePictures.setAdapter(pictureAdapter);
    }

    public void setOnStoreEvaluateViewListner(OnStoreEvaluateViewListner listener) {
        this.listener = listener;
    }

    /**
     * The comment must not be null, because its getters are called at once. A recycled view gets a
     * fresh like state here, so a like made on the previous evaluation does not carry over.
     */
    public void setCommentData(EvaluateBean.DataBean.DiscussBean comment) {
        this.comment = comment;
        praised = false;
        praiseCount = comment.getZandot();
        mTxtEvaluatePhone.setText(comment.getUser_mobile());
        mTxtEvaluateTime.setText(comment.getAdd_datetime());
        mTxtEvaluateContent.setText(comment.getComment_content());
        mTxtEvaluatePraise.setText(String.valueOf(praiseCount));
        mTxtEvaluatePraise.setSelected(praised);
        // An empty or null label address hides the label image instead of loading it.
        if (TextUtils.isEmpty(comment.getLabel_url())) {
            mIvEvaluateLabel.setVisibility(GONE);
        } else {
            mIvEvaluateLabel.setVisibility(VISIBLE);
            Glide.with(context).load(comment.getLabel_url()).into(mIvEvaluateLabel);
        }
        showStars(comment.getComment_level());
        pictureAdapter.setPictures(comment.getPl_pics());
        // Read after setPictures, so an evaluation with no pictures or a null list hides the grid.
        mRvEvaluatePictures.setVisibility(pictureAdapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Filled stars for the level (a decimal such as "4.0" counts its whole part), gray ones up to
     * five.
     */
    private void showStars(String level) {
        mLlEvaluateItemStar.removeAllViews();
        int stars = 0;
        // Parsing fails for null or non-numeric text and gives zero stars. A level above five
        // still fills only five stars, and one below zero fills none.
        try {
            stars = (int) Float.parseFloat(level);
        } catch (Exception e) {
            stars = 0;
        }
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(context);
            // Each star is 12 dp square with a 2 dp gap to its right, converted to pixels for this
            // context.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12));
            layoutParams.rightMargin = DensityUtil.dp2px(context, 2);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(i < stars ? R.drawable.ic_sd_star : R.drawable.ic_sd_star_gray);
            mLlEvaluateItemStar.addView(imageView);
        }
    }

    /**
     * A tap likes the evaluation, a second tap takes the like back.
     */
    @OnClick(R.id.txt_evaluate_praise)
    public void onPraiseClick(View view) {
        // Example: a count of 7 that is not yet liked becomes 8 and selected on one tap, then goes
        // back to 7 on the next tap. The count changes on screen even when no listener is set.
        praised = !praised;
        praiseCount += praised ? 1 : -1;
        mTxtEvaluatePraise.setText(String.valueOf(praiseCount));
        mTxtEvaluatePraise.setSelected(praised);
        // The listener gets the state after the tap, so true means a like was added and false
        // means it was taken back.
        if (listener != null && comment != null) {
            listener.praise(praised, comment.getDiscuss_id());
        }
    }

    public interface OnStoreEvaluateViewListner {
        void praise(boolean isPraise, String dis_id);

        void imgClick(String pictureUrls, String imgUrl);
    }

    /**
     * The evaluation's pictures; a tap hands all their addresses, joined by commas, and the tapped
     * one to the listener.
     */
    public class StoreEvaluateAdapter extends RecyclerView.Adapter<StoreEvaluateAdapter.StoreEvaluateViewHolder> {
        /**
         * The adapter's own list. setPictures copies into it, so later changes to the caller's
         * list do not show until the next call.
         */
        private List<String> pictures = new ArrayList<>();

        /**
         * A null list empties the grid.
         */
        public void setPictures(List<String> pictures) {
            this.pictures.clear();
            if (pictures != null) {
                this.pictures.addAll(pictures);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public StoreEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_evaluate, parent, false);
            return new StoreEvaluateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StoreEvaluateViewHolder holder, int position) {
            Glide.with(context).load(pictures.get(position)).placeholder(R.drawable.bg_image_default).centerCrop().into(holder.mStoreEvaluateIv);
            // The position is stored on the image under the image's own id, and onViewClick reads
            // it back from the tapped view.
            holder.mStoreEvaluateIv.setTag(R.id.item_store_evaluate_iv, position);
            holder.mStoreEvaluateIv.setOnClickListener(StoreEvaluateClickListener.create(this));
        }

        void onViewClick(View view) {
            if (listener == null) {
                return;
            }
            // Example: with pictures a, b and c and the second one tapped, the call is
            // imgClick("a,b,c", "b").
            int position = (Integer) view.getTag(R.id.item_store_evaluate_iv);
            listener.imgClick(TextUtils.join(",", pictures), pictures.get(position));
        }

        public class StoreEvaluateViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_store_evaluate_iv)
            ImageView mStoreEvaluateIv;

            public StoreEvaluateViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
