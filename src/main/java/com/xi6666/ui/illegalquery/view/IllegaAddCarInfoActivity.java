/*
 * First asks the presenter for plate prefixes, which arrive in showCityNames. Picking one in the
 * province dialog calls setProvince, which clears the old city and asks for the new city's rules.
 * showCity stores those rules and sets up the engine and frame inputs, and submit checks every
 * field against them before handing the car to the presenter. showAddSuccess closes the screen
 * once the presenter reports the car was added.
 */
package com.xi6666.ui.illegalquery.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.illegal.other.WeiZhangSelectProvinceDialog;
import com.xi6666.ui.illegalquery.bean.IllegaCityBean;
import com.xi6666.ui.illegalquery.contract.IllegaQueryContract;
import com.xi6666.ui.illegalquery.model.IllegalQueryRepository;
import com.xi6666.ui.illegalquery.presenter.IllegalCityPresenter;
import com.xi6666.view.dialog.WaitDialogFactory;

/**
 * Adds a car to the violation query list. The plate prefix is picked from the names the server
 * lists; its city info says how many trailing characters of the engine and frame numbers the
 * query needs ("0": not needed).
 */
public class IllegaAddCarInfoActivity extends MvpActivity<IllegalCityPresenter, IllegalQueryRepository>
        implements IllegaQueryContract.IllegaCityView {

    @BindView(R.id.tv_car_address)
    TextView mTvCarAddress;
    @BindView(R.id.ll_chocecar)
    LinearLayout mLlChocecar;
    @BindView(R.id.et_car_id)
    EditText mEtCarId;
    @BindView(R.id.et_startcar)
    EditText mFrameCode;
    @BindView(R.id.iv_car_no_problem)
    ImageView mIvCarNoProblem;
    @BindView(R.id.et_carstore)
    EditText mEngineCode;
    @BindView(R.id.txt_phone_num)
    EditText mTxtPhoneNum;
    @BindView(R.id.cb_sure)
    CheckBox mCbSure;
    @BindView(R.id.surepay_iv_read)
    TextView mSurepayIvRead;
    @BindView(R.id.btn_preservation)
    Button mBtnPreservation;
    @BindView(R.id.txt_frame)
    TextView mTxtFrame;
    @BindView(R.id.txt_engine)
    TextView mTxtEngine;
    @BindView(R.id.iv_frame)
    ImageView mIvFrame;
    @BindView(R.id.iv_engine)
    ImageView mIvEngine;

    /**
     * Null until the prefix list arrives; while it is still null, the pick row asks for it again.
     */
    private String[] cityNames;
    /**
     * Rules of the picked prefix. It is null until showCity runs and again right after a new pick,
     * so submit refuses until the matching rules are in.
     */
    private IllegaCityBean.DataBean city;
    /**
     * Made on first use and reused for every later show.
     */
    private Dialog loadingDialog;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illega_add_car_info;
    }

    @Override
    public String getTitleText() {
        return "添加车辆";
    }

    @Override
    public void initData() {
        presenter.loadCityList();
    }

    /**
     * Called with the prefix picked in the province dialog; the city rules are asked for it.
     */
    public void setProvince(String province) {
        mTvCarAddress.setText(province);
        city = null;
        presenter.queryCity(province);
    }

    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.ll_chocecar:
                // The row was tapped before the list came back: the list is asked for again and no
                // dialog opens.
                if (cityNames == null) {
                    presenter.loadCityList();
                    showToast("正在获取城市列表,请稍后");
                    break;
                }
                WeiZhangSelectProvinceDialog dialog = new WeiZhangSelectProvinceDialog(this, cityNames);
                dialog.setOnProvinceSelectedListener(ProvinceSelectListener.create(this));
                dialog.show();
                break;
            case R.id.iv_car_no_problem:
                new AlertDialog.Builder(this)
                        .setTitle("车架号和发动机号")
                        .setMessage("车架号和发动机号可在行驶证上查看")
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            case R.id.surepay_iv_read:
                // The text next to the box toggles it too.
                mCbSure.setChecked(!mCbSure.isChecked());
                break;
            case R.id.btn_preservation:
                submit();
                break;
        }
    }

    private void submit() {
        // Letters of the plate are upper-cased before the checks and before sending.
        String carNo = mEtCarId.getText().toString().trim().toUpperCase();
        String engine = mEngineCode.getText().toString().trim();
        String frame = mFrameCode.getText().toString().trim();
        String phone = mTxtPhoneNum.getText().toString().trim();
        // Checks run in this order and only the first failure is shown; the agreement box is
        // checked last.
        if (city == null) {
            showToast("请选择车牌归属地");
        } else if (TextUtils.isEmpty(carNo)) {
            showToast("请输入车牌号");
        } else if (!lengthFits(engine, city.getEnginelength())) {
            showToast("请输入发动机号后" + city.getEnginelength() + "位");
        } else if (!lengthFits(frame, city.getFramelength())) {
            showToast("请输入车架号后" + city.getFramelength() + "位");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!mCbSure.isChecked()) {
            showToast("请先阅读并同意服务协议");
        } else {
            // The plate sent is the prefix text followed by the typed plate, so prefix A and
            // B12345 give AB12345; the engine and frame lengths and fixname come from the city
            // rules.
            presenter.addCar(mTvCarAddress.getText() + carNo, city.getCityid(), engine, frame,
                    city.getEnginelength(), city.getFramelength(), city.getFixname(), phone);
        }
    }

    /**
     * A required length of "0" needs nothing; any other length needs exactly that many characters.
     */
    private static boolean lengthFits(String value, String length) {
        // Lengths are compared as strings. With length 6, the value 123456 gives "6" and fits,
        // while 12345 gives "5" and does not. With 0 any value fits, even an empty one.
        return TextUtils.equals("0", length) || TextUtils.equals(String.valueOf(value.length()), length);
    }

    private void showRule(TextView label, EditText input, ImageView mark, String name, String length) {
        // With 0 the input is disabled and hinted as not needed, and its mark is made INVISIBLE so
        // the row keeps its spacing. Otherwise the hint asks for that many trailing characters.
        boolean needed = !TextUtils.equals("0", length);
        label.setText(name);
        input.setEnabled(needed);
        input.setHint(needed ? "请输入" + name + "后" + length + "位" : "无需填写");
        mark.setVisibility(needed ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new WaitDialogFactory().createWaitDialog(this);
            }
            loadingDialog.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadFailed() {
        showToast("获取城市信息失败");
    }

    @Override
    public void showCityNames(String[] names) {
        cityNames = names;
    }

    @Override
    public void showCity(IllegaCityBean bean) {
        // getData must not be null here, since its lengths are read right away.
        city = bean.getData();
        showRule(mTxtEngine, mEngineCode, mIvEngine, "发动机号", city.getEnginelength());
        showRule(mTxtFrame, mFrameCode, mIvFrame, "车架号", city.getFramelength());
    }

    @Override
    public void showAddSuccess() {
        showProgress(false);
        finish();
    }
}
