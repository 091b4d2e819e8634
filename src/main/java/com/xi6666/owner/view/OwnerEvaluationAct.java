/*
 * Lists a store's reviews a page at a time and lets the user like them. setUp reads the store and
 * user ids from the intent, wires the list and starts page 1. Pull-to-refresh, load-more and the
 * type selector all go through load, which records the requested page and asks the presenter. The
 * presenter answers in showEvaluations, which replaces or appends rows. It also answers in
 * showLikesResult, which updates the like flag of the row that pendingLikes remembered when the
 * like request was sent.
 */
package com.xi6666.owner.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.owner.mvp.OwnerEvaluationContract;
import com.xi6666.owner.mvp.OwnerEvaluationModel;
import com.xi6666.owner.mvp.OwnerEvaluationPresenter;
import com.xi6666.owner.mvp.bean.OwnerEvaluationBean;
import com.xi6666.store.custom.EvaluateItemView;
import com.xi6666.store.custom.StoreEvaluateView;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All evaluations of a store, filtered by level and paged, with likes.
 */
public class OwnerEvaluationAct extends BaseToolbarView<OwnerEvaluationPresenter, OwnerEvaluationModel> implements OwnerEvaluationContract.View {

    private XRecyclerView listView;
    private View emptyView;
    /**
     * Backing list of the adapter. A page-1 reply replaces it and later pages append to it.
     */
    private List<StoreDetailsBean.DataBean.DiscussinfoBean> evaluations = new ArrayList<>();
    private EvaluationAdapter adapter = new EvaluationAdapter();
    /**
     * Rows waiting for a like answer, keyed by the list index passed to the presenter. A page-1
     * reply clears it, so an answer arriving afterwards finds nothing and changes no row.
     */
    private Map<Integer, StoreDetailsBean.DataBean.DiscussinfoBean> pendingLikes = new HashMap<>();

    private String storeId;
    /**
     * shop_user_id of the store, the key of its likes.
     */
    private String userId;
    /**
     * Review type from the type selector, sent with every page request. It stays 0 until a type is
     * picked.
     */
    private int level;
    /**
     * The last requested page, set before the reply arrives, so showEvaluations can use it to
     * choose between replacing and appending.
     */
    private int page = 1;

    /**
     * setUp reads the extras back under the same keys.
     */
    public static void start(Activity activity, String storeId, String userId) {
        Intent intent = new Intent(activity, OwnerEvaluationAct.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "车主评价";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_owner_evaluation;
    }

    @Override
    public void setUp(View root) {
        storeId = getIntent().getStringExtra("store_id");
        userId = getIntent().getStringExtra("user_id");
        emptyView = root.findViewById(R.id.owner_evaluation_empty_tv);
        listView = (XRecyclerView) root.findViewById(R.id.owner_evaluation_xrv);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
        ((EvaluateItemView) root.findViewById(R.id.owner_evaluation_type_eiv)).setOnTypeListener(type -> {
            // A new type restarts at page 1, so the rows are cleared when that reply arrives.
            level = type;
            showLoading();
            load(1);
        });
        showLoading();
        load(1);
    }

    private void load(int page) {
        this.page = page;
        presenter.loadEvaluations(level, page, storeId);
    }

    @Override
    public void showEvaluations(OwnerEvaluationBean bean) {
        hideLoading();
        // Runs on every answer, success or failure, so the refresh and load-more indicators always
        // stop.
        listView.finishLoading();
        // On failure the rows stay as they are. A failed load-more steps page back: a failed
        // request for page 3 leaves page at 2, so the next load-more asks for page 3 again.
        if (!bean.success) {
            showToast(bean.info);
            if (page > 1) {
                page--;
            }
            return;
        }
        if (page == 1) {
            evaluations.clear();
            pendingLikes.clear();
        }
        if (bean.data == null || bean.data.isEmpty()) {
            // An empty later page ends load-more. An empty first page does not; it leaves the
            // empty view shown.
            listView.setNoMore(page > 1);
        } else {
            evaluations.addAll(bean.data);
        }
        emptyView.setVisibility(evaluations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLikesResult(boolean liked, int position, BaseBean baseBean) {
        showToast(baseBean.info);
        // The entry is removed whatever the outcome, so each sent like is matched to one answer.
        StoreDetailsBean.DataBean.DiscussinfoBean bean = pendingLikes.remove(position);
        if (baseBean.success && bean != null) {
            bean.is_like = liked ? "1" : "0";
            adapter.notifyDataSetChanged();
        }
    }

    class EvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new StoreEvaluateView(OwnerEvaluationAct.this)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StoreEvaluateView view = (StoreEvaluateView) holder.itemView;
            StoreDetailsBean.DataBean.DiscussinfoBean bean = evaluations.get(position);
            view.setData(bean);
            view.setOnEvaluateListener((like, commentId) -> {
                // The index is looked up when the click happens instead of using the bound
                // position. It is the key the presenter hands back to showLikesResult.
                int index = evaluations.indexOf(bean);
                pendingLikes.put(index, bean);
                presenter.requestLikesClick(like, commentId, index, userId);
            });
        }

        @Override
        public int getItemCount() {
            return evaluations.size();
        }
    }
}
