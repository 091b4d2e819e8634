/*
 * Shows the result of paying for a violation order and decides where the user goes next. The
 * payInfo extra is compared with success and fail. Any other value, including a missing extra,
 * leaves the layout's default icon and texts. The back button opens the order list on a tab chosen
 * by the result. System back and a login success both close the web and home screens and start a
 * new home screen.
 */
package com.xi6666.ui.illegalquery.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.ActivityCollector;
import com.xi6666.app.MvpActivity;
import com.xi6666.common.AppConstants;
import com.xi6666.html5show.view.HtmlAct;

public class IllegaPaySuccessActivity extends MvpActivity {

    @BindView(R.id.iv_pay_state)
    ImageView mIvPayState;
    @BindView(R.id.txt_pay_state)
    TextView mTxtPayState;
    @BindView(R.id.txt_pay_state_info)
    TextView mTxtPayStateInfo;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    private String payResult;

    @Override
    public void onLoginSuccess() {
        finish();
        ActivityCollector.getInstance().finishActivitiesOf(HtmlAct.class);
        ActivityCollector.getInstance().finishActivitiesOf(IllegalHomeActivity.class);
        startActivity(new Intent(this,IllegalHomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illega_pay_success;
    }

    @Override
    public String getTitleText() {
        return "支付成功";
    }

    @Override
    public void initData() {
        payResult = getIntent().getStringExtra("payInfo");
        if (TextUtils.equals(payResult, "success")){
            // The plate shown comes from the shared AppConstants.carNumber value, not from this
            // screen's intent.
            mTxtPayStateInfo.setText(AppConstants.carNumber+"的违章代办订单已提交，请留意订单动态");
            mIvPayState.setImageResource(R.drawable.ic_oil_pay_success);
            mTxtPayState.setText("支付成功");
        }
        if (TextUtils.equals(payResult, "fail")){
            mIvPayState.setImageResource(R.drawable.ic_oil_pay_fail);
            mTxtPayState.setText("支付失败");
        }
        mBtnBack.setOnClickListener(PaySuccessClickListener.create(this));
    }
    /**
     * Success opens the order list on tab 1 and failure on tab 0. For any other result, this
     * screen and the web screens close and no new screen starts.
     */
    void onBackClick(View v){
        finish();
        ActivityCollector.getInstance().finishActivitiesOf(HtmlAct.class);
        if (TextUtils.equals(payResult, "success")){
            IllegaOrderActivity.start(this,1);
        }
        if (TextUtils.equals(payResult, "fail")){
            IllegaOrderActivity.start(this,0);
        }

    }


    @Override
    public void onBackPressed() {
        finish();
        ActivityCollector.getInstance().finishActivitiesOf(HtmlAct.class);
        // Open home screens are finished before a new one is started, so the user comes back to a
        // newly created home screen.
        ActivityCollector.getInstance().finishActivitiesOf(IllegalHomeActivity.class);
        startActivity(new Intent(this,IllegalHomeActivity.class));
    }
}
