/*
 * Shows the redeem code screen for the card id passed in the launching intent, and lets the user
 * request a code and copy it. setUp binds the views, reads the id and asks the presenter for the
 * card status. showCardStatus fills in the card details and arms the redeem button only when no
 * code exists yet. A redeem click asks the presenter to issue a code, which showRedeemResult
 * displays before disabling the button; failures show either a retryable error view or a timeout
 * toast.
 */
package com.xi6666.illegal.see.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.illegal.see.bean.IllegalCardStatusBean;
import com.xi6666.illegal.see.bean.RedeemCodeBean;
import com.xi6666.illegal.see.mvp.IllegalRedeemCodeContract;
import com.xi6666.illegal.see.mvp.IllegalRedeemCodeModel;
import com.xi6666.illegal.see.mvp.IllegalRedeemCodePresenter;

public class IllegalRedeemCodeAct extends BaseToolbarView<IllegalRedeemCodePresenter,IllegalRedeemCodeModel> implements IllegalRedeemCodeContract.View {

    /**
     * Puts the id under "card_id", the key readCardId reads later; if the keys differ,
     * getStringExtra returns null and cardId stays null.
     */
    public static final void start(Activity from,String cardId){
        Intent intent=new Intent(from,IllegalRedeemCodeAct.class);
        intent.putExtra("card_id",cardId);
        from.startActivity(intent);
    }
    TextView codeView,cardNumberView,typeView,dateView;
    Button redeemButton;

    private void initViews(View v){
        codeView=(TextView)v.findViewById(R.id.illegal_reddem_code_tv);
        redeemButton=(Button)v.findViewById(R.id.illegal_reddem_code_btn);
        cardNumberView=(TextView)v.findViewById(R.id.illegal_reddem_code_number_tv);
        typeView=(TextView)v.findViewById(R.id.illegal_reddem_code_type_tv);
        dateView=(TextView)v.findViewById(R.id.illegal_reddem_code_date_tv);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_illgal_reddem_code;
    }

    @Override
    public String getToolbarTitle() {
        return "违章卡兑换码";
    }

    /**
     * Set once in setUp and reused by the status fetch, the redeem request and every retry.
     */
    String cardId;
    @Override
    public void setUp(View mainContentView) {
        initViews(mainContentView);
        readCardId();
        loadRedeemCode();
    }

    private void readCardId() {
        cardId=this.getIntent().getStringExtra("card_id");
    }

    private void loadRedeemCode() {
        showLoading();
        presenter.fetchCardStatus(cardId);
    }

    /**
     * Hides the loading and error views first, so a successful retry after showErrorMessage clears
     * the error state.
     */
    @Override
    public void showCardStatus(IllegalCardStatusBean list) {
        this.hideLoading();
        hideError();
        if(list.success){
            IllegalCardStatusBean.DataBean bean=list.data;
            cardNumberView.setText("卡号:"+bean.card_number);
            String g="";
            // Only the exact string "6" picks the six-count label; any other value picks the
            // three-count one. card_amount is then appended, so "6" with amount "99" gives the
            // six-count label ending in ¥99.
            if(bean.surplus_number.equals("6")){
                g="6个月套餐--6次--¥";
            }else{
                g="3个月套餐--3次--¥";
            }
            g+=bean.card_amount;
            typeView.setText("类        型 :  "+g);
            dateView.setText("购买日期 :  "+bean.add_datetime);
            codeView.setText(bean.redeem_code);
            // An empty code means none was issued yet, so the button turns gold and clickable;
            // otherwise it greys out and the code becomes copyable.
            updateButtonState(TextUtils.isEmpty(bean.redeem_code));
            // only offer redeeming while no code has been issued yet
            if(TextUtils.isEmpty(bean.redeem_code)){
                redeemButton.setOnClickListener(this::onRedeemClick);
            }

        }else{
            showToast(list.info);
        }
    }

    private void onRedeemClick(View v){
        showLoading();
        presenter.redeemCode(cardId);
    }

    /**
     * On success, disabling the button also rebinds the code view's tap to copy, and result.data
     * becomes the shown code; on failure only the info message is toasted.
     */
    @Override
    public void showRedeemResult(RedeemCodeBean result) {
        this.hideLoading();
        if(result.success){
            updateButtonState(false);
            this.codeView.setText(result.data);
        }else{
            showToast(result.info);
        }
    }
    /**
     * The enabled flag picks both colour and clickability, and each call replaces the code view's
     * click listener with one that captures the same flag.
     */
    public void updateButtonState(boolean enabled){
        int color=getResources().getColor(enabled?R.color.goldC9AA6E:R.color.txthomeGoodsOld);
        redeemButton.setBackgroundColor(color);
        redeemButton.setClickable(enabled);

        codeView.setOnClickListener(v -> copyRedeemCode(enabled,v));

    }

    // copying is only possible once a code exists, i.e. when the button is disabled
    private void copyRedeemCode(boolean enabled,View view){
        // The captured flag decides, not the button's current state, so copying follows the last
        // updateButtonState call; the text itself is read at tap time.
        if(!enabled){
            ((ClipboardManager)getSystemService(CLIPBOARD_SERVICE)).setText(codeView.getText());
            showToast("复制成功");
        }
    }
    /**
     * The retry listener runs the same fetch as loadRedeemCode, so a tap shows loading again and
     * re-requests the status.
     */
    @Override
    public void showErrorMessage() {
        showError();
        this.setOnErrorClickListener(this::onRetryClick);
    }
    private void onRetryClick(View v){
        showLoading();
        presenter.fetchCardStatus(cardId);
    }
    /**
     * Unlike showErrorMessage, this path only toasts and offers no retry action.
     */
    @Override
    public void showNetworkError() {
        this.hideLoading();
        showToast("网络超时，请在网络良好情况下重试");
    }
}
