/*
 * Shows a technician's question-and-answer list. Each row has a mobile text, a time, the question,
 * an optional reply, a like checkbox and a nested three-column grid of pictures. Rows come from
 * answers, which addAnswers fills. A like tap goes through onLikeClick, which leaves the checkbox
 * as it was and reports the wanted state, the question id and the row position to the
 * OnLikeClickListener. setLiked writes a like state into a row's zandot and rebinds, and that is
 * how the checkbox changes. Tapping a picture starts OrderSeeLagerImgActivity with all of that
 * row's pictures.
 */
package com.xi6666.technician.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.xi6666.order.activity.OrderSeeLagerImgActivity;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TechnicianAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; while it is null, a like tap only reverts the checkbox and reports nothing.
     */
    private OnLikeClickListener likeListener;
    /**
     * Rows in display order, only ever appended to by addAnswers; positions passed to setLiked
     * index into this list.
     */
    List<TechnicianDetailsBean.DataBean.WendaInfoBean> answers;

    public Context context;

    public TechnicianAnswerAdapter(Context context) {
        this.context = context;
        answers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ViewHolder, so this check holds for every holder
        // this adapter creates.
        if (holder instanceof ViewHolder) {
            bindAnswer((ViewHolder) holder, position);
        }
    }

    private void bindAnswer(ViewHolder holder, int position) {
        TechnicianDetailsBean.DataBean.WendaInfoBean bean = answers.get(position);
        holder.mTelTv.setText(bean.user_mobile);
        holder.mTimeTv.setText(bean.add_datetime);
        // zandot is compared as a string: "1" checks the box and any other value unchecks it. It
        // must be non-null here.
        holder.mDzCk.setChecked(bean.zandot.equals("1"));
        // The listener is set again on every bind so it captures this row's bean and position; a
        // recycled holder would otherwise report the row it was first bound to.
        holder.mDzCk.setOnClickListener(view -> onLikeClick(holder, bean, position, view));
        holder.mQuesTv.setText(bean.ques_content);
        // A null or empty answer hides the reply line. The VISIBLE branch is needed because a
        // recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(bean.anwser_content)) {
            holder.mAnwserTv.setVisibility(View.GONE);
        } else {
            holder.mAnwserTv.setVisibility(View.VISIBLE);
            // The reply is shown after a fixed label prefix.
            holder.mAnwserTv.setText("技师回复:" + bean.anwser_content);
        }
        // A new grid layout and a new picture adapter are built on every bind. pl_pics must be
        // non-null, because the adapter constructor calls addAll on it.
        holder.mImageRv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mImageRv.setAdapter(new StoreEvaluateAdapter(bean.pl_pics));
    }

    /**
     * Runs from the checkbox listener set in bindAnswer. The box changes for good only when
     * setLiked later rewrites zandot and the row is rebound.
     */
    final void onLikeClick(ViewHolder holder, TechnicianDetailsBean.DataBean.WendaInfoBean bean,
                           int position, View view) {
        // Revert the checkbox's own toggle and report the requested state to the listener
        holder.mDzCk.setChecked(!holder.mDzCk.isChecked());
        if (likeListener != null) {
            // Worked case: the row shows liked (checked). A tap toggles the box to unchecked, and
            // the line above restores it to checked. Here false is sent, which requests cancelling
            // the like. From unchecked, the same steps send true.
            likeListener.onLikeClick(holder.mDzCk.isChecked() ? false : true, bean.ques_id, position);
        }
    }

    public int getAnswerCount() {
        return answers.size();
    }

    public void setLikeListener(OnLikeClickListener listener) {
        this.likeListener = listener;
    }

    /**
     * Appends to the existing rows rather than replacing them; list must be non-null, and
     * notifyDataSetChanged then redraws every row.
     */
    public void addAnswers(List<TechnicianDetailsBean.DataBean.WendaInfoBean> list) {
        answers.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * position must lie inside answers or get throws IndexOutOfBoundsException. The "1" or "0"
     * written here is what bindAnswer reads back into the checkbox.
     */
    public void setLiked(boolean liked, int position) {
        answers.get(position).zandot = liked ? "1" : "0";
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_answer_image_rv)
        RecyclerView mImageRv;

        @BindView(R.id.item_answer_tel_tv)
        TextView mTelTv;

        @BindView(R.id.item_answer_time_tv)
        TextView mTimeTv;

        @BindView(R.id.item_answer_ck)
        CheckBox mDzCk;

        @BindView(R.id.item_answer_ques_tv)
        TextView mQuesTv;

        @BindView(R.id.item_anwser_tv)
        TextView mAnwserTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLikeClickListener {
        void onLikeClick(boolean isChecked, String quesId, int position);
    }

    /**
     * Inner, non-static adapter for one row's pictures. It relies on the outer context for
     * inflating, for Glide and for starting the viewer.
     */
    class StoreEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<String> pictures = new ArrayList<>();

        public StoreEvaluateAdapter(List<String> list) {
            // Copies the element references into its own list, so later adds or removes on the
            // bean's list do not reach this adapter.
            pictures.addAll(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so layout params on the cell's root in XML are not applied.
            View view = LinearLayout.inflate(context, R.layout.item_store_evaluate_img, null);
            return new StoreEvaluateViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StoreEvaluateViewHolder) {
                bindImage((StoreEvaluateViewHolder) holder, position);
            }
        }

        private void bindImage(StoreEvaluateViewHolder holder, int position) {
            String picture = pictures.get(position);
            // The same default drawable shows while the image loads and when loading fails.
            Glide.with(context)
                    .load(picture)
                    .placeholder(R.drawable.bg_image_default)
                    .error(R.drawable.bg_image_default)
                    .into(holder.mStoreEvaluateIv);

            // The captured position is this cell's index into pictures and is passed on to the
            // viewer.
            holder.mStoreEvaluateIv.setOnClickListener(view -> openImage(position, view));
        }

        private void openImage(int position, View view) {
            Intent intent = new Intent(context, OrderSeeLagerImgActivity.class);
            // The started activity receives every picture of this row under "picS" plus the tapped
            // index under "position".
            intent.putExtra("picS", pictures);
            intent.putExtra("position", position);
            context.startActivity(intent);
        }


        class StoreEvaluateViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_store_evaluate_iv)
            ImageView mStoreEvaluateIv;

            public StoreEvaluateViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
