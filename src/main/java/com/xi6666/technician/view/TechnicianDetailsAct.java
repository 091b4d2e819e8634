/*
 * Loads a technician's details once in setUp and again from the error view's retry, then fills in
 * the profile and answer views. Taps on the ask entry open AskHimQuestionsAct, and taps on more or
 * on an answer open ItsAnswerAct, each with the technician id from the start intent. Like toggles
 * go through the presenter and update a row only after the server confirms.
 */
package com.xi6666.technician.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.technician.mvp.TechnicianDetailsContract;
import com.xi6666.technician.mvp.TechnicianDetailsModel;
import com.xi6666.technician.mvp.TechnicianDetailsPresenter;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;
import com.xi6666.technician.view.custom.QuestionsTechnicianView;
import com.xi6666.technician.view.custom.TechnicianAnswerView;
import com.xi6666.technician.view.custom.TechnicianProfileView;

/**
 * A technician's profile with the questions answered, likes on them, and the way to all answers
 * and to asking a question.
 */
public class TechnicianDetailsAct extends BaseToolbarView<TechnicianDetailsPresenter, TechnicianDetailsModel> implements TechnicianDetailsContract.View {

    private TechnicianProfileView profileView;
    private TechnicianAnswerView answerView;
    private String technicianId;

    /**
     * Passes the technician id as the technician_id extra, which setUp reads back.
     */
    public static void start(Activity activity, String technicianId) {
        Intent intent = new Intent(activity, TechnicianDetailsAct.class);
        intent.putExtra("technician_id", technicianId);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "技师详情";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_technician_details;
    }

    @Override
    public void setUp(View root) {
        technicianId = getIntent().getStringExtra("technician_id");
        profileView = (TechnicianProfileView) root.findViewById(R.id.technician_details_profile);
        answerView = (TechnicianAnswerView) root.findViewById(R.id.technician_details_answer);
        QuestionsTechnicianView questionsView = (QuestionsTechnicianView) root.findViewById(R.id.technician_details_questions);
        questionsView.setOnAskListener(v -> AskHimQuestionsAct.start(this, technicianId));
        // Both the more entry and the answer click lead to the full answer list.
        answerView.setTechnicianAnswerListener(new TechnicianAnswerView.TechnicianAnswerClickListener() {
            @Override
            public void onMoreClick2(View view) {
                ItsAnswerAct.start(TechnicianDetailsAct.this, technicianId);
            }

            @Override
            public void onItsAnswerClick2(View view) {
                ItsAnswerAct.start(TechnicianDetailsAct.this, technicianId);
            }
        });
        answerView.setTechnicianAnswerListener((isChecked, quesId, position) -> presenter.toggleLike(isChecked, quesId, position));
        // The error view's retry runs the same load as the first one.
        setOnErrorClickListener(v -> load());
        load();
    }

    private void load() {
        // The error state is cleared before loading so that a retry does not leave it showing.
        hideError();
        showLoading();
        presenter.loadDetails(technicianId);
    }

    @Override
    public void showDetails(TechnicianDetailsBean bean) {
        hideLoading();
        // A failed reply only shows its message; the views keep what they had.
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        TechnicianDetailsBean.DataBean data = bean.data;
        profileView.setProfile(data.user_face, data.user_truename, data.jishi_desc);
        answerView.setAnswerNum(data.help_num);
        answerView.setAnserContent(data.wenda_info);
    }

    @Override
    public void showError(String msg) {
        // Calls the base class's no-argument showError to show the error view, whose retry calls
        // load.
        showError();
        showToast(msg);
    }

    @Override
    public void onLikeResult(boolean like, int position, BaseBean bean) {
        showToast(bean.info);
        // The row is updated only on success, with the like state and position given here.
        if (bean.success) {
            answerView.updateAnswer(like, position);
        }
    }
}
