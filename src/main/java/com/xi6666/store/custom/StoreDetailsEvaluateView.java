/*
 * Shows a store's evaluation summary and a list of its evaluations, each drawn by a
 * StoreEvaluateView. setCommentData fills in the count and the score. setCommentLv copies the
 * evaluations into this view's own list and switches between the list and the empty state.
 * updatePraiseState writes a confirmed like back into that list and rebinds the row. Row taps and
 * like requests travel up through CommentAdapter to the one OnEvaluateListener, and like requests
 * carry the row's adapter position.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxNotView;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation part of the store details: the store's score and count over its latest evaluations.
 */
public class StoreDetailsEvaluateView extends LinearLayout {

    /**
     * Set through setOnStoreDetailsEvaluateListener; every call into it is skipped while it is
     * null.
     */
    public interface OnEvaluateListener {
        void onEvaluateClick(View v);

        /**
         * like is the state asked for at position; commentId names the evaluation.
         */
        void onEvaluatePraise(boolean like, int position, String commentId);

        void onEvaluateMore(View v);
    }

    @BindView(R.id.store_details_evaluate_rv)
    RecyclerView mEvaluateRv;
    @BindView(R.id.store_details_evaluate_num_tv)
    TextView mEvaluteNumTv;
    @BindView(R.id.store_details_evaluate_star_eb)
    EvaluateBar mEvaluateStarEb;
    @BindView(R.id.store_details_evaluate_star_tv)
    TextView mEvaluateStarTv;
    @BindView(R.id.view_store_details_evaluate_more_tv)
    View mMoreTv;
    @BindView(R.id.store_details_not_tv)
    CxxNotView mCxxNotView;
    @BindView(R.id.store_details_evaluate_not_tv)
    TextView mEvaluateNotTv;

    private Context context;
    private OnEvaluateListener listener;
    /**
     * Owned by this view: setCommentLv replaces its contents, and CommentAdapter reads it by
     * position.
     */
    private List<StoreDetailsBean.DataBean.DiscussinfoBean> comments = new ArrayList<>();
    private CommentAdapter adapter = new CommentAdapter();

    public StoreDetailsEvaluateView(Context context) {
        this(context, null);
    }

    public StoreDetailsEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        ButterKnife.bind(this, inflate(context, R.layout.view_store_details_evaluate, this));
        mEvaluateRv.setLayoutManager(new LinearLayoutManager(context));
        // Keeps the list from scrolling on its own, so an enclosing scroll container moves it
        // instead.
        mEvaluateRv.setNestedScrollingEnabled(false);
        mEvaluateRv.setAdapter(adapter);
    }

    public void setOnStoreDetailsEvaluateListener(OnEvaluateListener listener) {
        this.listener = listener;
    }

    void onMoreClick(View view) {
        if (listener != null) {
            listener.onEvaluateMore(view);
        }
    }

    void onDetailsClick(View view) {
        if (listener != null) {
            listener.onEvaluateClick(view);
        }
    }

    public void setCommentLv(List<StoreDetailsBean.DataBean.DiscussinfoBean> data) {
        // A null list counts as empty: the list and the more view hide, and both empty views show.
        comments.clear();
        if (data != null) {
            comments.addAll(data);
        }
        boolean empty = comments.isEmpty();
        mEvaluateRv.setVisibility(empty ? GONE : VISIBLE);
        mMoreTv.setVisibility(empty ? GONE : VISIBLE);
        mCxxNotView.setVisibility(empty ? VISIBLE : GONE);
        mEvaluateNotTv.setVisibility(empty ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    public void setCommentData(StoreDetailsBean.DataBean.StoreInfo storeInfo) {
        // For example, a comment_num of 12 shows as (12条).
        mEvaluteNumTv.setText("(" + storeInfo.comment_num + "条)");
        // An empty score draws zero stars while the text still shows only 分; a score that is not a
        // number makes Float.parseFloat throw.
        mEvaluateStarEb.setStarMark(TextUtils.isEmpty(storeInfo.service_score) ? 0 : Float.parseFloat(storeInfo.service_score));
        mEvaluateStarTv.setText(storeInfo.service_score + "分");
    }

    /**
     * The like at position took effect: liked is its new state.
     */
    public void updatePraiseState(boolean liked, int position) {
        // The position must lie within the current list. The stored flag becomes 1 or 0, and
        // notifyItemChanged rebinds the row so its like box shows the new state.
        comments.get(position).is_like = liked ? "1" : "0";
        adapter.notifyItemChanged(position);
    }

    class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapped
            // around a fresh StoreEvaluateView.
            return new RecyclerView.ViewHolder(new StoreEvaluateView(context)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            StoreEvaluateView view = (StoreEvaluateView) holder.itemView;
            view.setData(comments.get(position));
            view.setOnEvaluateClickListener(v -> onDetailsClick(v));
            // Listeners are set again on each bind because item views are reused for other rows.
            // The position is read when the like is asked for, so it still matches the list after
            // changes.
            view.setOnEvaluateListener((like, commentId) -> {
                if (listener != null) {
                    listener.onEvaluatePraise(like, holder.getAdapterPosition(), commentId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }
}
