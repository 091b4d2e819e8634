/*
 * Screen shown after an evaluation, driven by StoreActionPresenter. It reads an order number and a
 * red-bag flag from its intent and, if the flag is set, shows a red-bag dialog. It also offers a
 * share action, whose request returns in showShopInfo and opens a share dialog. requestOrderInfo
 * asks for the order's replies, and the result fills the red-bag dialog. The list, refresh and
 * loading callbacks of the view contract do nothing here.
 */
package com.xi6666.ui.store.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.common.AppConstants;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.main.view.MainAct;
import com.xi6666.ui.store.bean.StoreEvaluateBean;
import com.xi6666.ui.store.contract.StoreEvaluateContract;
import com.xi6666.ui.store.model.WashRepository;
import com.xi6666.ui.store.presenter.StoreActionPresenter;
import com.xi6666.view.dialog.RedbagDialog;

import java.util.List;

/**
 * @ Decoration : 评价成功
 */

public class EvaluateSuccessActivity extends MvpActivity<StoreActionPresenter, WashRepository> implements StoreEvaluateContract.View2 {

    private String orderSn;
    private String shareBaseUrl;
    private String shareLink;
    private String shareTitle;
    private String shareDesc;
    private String shareImage;
    private RedbagDialog redBagDialog;

    /**
     * initData reads both extras back. orderSn is used for the replies request, and redBag decides
     * whether the red-bag dialog is built.
     */
    public static void start(Context context, String orderSn, boolean redBag) {
        Intent intent = new Intent(context, EvaluateSuccessActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("redBag", redBag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    public String getTitleText() {
        return "评价成功";

    }

    @Override
    public void initData() {
        setRightText("分享");
        rightTextView.setTextColor(getResources().getColor(R.color.light_gray_text));
        rightTextView.setOnClickListener(EvaluateSuccessClickListener.create(this));

        orderSn = getIntent().getStringExtra("orderSn");
        // Base URL for the share request that shareOrder sends.
        shareBaseUrl = AppConstants.JAVA_XCODE_URL;
        // The dialog is created only when redBag was true. showReplyResult draws on it, so the
        // replies path expects this case.
        if (getIntent().getBooleanExtra("redBag", false)) {
            redBagDialog = new RedbagDialog(EvaluateSuccessActivity.this);
            redBagDialog.setOnRedBagCloseListener(EvaluateSuccessRedbagListener.create(this));
            redBagDialog.show();
        }
    }

    /**
     * The share result arrives in showShopInfo, which opens the share dialog.
     */
    void shareOrder(View view) {
        presenter.loadShareResult(shareBaseUrl, UserData.getUserId(), UserData.getUserToken(), "Android");
    }


    @OnClick(R.id.txt_back_home)
    public void viewOnclick(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.txt_back_home:
                // Opens the main screen without finishing this activity.
                intent = new Intent(this,MainAct.class);
                startActivity(intent);
                break;

        }

    }

    final void requestOrderInfo() {
        // Response data arrives in showReplyResult; a failed response or error arrives as a toast.
        presenter.loadReplies(orderSn, UserData.getUserId());
    }

    @Override
    public void showLikeResult(String likeResult) {


    }

    @Override
    public void showReplyResult(String replyResult) {
        // The reply value gets a yen sign in front, so 5 becomes ¥5, and the second text is empty.
        redBagDialog.showRedBag("¥" + replyResult, "");

    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showShopInfo(String shareLink, String shareTitle, String shareDesc, String shareImage) {

        // The fields keep the latest share data, while the dialog opens at once from the passed
        // values.
        this.shareLink = shareLink;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImage = shareImage;
        new ShareDialog(EvaluateSuccessActivity.this, shareLink, shareTitle, shareDesc, shareImage).showShare();
    }

    /**
     * View callbacks this screen does not use are left empty.
     */
    @Override
    public void showEvaluates(List<StoreEvaluateBean.DataBean> mList) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void hideLoading() {

    }
}
