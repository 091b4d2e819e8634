/*
 * Builds the evaluation form from the layout, then asks the presenter for the store's services.
 * They come back through showService and become radio buttons whose ids are the service ids.
 * Pictures are picked through the system content picker and arrive in onActivityResult. submit
 * checks the score, the service and the text in that order and shows a message for the first one
 * missing; otherwise it passes everything to the presenter, and showResult or showError then hides
 * the loading view.
 */
package com.xi6666.owner.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.evaluate.bean.EvaluateServiceBean;
import com.xi6666.owner.mvp.EvaluateStoreContract;
import com.xi6666.owner.mvp.EvaluateStoreModel;
import com.xi6666.owner.mvp.EvaluateStorePresenter;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.store.custom.SelectImageView;

import java.io.IOException;

/**
 * Evaluates a store: stars, the service it was for, a text and up to three pictures. A sent
 * evaluation ends the screen with RESULT_OK, so the store details reload.
 */
public class EvaluateStoreAct extends BaseToolbarView<EvaluateStorePresenter, EvaluateStoreModel> implements EvaluateStoreContract.View {

    /**
     * Public so the caller can match this request code in its own onActivityResult.
     */
    public static final int REQUEST_EVALUATE = 1012;
    private static final int REQUEST_IMAGE = 1013;

    private EvaluateBar scoreBar;
    private RadioGroup serviceGroup;
    private EditText contentEt;
    private SelectImageView selectImageView;

    /**
     * shop_user_id of the store evaluated.
     */
    private String userId;

    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, EvaluateStoreAct.class);
        intent.putExtra("user_id", userId);
        activity.startActivityForResult(intent, REQUEST_EVALUATE);
    }

    @Override
    public String getToolbarTitle() {
        return "评价门店";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_evaluate_store;
    }

    @Override
    public void setUp(View root) {
        scoreBar = (EvaluateBar) root.findViewById(R.id.evaluate_store_score_eb);
        serviceGroup = (RadioGroup) root.findViewById(R.id.evaluate_store_service_rg);
        contentEt = (EditText) root.findViewById(R.id.evaluate_store_content_et);
        selectImageView = (SelectImageView) root.findViewById(R.id.evaluate_store_images_siv);
        selectImageView.setOnAddImageListener(v -> pickImage());
        root.findViewById(R.id.evaluate_store_submit_btn).setOnClickListener(v -> submit());

        // Read before loadServiceDetail, which needs it; a start without user_id passes null.
        userId = getIntent().getStringExtra("user_id");
        presenter.loadServiceDetail(userId);
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image type; the picker returns a content Uri in data.getData().
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results of other requests, cancelled picks and replies without a Uri.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Reading the picked image can throw IOException; then only a toast shows and no
                // image is added.
                selectImageView.addImage(data.getData());
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    private void submit() {
        String content = contentEt.getText().toString().trim();
        // Zero stars means no score was given. Checks stop at the first problem, so only one
        // message shows.
        if (scoreBar.getStarMark() == 0) {
            showToast("请为门店打分");
        } else if (serviceGroup.getCheckedRadioButtonId() == -1) {
            showToast("请选择服务项目");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
        } else {
            showLoading();
            // The checked button's id is sent as the service id, because showService set each
            // button's id to its service_cate_id.
            presenter.uploadAndSubmit(selectImageView.getImages(), "", userId, scoreBar.getStarMark(),
                    serviceGroup.getCheckedRadioButtonId(), content);
        }
    }

    /**
     * The store's services, one choice each; the choice's id is the service_cate_id.
     */
    @Override
    public void showService(EvaluateServiceBean evaluateServiceBean) {
        if (!evaluateServiceBean.success) {
            showToast(evaluateServiceBean.info);
            return;
        }
        // Old choices are removed so that loading again does not add duplicate buttons.
        serviceGroup.removeAllViews();
        for (StoreDetailsBean.DataBean.ServiceListBean service : evaluateServiceBean.data) {
            RadioButton button = new RadioButton(this);
            // The id must be a whole number; a service_cate_id that isn't numeric throws
            // NumberFormatException here.
            button.setId(Integer.parseInt(service.service_cate_id));
            button.setText(service.cate_name);
            serviceGroup.addView(button);
        }
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // The server's message is shown either way; only success closes the screen.
        hideLoading();
        showToast(baseBean.info);
        if (baseBean.success) {
            // Only the result code is sent back, with no data.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }
}
