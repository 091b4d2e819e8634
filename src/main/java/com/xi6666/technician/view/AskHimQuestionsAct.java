/*
 * Collects the question text and pictures, then hands both to the presenter along with the
 * technician id taken from the start intent. The add button of SelectImageView launches a picker,
 * whose result comes back in onActivityResult and is copied in by addImage. submit shows the
 * loading state, and both onSubmitResult and showError hide it again.
 */
package com.xi6666.technician.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.store.custom.SelectImageView;
import com.xi6666.technician.mvp.AskHimQuestionsContract;
import com.xi6666.technician.mvp.AskHimQuestionsModel;
import com.xi6666.technician.mvp.AskHimQuestionsPresenter;

import java.io.IOException;

/**
 * Asks a technician a question, with up to three pictures.
 */
public class AskHimQuestionsAct extends BaseToolbarView<AskHimQuestionsPresenter, AskHimQuestionsModel> implements AskHimQuestionsContract.View {

    /**
     * Request code checked in onActivityResult to pick out the picker's result.
     */
    private static final int REQUEST_IMAGE = 1014;

    private EditText contentEt;
    private SelectImageView selectImageView;
    private String technicianId;

    public static void start(Context context, String technicianId) {
        Intent intent = new Intent(context, AskHimQuestionsAct.class);
        intent.putExtra("technician_id", technicianId);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "向Ta提问";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ask_him_questions;
    }

    @Override
    public void setUp(View root) {
        technicianId = getIntent().getStringExtra("technician_id");
        contentEt = (EditText) root.findViewById(R.id.ask_questions_content_et);
        selectImageView = (SelectImageView) root.findViewById(R.id.ask_questions_images_siv);
        selectImageView.setOnAddImageListener(v -> {
            // Lets any app that offers image content return the Uri of one picture.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        });
        root.findViewById(R.id.ask_questions_submit_btn).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, adds nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                selectImageView.addImage(data.getData());
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    private void submit() {
        String content = contentEt.getText().toString().trim();
        // Blank input, including input of only spaces, is refused before anything is sent;
        // pictures alone are not enough.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入问题");
            return;
        }
        showLoading();
        // Passes the view's live path list, which may be empty.
        presenter.uploadAndAsk(selectImageView.getImages(), content, technicianId);
    }

    @Override
    public void onSubmitResult(BaseBean bean) {
        hideLoading();
        showToast(bean.info);
        // The server's message is shown either way; the screen closes only on success.
        if (bean.success) {
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }
}
