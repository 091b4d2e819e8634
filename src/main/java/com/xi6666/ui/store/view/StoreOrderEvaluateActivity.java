/*
 * Lets the user rate a store order with stars, tags and text, and offers a share button. initData
 * reads the order number from the launch intent and fires several presenter requests. Their
 * callbacks fill the tag list, keep the share fields, show the like result in the amount label and
 * show or hide the red-bag views. Submitting sends the stars, the text and the sums of the chosen
 * tags; hideLoading then opens EvaluateSuccessActivity with the red-bag flag and closes this
 * screen.
 */
package com.xi6666.ui.store.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.common.AppConstants;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.ui.store.bean.StoreEvaluateBean;
import com.xi6666.ui.store.contract.StoreEvaluateContract;
import com.xi6666.ui.store.model.WashRepository;
import com.xi6666.ui.store.presenter.StoreActionPresenter;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.view.custom.LimitEditTextView;
import com.xi6666.view.flowlayout.FlowLayout;
import com.xi6666.view.flowlayout.TagAdapter;
import com.xi6666.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StoreOrderEvaluateActivity extends MvpActivity<StoreActionPresenter, WashRepository> implements EvaluateBar.OnStarChangeListener, StoreEvaluateContract.View2 {


    @BindView(R.id.eb_store)
    EvaluateBar mEbStore;
    @BindView(R.id.txt_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.lev_store)
    LimitEditTextView mLevStore;
    @BindView(R.id.btn_comit_evaluate)
    Button mBtnComitEvaluate;
    @BindView(R.id.txt_pay_money)
    TextView mTxtPayMoney;
    @BindView(R.id.txt_open_redbag)
    TextView mTxtRebag;
    @BindView(R.id.iv_open_redbag)
    ImageView mIvOpenRedbag;
    @BindView(R.id.tfl_evaluate)
    TagFlowLayout mTflEvaluate;

    private String orderSn;
    private LayoutInflater inflater;
    private String appKey;

    private List<String> labelNames = new ArrayList<>();
    /**
     * Comma-joined sums of the chosen tags, sent on submit; it stays empty if no tags are ever
     * loaded.
     */
    private String selectedSums = "";

    /**
     * Tag data index-aligned with labelNames, so a tag position picks its sum.
     */
    List<StoreEvaluateBean.DataBean> evaluateItems = new ArrayList<>();
    /**
     * Set by setRefreshing and passed on by hideLoading.
     */
    private boolean hasRedBag = false;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;

    /**
     * The orderSn extra key must match the one read in initData.
     */
    public static void launch(Context context, String orderSn) {
        Intent intent = new Intent(context, StoreOrderEvaluateActivity.class);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onScoreChanged(float score) {
        mTvEvaluate.setText(score + "分");
        // Scores below 1 are pushed back to one star; for example, 0.5 sets the bar back to 1.0.
        if (score < 1.0f) {
            mEbStore.setStarMark(1.0f);
        }
    }

    @Override
    public void showReplyResult(String s) {
    }

    @Override
    public void showShopInfo(String shareTitle, String shareContent, String shareUrl, String shareImage) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
    }

    @Override
    public void showEvaluates(List<StoreEvaluateBean.DataBean> evaluates) {
        // Both lists are appended in the same order, so tag i maps to evaluateItems entry i.
        this.evaluateItems.addAll(evaluates);
        for (int i = 0; i < evaluates.size(); i++) {
            this.labelNames.add(evaluates.get(i).getLabel_name());
        }
        // The inflater is kept in a field for the adapter's getView.
        inflater = getLayoutInflater();
        mTflEvaluate.setAdapter(new TagAdapter<String>(labelNames) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv_flow_layout, mTflEvaluate, false);
                tv.setText(s);
                return tv;
            }
        });
        TagAdapter adapter = mTflEvaluate.getAdapter();
        mTflEvaluate.setOnSelectListener(EvaluateTagListener.create(this, adapter));
        // Preselects the first tag and uses its sum alone, with no trailing comma.
        if (labelNames.size() > 0) {
            adapter.setSelectedList(new int[]{0});
            //default select the first item
            selectedSums = evaluateItems.get(0).getSum();
        }

    }

    void share(View view) {
        // Uses the fields filled by showShopInfo; before that callback they are null.
        ShareDialog dialog = new ShareDialog(this, shareUrl, shareTitle, shareContent, shareImage);
        dialog.show();
    }

    void onTagSelected(TagAdapter tagAdapter, Set<Integer> selectList) {
        // Rebuilds selectedSums from the chosen indexes, in the set's iteration order, with a
        // comma after each; for example, sums 3 and 7 give 3,7,.
        selectedSums = "";
        for (int index : selectList) {
            selectedSums += evaluateItems.get(index).getSum() + ",";
        }
        // An empty choice reselects the first tag, so the sum is never left empty here.
        if (selectList.size() == 0) {
            tagAdapter.setSelectedList(new int[]{0});
            selectedSums = evaluateItems.get(0).getSum();
        }
    }

    @Override
    public void showLikeResult(String s) {
        // The like result is shown as text in the amount label.
        mTxtPayMoney.setText(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order_evaluate;
    }

    @Override
    public void initData() {
        // The right-hand title text becomes a share button in the theme color.
        setRightText("分享");
        rightTextView.setTextColor(getResources().getColor(R.color.themeColor));
        rightTextView.setOnClickListener(EvaluateActivityClickListener.create(this));
        orderSn = getIntent().getStringExtra("orderSn");
        appKey = AppConstants.APP_KEY;
        presenter.loadStoreEvaluate(orderSn, appKey);
        presenter.loadReplies(orderSn, UserData.getUserId());
        presenter.loadShareResult(AppConstants.JAVA_XCODE_URL, UserData.getUserId(), UserData.getUserToken(), "Android");
        // whether the order holds a red bag
        presenter.loadShopInfo(orderSn, appKey);
        presenter.loadLikes(UserData.getUserId(), orderSn);
        // The bar starts at five stars.
        mEbStore.setStarMark(5.0f);
        mEbStore.setOnStarChangeListener(this);
    }

    @Override
    public void hideLoading() {
        // Opens the success screen with the red-bag flag recorded by setRefreshing, then closes
        // this one.
        EvaluateSuccessActivity.start(this, this.orderSn, hasRedBag);
        finish();
    }

    @Override
    public String getTitleText() {
        return "订单评论";
    }

    @OnClick({R.id.btn_comit_evaluate})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_comit_evaluate:
                // Blank or whitespace-only text stops the submit with a toast; otherwise the star
                // mark is sent as a string, along with selectedSums and the install channel.
                String content = mLevStore.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入评价内容!");
                } else {
                    String channel = AppInstallChecker.getChannel(this);
                    presenter.submitEvaluate(UserData.getUserId(), appKey, "0", content, mEbStore.getStarMark() + "", "android", channel, orderSn, selectedSums);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setRefreshing(boolean b) {
        // b shows or hides both red-bag views and records the result for hideLoading.
        mTxtRebag.setVisibility(b ? View.VISIBLE : View.GONE);
        mIvOpenRedbag.setVisibility(b ? View.VISIBLE : View.GONE);
        hasRedBag = b;
    }


}
