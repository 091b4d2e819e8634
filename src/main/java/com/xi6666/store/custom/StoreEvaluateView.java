/*
 * Draws one evaluation from a DiscussinfoBean and reports taps upward. A like request goes to
 * OnEvaluateListener with the comment id, and onItemClick passes a tap on the whole view to the
 * listener set through setOnEvaluateClickListener. The picture adapter's onItemClick opens
 * OrderSeeLagerImgActivity. setData sets every view and listener anew on each call, so one
 * instance can be rebound to another evaluation.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.order.activity.OrderSeeLagerImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One evaluation of a store: stars, text, who and when, its pictures and a like box.
 */
public class StoreEvaluateView extends LinearLayout {

    public interface OnEvaluateListener {
        /**
         * like is the state asked for: true to like, false to take the like back.
         */
        void onEvaluatePraise(boolean like, String commentId);
    }

    @BindView(R.id.view_store_evaluate_image_rv)
    RecyclerView mImagesRv;
    @BindView(R.id.view_store_evaluate_level_eb)
    EvaluateBar mLevelEb;
    @BindView(R.id.view_store_evaluate_comment_tv)
    TextView mCommentTv;
    @BindView(R.id.view_store_evaluate_tel_tv)
    TextView mTelTv;
    @BindView(R.id.view_store_evaluate_time_tv)
    TextView mTimeTv;
    @BindView(R.id.view_store_evaluate_fabulous_ck)
    CheckBox mFabulousCk;
    @BindView(R.id.view_store_evaluate_type_iv)
    ImageView mStoreTypeIv;

    private Context context;
    private OnEvaluateListener listener;
    private OnClickListener evaluateClickListener;

    public StoreEvaluateView(Context context) {
        this(context, null);
    }

    public StoreEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // Gives full width and content height when the view is made in code, as CommentAdapter
        // does.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, inflate(context, R.layout.view_store_evaluate, this));
        // Pictures sit three to a row.
        mImagesRv.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void setOnEvaluateListener(OnEvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the evaluation itself is tapped.
     */
    public void setOnEvaluateClickListener(OnClickListener listener) {
        this.evaluateClickListener = listener;
    }

    public void setData(StoreDetailsBean.DataBean.DiscussinfoBean bean) {
        // An empty level draws zero stars; a level that is not a number makes Float.parseFloat
        // throw.
        mLevelEb.setStarMark(TextUtils.isEmpty(bean.comment_level) ? 0 : Float.parseFloat(bean.comment_level));
        mCommentTv.setText(bean.comment_content);
        mTelTv.setText(bean.user_mobile);
        mTimeTv.setText(bean.add_datetime);
        Glide.with(context).load(bean.cate_img).placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default).into(mStoreTypeIv);
        // A new adapter on each bind holds only this evaluation's pictures, so a reused view never
        // shows another evaluation's pictures.
        mImagesRv.setAdapter(new StoreEvaluateAdapter(bean.comment_pics));
        // Only the exact string 1 counts as liked; null or any other value leaves the box
        // unchecked.
        mFabulousCk.setChecked(TextUtils.equals("1", bean.is_like));
        // the box shows the server's state; a tap asks for the other one
        mFabulousCk.setOnClickListener(v -> {
            // CompoundButton has already flipped the box before this listener runs, so this line
            // flips it back and the box keeps the server's state; the request sent is the opposite
            // of that state. For example, with is_like 1 the box is checked, the tap unchecks it,
            // this line rechecks it, and like=false is sent.
            mFabulousCk.setChecked(!mFabulousCk.isChecked());
            if (listener != null) {
                listener.onEvaluatePraise(!mFabulousCk.isChecked(), bean.comment_id);
            }
        });
        setOnClickListener(StoreEvaluateItemClickListener.create(this, bean));
    }

    /**
     * The bean is not used; the tap is passed on only when a click listener has been set.
     */
    final void onItemClick(StoreDetailsBean.DataBean.DiscussinfoBean bean, View view) {
        if (evaluateClickListener != null) {
            evaluateClickListener.onClick(view);
        }
    }

    /**
     * The evaluation's pictures; a tap shows them large from the tapped one on.
     */
    class StoreEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A private copy; a null picture list gives an adapter with no items.
         */
        private ArrayList<String> pictures = new ArrayList<>();

        StoreEvaluateAdapter(List<String> pictures) {
            if (pictures != null) {
                this.pictures.addAll(pictures);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout params from the item layout's root are not
            // applied.
            return new StoreEvaluateViewHolder(inflate(context, R.layout.item_store_evaluate_img, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = ((StoreEvaluateViewHolder) holder).mStoreEvaluateIv;
            Glide.with(context).load(pictures.get(position)).placeholder(R.drawable.bg_image_default)
                    .error(R.drawable.bg_image_default).into(imageView);
            // The listener is created with the bound position, so a tap starts the viewer at that
            // picture.
            imageView.setOnClickListener(StoreEvaluateAdapterClickListener.create(this, position));
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        final void onItemClick(int position, View view) {
            Intent intent = new Intent(context, OrderSeeLagerImgActivity.class);
            // The whole list goes with the start index; for example, tapping the second of three
            // pictures sends all three pictures and position 1.
            intent.putStringArrayListExtra("picS", pictures);
            intent.putExtra("position", position);
            context.startActivity(intent);
        }

        class StoreEvaluateViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_store_evaluate_iv)
            ImageView mStoreEvaluateIv;

            StoreEvaluateViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
