/*
 * Compound view showing a technician's answers: a heading that embeds a count, a
 * LoadMoreRecyclerView of answers driven by a TechnicianAnswerAdapter, an empty-state view and a
 * more link. Construction inflates and binds the layout, then attaches a LinearLayoutManager and a
 * fresh adapter, so every setter below relies on initView having run. Answer data and like
 * listeners go straight into the adapter, while header and more clicks reach onItsAnswerClick and
 * onMoreClick through the binder and are forwarded to a TechnicianAnswerClickListener. Loading
 * state and the end-of-list callback pass through to the recycler view.
 */
package com.xi6666.technician.view.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxNotView;
import com.xi6666.carWash.base.view.LoadMoreRecyclerView;
import com.xi6666.technician.adapter.TechnicianAnswerAdapter;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;

import java.util.List;

public class TechnicianAnswerView extends LinearLayout {
    @BindView(R.id.technician_answer_tv)
    TextView mTechnicianAnswerTv;
    @BindView(R.id.technician_answer_content_rv)
    LoadMoreRecyclerView mTechnicianAnswerRv;
    @BindView(R.id.technician_answer_more_tv)
    View mMoreView;
    @BindView(R.id.technician_answer_content_not_view)
    CxxNotView mNotView;
    @BindView(R.id.technician_click_iv)
    View mClickView;
    Context context;
    TechnicianAnswerAdapter adapter;

    public TechnicianAnswerView(Context context) {
        this(context, null);
    }

    public TechnicianAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TechnicianAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(context, R.layout.view_technician_answer, this));

        // A LinearLayoutManager built from only a context lays rows out vertically; the adapter is
        // created once here and every later call (updateAnswer, setAnserContent, the like
        // listener) reaches it through this field.
        mTechnicianAnswerRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TechnicianAnswerAdapter(context);
        mTechnicianAnswerRv.setAdapter(adapter);
    }

    /**
     * GONE removes the more link and frees its space, but INVISIBLE keeps the click view's space,
     * so the surrounding layout keeps its shape.
     */
    public void hideMoreAndClick() {
        mMoreView.setVisibility(GONE);
        mClickView.setVisibility(INVISIBLE);
    }

    /**
     * Passes the new like state for the row at this adapter position straight to the adapter; this
     * view holds no like state itself.
     */
    public void updateAnswer(boolean isLike, int position) {
        adapter.setLiked(isLike, position);
    }

    /**
     * Callbacks for the two clickable areas; each receives the view that was clicked.
     */
    public interface TechnicianAnswerClickListener {
        void onMoreClick2(View view);

        void onItsAnswerClick2(View view);
    }

    /**
     * Null until the TechnicianAnswerClickListener overload of setTechnicianAnswerListener is
     * called; both click handlers check it, so clicks before then are dropped.
     */
    private TechnicianAnswerClickListener listener;

    /**
     * Reached through the binder's debounced listener on technician_answer_rl, which has no field
     * of its own here.
     */
    @OnClick(R.id.technician_answer_rl)
    void onItsAnswerClick(View view) {
        if (listener != null) {
            listener.onItsAnswerClick2(view);
        }
    }

    @OnClick(R.id.technician_answer_more_tv)
    void onMoreClick(View v) {
        if (listener != null) {
            listener.onMoreClick2(v);
        }
    }

    /**
     * Empty state is judged from adapter.getAnswerCount() after the add, not from the size of
     * data, so the two can differ; a count of 0 shows mNotView and any higher count hides it.
     */
    public void setAnserContent(List<TechnicianDetailsBean.DataBean.WendaInfoBean> data) {
        adapter.addAnswers(data);
        if (adapter.getAnswerCount() > 0) {
            mNotView.setVisibility(GONE);
        } else {
            mNotView.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds the heading by concatenation; e.g. nums 12 puts 12 between the fixed prefix and
     * suffix.
     */
    public void setAnswerNum(int nums){
        mTechnicianAnswerTv.setText("Ta的回答(已帮助" + nums + "人)");
    }

    /**
     * Same heading for a count already held as text; a null nums is concatenated as the word null.
     */
    public void setAnswerNum(String nums){
        mTechnicianAnswerTv.setText("Ta的回答(已帮助" + nums + "人)");
    }

    /**
     * Overload chosen by argument type: this one hands like clicks to the adapter, while the other
     * stores the header and more click listener on this view.
     */
    public void setTechnicianAnswerListener(TechnicianAnswerAdapter.OnLikeClickListener listener) {
        adapter.setLikeListener(listener);
    }

    public void setTechnicianAnswerListener(TechnicianAnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reaching the end of the answers asks for more; call setLoading(true) when they arrived.
     */
    public void setOnLoadMoreListener(LoadMoreRecyclerView.OnRefreshEndListener listener) {
        mTechnicianAnswerRv.setOnRefreshEndListener(listener);
    }

    /**
     * Passes the flag straight to mTechnicianAnswerRv; this view keeps no loading state of its
     * own.
     */
    public void setLoading(boolean loading) {
        mTechnicianAnswerRv.setLoading(loading);
    }
}
