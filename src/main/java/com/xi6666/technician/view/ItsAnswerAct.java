/*
 * Pages through a technician's answers. setUp asks for page 1, and each load-more request asks for
 * the next page number. Like toggles go to the presenter with the row's position, and the row
 * changes only after the server confirms.
 */
package com.xi6666.technician.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.technician.mvp.ItsAnswerContract;
import com.xi6666.technician.mvp.ItsAnswerModel;
import com.xi6666.technician.mvp.ItsAnswerPresenter;
import com.xi6666.technician.mvp.bean.ItsAnswerBean;
import com.xi6666.technician.view.custom.TechnicianAnswerView;

/**
 * All answers of a technician, page by page, with likes.
 */
public class ItsAnswerAct extends BaseToolbarView<ItsAnswerPresenter, ItsAnswerModel> implements ItsAnswerContract.View {

    private TechnicianAnswerView answerView;
    private String technicianId;
    /**
     * The last page asked for; it is incremented before each load-more request, so the second
     * request asks for page 2.
     */
    private int page = 1;

    public static void start(Context context, String technicianId) {
        Intent intent = new Intent(context, ItsAnswerAct.class);
        intent.putExtra("technician_id", technicianId);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "Ta的回答";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_its_answer;
    }

    @Override
    public void setUp(View root) {
        technicianId = getIntent().getStringExtra("technician_id");
        answerView = (TechnicianAnswerView) root.findViewById(R.id.its_answer_view);
        answerView.hideMoreAndClick();
        answerView.setTechnicianAnswerListener((isChecked, quesId, position) -> presenter.toggleLike(isChecked, quesId, position));
        answerView.setOnLoadMoreListener(() -> presenter.loadAnswers(technicianId, ++page));
        showLoading();
        presenter.loadAnswers(technicianId, page);
    }

    @Override
    public void showAnswers(ItsAnswerBean bean) {
        hideLoading();
        // A failed page shows the server's message and leaves the list as it was.
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        answerView.setAnserContent(bean.data);
        // an empty page ends the paging
        answerView.setLoading(bean.data != null && !bean.data.isEmpty());
    }

    @Override
    public void onLikeResult(boolean like, int position, BaseBean bean) {
        showToast(bean.info);
        // The message is shown either way; the row changes only on success, using the like state
        // and position given here.
        if (bean.success) {
            answerView.updateAnswer(like, position);
        }
    }
}
