/*
 * Screen where a user binds a violation card to a car by entering a plate prefix, plate number,
 * engine number and frame number. On creation it lays out the views, prepares a hidden loading
 * dialog, wires the listeners and asynchronously fetches the province rules. The fetched rules
 * fill two parallel collections: provinces holds the rule objects and provinceNames holds their
 * plate prefixes. Picking a prefix in the province dialog looks up the rule at the same index and
 * decides whether the engine and frame numbers are required. The confirm button checks those
 * fields, posts the bind request and, on success, shows a dialog tied to onItemClick, which opens
 * the card bag and closes this screen.
 */
package com.xi6666.illegal.Activity;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xi6666.R;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.IllegaCardChangeEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.bean.ProvincBean;
import com.xi6666.illegal.dialog.CommonAlertDialog;
import com.xi6666.illegal.dialog.ResultListener;
import com.xi6666.illegal.other.CarNumberTransformation;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.illegal.other.WeiZhangSelectProvinceDialog;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 绑定车辆信息
 */
public class IllegalBindCardActivity extends BaseActivity implements ResultListener {
    private LinearLayout provinceLayout;
    private EditText carIdInput;
    private TextView plateNumberText;
    private EditText frameNumberInput;
    private EditText engineNumberInput;
    private RelativeLayout confirmButton;
    /**
     * Id of the card being bound, read from the "card_id" extra that start puts in and sent with
     * the bind request.
     */
    private String cardId;
    private ImageView problemIcon;
    private Dialog loadingDialog;
    private String userId;
    private String userToken;
    /**
     * Plate prefixes shown in the province picker, built from provinces through formatProvince; it
     * stays null until the province list has arrived.
     */
    private String[] provinceNames;
    private ProvincBean provinceBean;
    /**
     * One instance is shared by the car id, frame number and engine number inputs.
     */
    private CarNumberTransformation numberTransformation;
    /**
     * Filled by loadProvinces in server order; entry i matches provinceNames[i], and
     * onProvinceSelected relies on that to find the rules for a chosen prefix.
     */
    private ArrayList<ProvincBean.DataBean> provinces = new ArrayList<>();
    /**
     * Set from the chosen prefix's rules: "0" for engineno or classno means that number is not
     * needed.
     */
    private boolean skipEngineNumber;
    /**
     * Same rule as skipEngineNumber, but taken from classno and applied to the frame number.
     */
    private boolean skipFrameNumber;

