/*
 * Lists the questions the signed-in user answered. It loads pages through the presenter and
 * appends each one to TechnicianAnswerAdapter as it arrives. Reaching the end of the list asks for
 * the next page. A like toggle in a row goes to the presenter, and its reply updates that same
 * row. The first request uses page 1, and each later one raises the counter before asking.
 */
package com.xi6666.evaluate.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.view.LoadMoreRecyclerView;
import com.xi6666.common.UserData;
import com.xi6666.technician.adapter.TechnicianAnswerAdapter;
import com.xi6666.technician.mvp.ItsAnswerContract;
import com.xi6666.technician.mvp.ItsAnswerModel;
import com.xi6666.technician.mvp.ItsAnswerPresenter;
import com.xi6666.technician.mvp.bean.ItsAnswerBean;

/**
 * The questions the signed-in user answered, page by page, with likes.
 */
public class MyAnswerFragment extends BaseFrgm<ItsAnswerPresenter, ItsAnswerModel> implements ItsAnswerContract.View {

    private LoadMoreRecyclerView listView;
    private View emptyView;
    private TechnicianAnswerAdapter adapter;
    /**
     * Raised before each load-more request and never reset, since answers are only ever appended.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_answer;
    }

    @Override
    protected void initViews2() {
        listView = (LoadMoreRecyclerView) rootView.findViewById(R.id.my_answer_rv);
        emptyView = rootView.findViewById(R.id.my_answer_empty_tv);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TechnicianAnswerAdapter(getContext());
        // The row position travels with the request, so onLikeResult can update that same row.
        adapter.setLikeListener((isChecked, quesId, position) -> presenter.toggleLike(isChecked, quesId, position));
        listView.setAdapter(adapter);
        listView.setOnRefreshEndListener(() -> presenter.loadAnswers(UserData.getUserId(), ++page));
        presenter.loadAnswers(UserData.getUserId(), page);
    }

    @Override
    public void showAnswers(ItsAnswerBean bean) {
        // A failed reply only shows its message, and the list keeps what it already has.
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        if (bean.data != null) {
            adapter.addAnswers(bean.data);
        }
        // Depends on everything the adapter holds, not on this page, so an empty later page keeps
        // earlier answers on screen.
        emptyView.setVisibility(adapter.getAnswerCount() == 0 ? View.VISIBLE : View.GONE);
        // an empty page ends the paging
        listView.setLoading(bean.data != null && !bean.data.isEmpty());
    }

    @Override
    public void onLikeResult(boolean like, int position, BaseBean bean) {
        showToast(bean.info);
        if (bean.success) {
            // The message is shown either way, but the row changes only when the server reports
            // success.
            adapter.setLiked(like, position);
        }
    }
}
