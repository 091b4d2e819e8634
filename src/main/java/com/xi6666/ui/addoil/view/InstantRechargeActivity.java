/*
 * Runs the instant recharge screen: a notice bar, the user's default oil card and a three-column
 * grid of recharge amounts that ends in a custom-amount slot. initData registers for EventBus,
 * sets up the grid and asks AddOilPresenter for the notice and the amount list. onResume reloads
 * the default card, or shows the no-card state when logged out. Presenter results come back
 * through the AddOilView callbacks, which fill rechargeItems and cardId. Taps and the dialog's
 * choiceMoney event move the is_default selection, and after the recharge button submits,
 * showLoading opens the pay screen for the selected entry.
 */
package com.xi6666.ui.addoil.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.addoil.view.AddOilPayAct;
import com.xi6666.app.MvpActivity;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.cardbag.view.oilcard.AddOilCardAct;
import com.xi6666.common.OnValueChangedListener;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.eventbus.AddOilChangeMoneyEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.addoil.adapter.InstantRechargeAdapter;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;
import com.xi6666.ui.addoil.contract.AddOilContract;
import com.xi6666.ui.addoil.model.AddOilModel;
import com.xi6666.ui.addoil.presenter.AddOilPresenter;
import com.xi6666.view.dialog.AddOilChoiceMoneyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class InstantRechargeActivity extends MvpActivity<AddOilPresenter, AddOilModel> implements OnValueChangedListener, AddOilContract.AddOilView {
    @BindView(R.id.txt_notifacation_content)
    TextView mTxtNotifacationContent;

    @BindView(R.id.rl_addoil_notifacation)
    RelativeLayout mRlAddoilNotifacation;

    @BindView(R.id.iv_addoil_notifacation_close)
    ImageView mIvAddoilNotifacationClose;

    @BindView(R.id.iv_choice_card)
    ImageView mIvChoceCard;

    @BindView(R.id.txt_oilcard_num)
    TextView mTxtOilcardNum;

    @BindView(R.id.rc_choice_money)
    RecyclerView mRcChoiceMoney;

    @BindView(R.id.iv_oil_card_bg)
    ImageView mIvOilCardBg;

    @BindView(R.id.txt_oil_card_type)
    TextView mTxtOilCardType;

    @BindView(R.id.txt_addoil_card)
    TextView mTxtAddoilCard;

    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;

    private InstantRechargeAdapter adapter;

    /**
     * Holds the server entries followed by one custom-amount slot that showInstantRecharge
     * appends. The handlers treat the last index as that slot.
     */
    private List<InstantRechargeBean.DataBean> rechargeItems = new ArrayList<>();

    /**
     * Id of the default card. It stays empty until showDefaultOilCard runs, and showLoading
     * refuses to pay while it is empty.
     */
    private String cardId = "";

    @OnClick({R.id.iv_addoil_notifacation_close, R.id.txt_oilcard_num, R.id.txt_addoil_card, R.id.iv_choice_card, R.id.btn_recharge})
    public void viewOnclick(View view) {
        // Both card views open the card bag with the same extra name=1. Adding a card needs a
        // login; without one the login screen opens instead.
        switch (view.getId()) {
            case R.id.iv_addoil_notifacation_close:
                mRlAddoilNotifacation.setVisibility(View.GONE);
                break;
            case R.id.iv_choice_card:
                Intent intent = new Intent(InstantRechargeActivity.this, CardBagAct.class);
                intent.putExtra("name", 1);
                startActivity(intent);
                break;
            case R.id.txt_oilcard_num:
                Intent choiceIntent = new Intent(InstantRechargeActivity.this, CardBagAct.class);
                choiceIntent.putExtra("name", 1);
                startActivity(choiceIntent);
                break;
            case R.id.txt_addoil_card:
                if (UserData.isLoginIn()) {
                    startActivity(new Intent(InstantRechargeActivity.this, AddOilCardAct.class));
                } else {
                    startActivity(new Intent(InstantRechargeActivity.this, LoginAct.class));
                }
                break;
            // Login is judged here by a non-empty user id. A hidden card number means no default
            // card was loaded, so the add-card screen opens instead of submitting. Otherwise the
            // presenter submits with type "1".
            case R.id.btn_recharge:
                if (!TextUtils.isEmpty(UserData.getUserId())) {
                    if (mTxtOilcardNum.getVisibility() == View.GONE) {
                        startActivity(new Intent(InstantRechargeActivity.this, AddOilCardAct.class));
                    } else {
                        presenter.submitRecharge("1", UserData.getUserId(), UserData.getUserToken());
                    }
                } else {
                    startActivity(new Intent(InstantRechargeActivity.this, LoginAct.class));
                }

                break;
        }
    }

    /**
     * Shows a waiting toast and requests share data. The reply arrives in showError, which builds
     * the share dialog.
     */
    void onShareClick(View view) {

        if (UserData.isLoginIn()) {
            showToast("请稍等,正在加载分享.");
            presenter.shareRecharge("2");
        } else {
            startActivity(new Intent(this, LoginAct.class));
        }
    }

    void onHelpClick(View v) {
        //帮助
        HtmlAct.start(this, ApiService.baseUrl + "index.php/Oilcard/oil_question?get_device_type=android");

    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_instant_recharge;
    }

    @Override
    public String getTitleText() {
        return "即时充值";
    }

    /**
     * Receives the share response from the presenter. Only a success response opens a ShareDialog,
     * built from the setSiteUrl, setTitle, setText and imagePath strings under data.data. Bad JSON
     * or a missing key is caught and printed, and no dialog appears.
     */
    @Override
    public void showError(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            if (object.getBoolean("success")) {
                new ShareDialog(this, object.getJSONObject("data").getJSONObject("data").getString("setSiteUrl"), object.getJSONObject("data").getJSONObject("data").getString("setTitle"), object.getJSONObject("data").getJSONObject("data").getString("setText"), object.getJSONObject("data").getJSONObject("data").getString("imagePath")).share();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取即充数据成功
     */
    @Override
    public void showInstantRecharge(InstantRechargeBean dataBean) {
        // Clears and refills the list each time, so repeated loads do not stack custom slots. The
        // appended blank entry starts unselected, with amount 0 and an empty label.
        rechargeItems.clear();
        rechargeItems.addAll(dataBean.getData());
        InstantRechargeBean.DataBean dataBean1 = new InstantRechargeBean.DataBean();
        dataBean1.setIs_default(0);
        dataBean1.setLimit_money(0);
        dataBean1.setDiscount_info("");
        rechargeItems.add(dataBean1);
        adapter.setData(rechargeItems);
    }

    /**
     * Registers this activity with EventBus, which must be matched by the unregister in onDestroy;
     * choiceMoney only receives events while registered. It then wires the two toolbar icons,
     * builds the grid and starts the notice and amount-list loads.
     */
    @Override
    public void initData() {
        //注册 EventBus
        EventBus.getDefault().register(this);
        rightTextView2.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView2.setBackgroundResource(R.drawable.ic_toolbar_share_black);
        rightTextView.setBackgroundResource(R.drawable.ic_toolbar_what_black);
        rightTextView.setOnClickListener(InstantRechargeClickListener.create(this));
        rightTextView2.setOnClickListener(InstantRechargeRootTouchListener.create(this));

        // The adapter gets the list before any data arrives; showInstantRecharge fills it later.
        mRcChoiceMoney.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new InstantRechargeAdapter();
        adapter.setData(rechargeItems);
        mRcChoiceMoney.setAdapter(adapter);
        presenter.loadNotice();
        // Loads the amount list with an empty user id and token.
        presenter.loadInstantRecharge("", "");
        // Taps are reported to onValueChanged with the adapter position.
        adapter.setOnItemClickListener(this);

    }

    /**
     * The position indexes rechargeItems directly, so the adapter must show the entries in list
     * order.
     */
    @Override
    public void onValueChanged(int position) {

        // Tapping the custom slot resets its amount to 0, unselects it and opens the dialog. Only
        // choiceMoney selects it. Any other tap clears every flag and then
        // sets one, which keeps a single selection.
        if (position == rechargeItems.size() - 1) {
            rechargeItems.get(position).setPackage_amount(0);
            rechargeItems.get(position).setIs_default(0);
            adapter.notifyDataSetChanged();
            new AddOilChoiceMoneyDialog(this).show();
        } else {
            for (int i = 0; i < rechargeItems.size(); i++) {
                rechargeItems.get(i).setIs_default(0);
            }

            rechargeItems.get(position).setIs_default(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Serves as the no-card state: it shows the add-card text and the empty card image, and hides
     * the number, type and chooser. It runs when logged out or when the default card cannot be
     * loaded. The recharge button relies on the number being hidden here.
     */
    @Override
    public void hideLoading() {
        mTxtOilcardNum.setVisibility(View.GONE);
        mTxtAddoilCard.setVisibility(View.VISIBLE);
        mTxtOilCardType.setVisibility(View.GONE);
        mIvOilCardBg.setImageResource(R.drawable.ic_addoil_no_card);
        mIvChoceCard.setVisibility(View.GONE);
    }

    @Override
    public void showPackageList(AddOilDataBean dataBean) {
    }

    /**
     * card_type "1" selects the first card background, light number text, white chooser icon and
     * the first brand label. Any other value, null included, selects the dark style and the second
     * label. The card number and id are stored after that.
     */
    @Override
    public void showDefaultOilCard(DefaultOilCardBean defaultOilCardBean) {

        mTxtAddoilCard.setVisibility(View.GONE);
        mTxtOilcardNum.setVisibility(View.VISIBLE);
        mTxtOilCardType.setVisibility(View.VISIBLE);
        mIvChoceCard.setVisibility(View.VISIBLE);
        if (TextUtils.equals(defaultOilCardBean.getData().getCard_type(), "1")) {
            mIvOilCardBg.setImageResource(R.drawable.ic_addoil_shihua_card);
            mTxtOilCardType.setTextColor(ContextCompat.getColor(InstantRechargeActivity.this, R.color.gray929292));
            mTxtOilcardNum.setTextColor(Color.WHITE);
            mIvChoceCard.setImageResource(R.drawable.ic_oil_card_choice_white);
        } else {
            mIvOilCardBg.setImageResource(R.drawable.ic_addoil_shiyou_card);
            mIvChoceCard.setImageResource(R.drawable.ic_oil_card_choice);
            mTxtOilCardType.setTextColor(ContextCompat.getColor(InstantRechargeActivity.this, R.color.black121212));
            mTxtOilcardNum.setTextColor(ContextCompat.getColor(InstantRechargeActivity.this, R.color.black121212));
        }
        mTxtOilcardNum.setText(defaultOilCardBean.getData().getCard_number());
        mTxtOilCardType.setText(TextUtils.equals(defaultOilCardBean.getData().getCard_type(), "1") ? "中国石化" : "中国石油");
        cardId = defaultOilCardBean.getData().getCard_id();
    }

    /**
     * Called by the presenter when a recharge submit succeeds. For each entry whose is_default is
     * 1 it opens AddOilPayAct with that amount, charge type "1" and cardId. If cardId is empty it
     * toasts and returns at the first selected entry, so no pay screen opens.
     */
    @Override
    public void showLoading() {
        for (int i = 0; i < rechargeItems.size(); i++) {
            if (rechargeItems.get(i).getIs_default() == 1) {
                if (TextUtils.isEmpty(cardId)) {
                    showToast("油卡信息错误");
                    return;
                }
                Intent intent = new Intent(InstantRechargeActivity.this, AddOilPayAct.class);
                intent.putExtra("money", rechargeItems.get(i).getPackage_amount());
                intent.putExtra("chargeType", "1");
                intent.putExtra("cardId", cardId);
                startActivity(intent);
            }
        }
    }

    /**
     * An empty notice leaves the bar hidden.
     */
    @Override
    public void showMessage(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            mRlAddoilNotifacation.setVisibility(View.VISIBLE);
            mTxtNotifacationContent.setText(notice);
        }
    }


    /**
     * Receives the amount picked in the custom dialog. "0" is ignored, and any other string must
     * parse as an int. The amount and a price label go to the last slot, which then becomes the
     * only selected entry. The price is the amount times 0.99, truncated: 200 gives 198, and 150
     * gives 148.5, shown as 148. The slot must already exist, which requires showInstantRecharge
     * to have run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceMoney(AddOilChangeMoneyEvent event) {
        String moneyStr = event.getMoney();
        if (!TextUtils.equals("0", moneyStr)) {
            int money = Integer.parseInt(moneyStr);
            rechargeItems.get(rechargeItems.size() - 1).setPackage_amount(money);
            rechargeItems.get(rechargeItems.size() - 1).setDiscount_info("售价" + (int) (money * 0.99) + "元");
            for (int i = 0; i < rechargeItems.size(); i++) {
                rechargeItems.get(i).setIs_default(0);
            }
            rechargeItems.get(rechargeItems.size() - 1).setIs_default(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every return to the screen, so coming back from the card bag or the add-card screen
     * refreshes the card shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserData.isLoginIn()) {
            presenter.loadDefaultOilCard();
        } else {
            hideLoading();
        }
    }
}
