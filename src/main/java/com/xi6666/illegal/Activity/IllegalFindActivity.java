/*
 * Collects what a violation query needs and hands it to IllegalFindResultAct. onCreate wires the
 * inputs and fetches the province list, which the province dialog needs. The chosen province sets
 * the plate prefix and decides whether the engine and frame numbers are needed and how many
 * trailing characters each takes. find checks the inputs against that province, builds the extras
 * and closes this screen.
 */
package com.xi6666.illegal.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import okhttp3.ResponseBody;

import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.bean.ProvincBean;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.CarNumberTransformation;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.illegal.other.WeiZhangSelectProvinceDialog;
import com.xi6666.order.other.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A new violation query: plate prefix and number, and the engine and frame numbers the prefix
 * needs. The query runs on IllegalFindResultAct.
 */
public class IllegalFindActivity extends BaseToolbarActivity {

    private TextView plateText;
    private EditText carNoInput;
    private EditText engineInput;
    private EditText frameInput;
    /**
     * The provinces from the server and their names in the same order. provinceNames stays null
     * until a load succeeds.
     */
    private List<ProvincBean.DataBean> provinces;
    private String[] provinceNames;
    /**
     * The chosen province, null until one is picked; find refuses to continue without it.
     */
    private ProvincBean.DataBean province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_find);
        plateText = (TextView) findViewById(R.id.tv_car_no);
        carNoInput = (EditText) findViewById(R.id.et_car_id);
        engineInput = (EditText) findViewById(R.id.et_startcar);
        frameInput = (EditText) findViewById(R.id.et_carstore);
        CarNumberTransformation transformation = new CarNumberTransformation();
        carNoInput.setTransformationMethod(transformation);
        engineInput.setTransformationMethod(transformation);
        frameInput.setTransformationMethod(transformation);
        findViewById(R.id.ll_chocecar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProvince();
            }
        });
        findViewById(R.id.btn_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                find();
            }
        });
        loadProvinces();
    }

    private void loadProvinces() {
        // A Retrofit instance with no converter, so the body is read as raw text and parsed with
        // GsonUtils.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                .build().create(ApiService.class).getProvinces()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showToast(IllegalFindActivity.this, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, which Retrofit returns for an error status, or
                            // unparsable JSON lands in the catch and shows the network error
                            // toast.
                            ProvincBean bean = GsonUtils.fromJson(response.body().string(), ProvincBean.class);
                            if (bean.isSuccess()) {
                                provinces = bean.getData();
                                provinceNames = new String[provinces.size()];
                                for (int i = 0; i < provinces.size(); i++) {
                                    provinceNames[i] = provinces.get(i).getProvince();
                                }
                            } else {
                                ToastUtil.showToast(IllegalFindActivity.this, bean.getInfo());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(IllegalFindActivity.this, "网络异常，请稍后重试！");
                        }
                    }
                });
    }

    private void chooseProvince() {
        // With no names loaded yet, the tap only retries the load, and the user must tap again
        // after it succeeds.
        if (provinceNames == null) {
            loadProvinces();
            return;
        }
        WeiZhangSelectProvinceDialog dialog = new WeiZhangSelectProvinceDialog(this, provinceNames);
        dialog.setOnProvinceSelectedListener(new WeiZhangSelectProvinceDialog.OnProvinceSelectedListener() {
            @Override
            public void onProvinceSelected(String name) {
                // The loop has no break, so if two entries share a name, the last one wins.
                for (ProvincBean.DataBean item : provinces) {
                    if (TextUtils.equals(item.getProvince(), name)) {
                        province = item;
                    }
                }
                plateText.setText(name);
                engineInput.setHint(hint("发动机号", province.getEngineno()));
                frameInput.setHint(hint("车架号", province.getClassno()));
            }
        });
        dialog.show();
    }

    /**
     * A length of "0" means the field is not needed. For example, name "发动机号" with length "6"
     * gives "请输入发动机号后6位", while "0" gives "无需填写".
     */
    private static String hint(String name, String length) {
        return TextUtils.equals("0", length) ? "无需填写" : "请输入" + name + "后" + length + "位";
    }

    private void find() {
        // Input is trimmed and upper-cased before it is checked and sent.
        String carNo = carNoInput.getText().toString().trim().toUpperCase();
        String engine = engineInput.getText().toString().trim().toUpperCase();
        String frame = frameInput.getText().toString().trim().toUpperCase();
        // Checks run in the order plate, engine, frame, and only the first failure is reported. An
        // engine or frame number is required only when the province's length for it is not "0".
        if (province == null || TextUtils.isEmpty(carNo)) {
            ToastUtil.showToast(this, "车牌号码不能为空");
        } else if (!TextUtils.equals("0", province.getEngineno()) && TextUtils.isEmpty(engine)) {
            ToastUtil.showToast(this, "发动机号码不能为空");
        } else if (!TextUtils.equals("0", province.getClassno()) && TextUtils.isEmpty(frame)) {
            ToastUtil.showToast(this, "车架号码不能为空");
        } else {
            Intent intent = new Intent(this, IllegalFindResultAct.class);
            intent.putExtra("userid", UserData.getUserId());
            // The province prefix is joined to the typed number; for example, prefix "粤" and input
            // "b12345" send "粤B12345".
            intent.putExtra("car_no", province.getProvince() + carNo);
            intent.putExtra("city_code", province.getCity_code());
            intent.putExtra("engineno", engine);
            intent.putExtra("classno", frame);
            intent.putExtra("province_code", province.getProvince_code());
            startActivity(intent);
            // Finishing here means going back from the results skips this form.
            finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "违章查询";
    }
}