    /**
     * Needs setContentView to have run, since every field here comes from findViewById; it also
     * reads the user id and token once, so later changes to UserData are not seen by this screen.
     */
    private void initViews() {
        cardId = getIntent().getStringExtra("card_id");
        confirmButton = (RelativeLayout) findViewById(R.id.btn_ok_click);
        provinceLayout = (LinearLayout) findViewById(R.id.ll_chocecar);
        carIdInput = (EditText) findViewById(R.id.et_car_id);
        plateNumberText = (TextView) findViewById(R.id.tv_car_no);
        frameNumberInput = (EditText) findViewById(R.id.et_carstore);
        engineNumberInput = (EditText) findViewById(R.id.et_startcar);
        problemIcon = (ImageView) findViewById(R.id.iv_car_no_problem);
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();

        numberTransformation = new CarNumberTransformation();
        carIdInput.setTransformationMethod(numberTransformation);
        frameNumberInput.setTransformationMethod(numberTransformation);
        engineNumberInput.setTransformationMethod(numberTransformation);
        //绑定按钮
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plate prefix and number must both be filled; otherwise the else branch at
                // the bottom shows the empty-plate toast.
                if (!TextUtils.isEmpty(plateNumberText.getText().toString()) && !TextUtils.isEmpty(carIdInput.getText().toString())) {
                    // The engine number is required when skipEngineNumber is false, and the frame
                    // number is required when skipFrameNumber is false.
                    if (!skipEngineNumber) {
                        //需要输入发动机
                        if (TextUtils.isEmpty(engineNumberInput.getText().toString())) {
                            Toast.makeText(IllegalBindCardActivity.this, "发动机号码不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    //需要输入车架号
                    if (!skipFrameNumber) {
                        if (TextUtils.isEmpty(frameNumberInput.getText().toString())) {
                            Toast.makeText(IllegalBindCardActivity.this, "车架号码不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Shown before the request and dismissed in both callbacks, so it never
                    // outlives the call.
                    loadingDialog.show();
                    // Each tap builds a new Retrofit instance; with no converter factory added,
                    // the reply comes back as a raw ResponseBody and is parsed by hand below.
                    new Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                            .build().create(ApiService.class)
                            .bindCard(carIdInput.getText().toString(), cardId, engineNumberInput.getText().toString(), frameNumberInput.getText().toString(), userId, userToken, plateNumberText.getText().toString())
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    ToastUtil.showToast(IllegalBindCardActivity.this, "网络异常，请稍后重试！");
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (loadingDialog.isShowing())
                                            loadingDialog.dismiss();
                                        // A null body (for example on an HTTP error status) or
                                        // text that is not JSON throws here and lands in the
                                        // catch, which shows "数据异常".
                                        String body = response.body().string();
                                        LogUtil.log("bindCard", body);
                                        JSONObject json = new JSONObject(body);
                                        //返回的信息
                                        if (!json.optBoolean("success")) {
                                            ToastUtil.showToast(IllegalBindCardActivity.this, json.optString("info"));
                                        } else {
                                            // This activity is also passed as the ResultListener
                                            // argument, pairing the dialog with onItemClick below.
                                            new CommonAlertDialog("绑定成功", "您的违章卡已启用!", "确定", null, null, IllegalBindCardActivity.this, CommonAlertDialog.DialogStyle.Alert, IllegalBindCardActivity.this).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.showToast(IllegalBindCardActivity.this, "数据异常");
                                    }
                                }
                            });
                } else {
                    Toast.makeText(IllegalBindCardActivity.this, "车牌号码不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //选择车牌省份
        provinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is built from provinceNames at the moment of the tap, so it reflects
                // whatever loadProvinces has filled in by then.
                WeiZhangSelectProvinceDialog wzSelectProvinceDialog = new WeiZhangSelectProvinceDialog(IllegalBindCardActivity.this, provinceNames);
                wzSelectProvinceDialog.setOnProvinceSelectedListener(new WeiZhangSelectProvinceDialog.OnProvinceSelectedListener() {
                    @Override
                    public void onProvinceSelected(String province) {
                        plateNumberText.setText(province);
                        // Works because provinceNames and provinces share indexes: if provinces[2]
                        // is "广东省", provinceNames[2] is "粤", so picking "粤" gives index 2 and that
                        // rule. If two provinces map to the same prefix, indexOf returns the
                        // first.
                        ProvincBean.DataBean rule = provinces.get(Arrays.asList(provinceNames).indexOf(province));
                        // Only the exact string "0" makes a field optional; any other value, null
                        // included, keeps it required.
                        skipEngineNumber = TextUtils.equals("0", rule.getEngineno());
                        skipFrameNumber = TextUtils.equals("0", rule.getClassno());
                    }
                });
                wzSelectProvinceDialog.show();
            }
        });
        //显示图片弹窗
        problemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicDialog();
            }
        });

    }

    /**
     * Entry point for other screens; the card id given here becomes cardId in initViews.
     */
    public static void start(Activity activity, String cardId) {
        //进入绑定页面
        Intent intent = new Intent(activity, IllegalBindCardActivity.class);
        intent.putExtra("card_id", cardId);
        activity.startActivity(intent);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.bind_card_tool);
        setSupportActionBar(toolbar);
        findViewById(R.id.tv_problem_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IllegalBindCardActivity.this, HtmlAct.class);
                // Opens the help page in HtmlAct by passing its address under the "url" extra.
                intent.putExtra("url", ApiService.BASE_URL + "illegal/problems");
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_break_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //放大图片的方法
    private void showPicDialog() {
        // Builder.show() creates and displays the dialog at once, and setContentView then swaps in
        // the picture layout.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Translucent_Dialog).show();
        View view = View.inflate(this, R.layout.dialog_show_pic, null);
        dialog.setContentView(view);
        view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture itself is the way to close the enlarged view.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // A dim amount of zero keeps the screen behind the picture undimmed.
        attributes.dimAmount = 0;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }

    //加载省份信息
    private void loadProvinces() {
        // On failure only a toast appears, and provinces and provinceNames keep their previous
        // values.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                .build().create(ApiService.class).getProvinces()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showToast(IllegalBindCardActivity.this, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jsonType = response.body().string();
                            LogUtil.log("province_city", "省份获取的数据是==" + jsonType);
                            provinceBean = GsonUtils.fromJson(jsonType, ProvincBean.class);
                            // The list is used only when the parsed bean, its data and its success
                            // flag are all present.
                            if (provinceBean != null && provinceBean.getData() != null && provinceBean.isSuccess()) {
                                List<ProvincBean.DataBean> data = provinceBean.getData();
                                // addAll appends, so the names array is rebuilt from the whole
                                // list each time.
                                provinces.addAll(data);
                                provinceNames = new String[provinces.size()];
                                for (int i = 0; i < provinces.size(); i++) {
                                    // For example, "黑龙江省" becomes "黑", while "粤" is kept as it is.
                                    provinceNames[i] = formatProvince(provinces.get(i).getProvince());
                                }
                            } else {
                                Toast.makeText(getBaseContext(), "数据异常", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(IllegalBindCardActivity.this, "数据异常");
                        }
                    }
                });
    }

    /**
     * Full province name paired with its one-character plate prefix; formatProvince scans the rows
     * in order and stops at the first match.
     */
    private static final String[][] PROVINCE_SHORT_NAMES = {
            {"北京", "京"}, {"天津", "津"}, {"上海", "沪"}, {"重庆", "渝"}, {"河北", "冀"}, {"山西", "晋"},
            {"辽宁", "辽"}, {"吉林", "吉"}, {"黑龙江", "黑"}, {"江苏", "苏"}, {"浙江", "浙"}, {"安徽", "皖"},
            {"福建", "闽"}, {"江西", "赣"}, {"山东", "鲁"}, {"河南", "豫"}, {"湖北", "鄂"}, {"湖南", "湘"},
            {"广东", "粤"}, {"海南", "琼"}, {"四川", "川"}, {"贵州", "贵"}, {"云南", "云"}, {"陕西", "陕"},
            {"甘肃", "甘"}, {"青海", "青"}, {"内蒙古", "蒙"}, {"广西", "桂"}, {"西藏", "藏"}, {"宁夏", "宁"},
            {"新疆", "新"}
    };

    /**
     * The plate prefix of a province: a full name such as "广东省" becomes "粤"; a name already
     * short, or unknown, is kept.
     */
    private static String formatProvince(String province) {
        for (String[] names : PROVINCE_SHORT_NAMES) {
            // A prefix match also covers longer official names, so "新疆维吾尔自治区" maps to "新".
            if (province.startsWith(names[0])) {
                return names[1];
            }
        }
        return province;
    }

    /**
     * Reached after the success dialog; it tells listeners the cards changed and moves the user to
     * the card bag.
     */
    @Override
    public void onItemClick(Object info, int position) {
        //绑定车辆成功，进入车卡包界面
        Intent intent = new Intent(this, CardBagAct.class);
        // Posted to any EventBus subscribers before the card bag opens.
        EventBus.getDefault().post(new IllegaCardChangeEvent());
        // Extra "type" set to 3 is read by CardBagAct.
        intent.putExtra("type", 3);
        startActivity(intent);
        // Removes the bind screen from the back stack, so going back from the card bag does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initToolbar and initViews, which look up views in this layout.
        setContentView(R.layout.activity_bind_card);
        initToolbar();
        // Created before initViews because the confirm handler shows and dismisses it; if the
        // helper already shows it, it is closed at once so it stays hidden until a bind starts.
        loadingDialog = LoadingDialogs.showLoadingDialog(IllegalBindCardActivity.this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        initViews();
        // Runs last, so the listeners are in place before the province list can arrive.
        loadProvinces();
    }
}
