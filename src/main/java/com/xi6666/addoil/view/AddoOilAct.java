/*
 * Drives the fuel-card top-up screen. It shows recharge amounts, installment packages, banners,
 * rolling notices and the user's card, then hands the chosen values to a payment screen. onCreate
 * binds views, injects the presenter with Dagger, attaches itself and requests money types,
 * banners and card info. Results return through the AddOilContract.AddOilView callbacks. Shared
 * fields money, month, discount, packageId and cardId drive every price label and the extras in
 * goToPay. Taps on amounts, packages and custom-amount events update those fields and recompute
 * the labels.
 */
package com.xi6666.addoil.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.xi6666.R;
import com.xi6666.addoil.BannerViewHolder;
import com.xi6666.addoil.adapter.DetailAdapter;
import com.xi6666.addoil.adapter.MoneyTypeAdapter;
import com.xi6666.addoil.adapter.PackageAdapter;
import com.xi6666.addoil.bean.AddOilMoneyTypeBean;
import com.xi6666.addoil.contract.AddOilContract;
import com.xi6666.addoil.di.AddOilModule;
import com.xi6666.addoil.di.DaggerAddOilComponent;
import com.xi6666.addoil.presenter.AddOilPresenter;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.cardbag.view.oilcard.AddOilCardAct;
import com.xi6666.common.AppConstants;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.eventbus.AddOilChangeMoneyEvent;
import com.xi6666.eventbus.LoginEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.handleoilcard.HandleOilCardActivity;
import com.xi6666.utils.DensityUtil;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.MesureGrideView;
import com.xi6666.view.MesureListView;
import com.xi6666.view.VerticalTextview;
import com.xi6666.view.dialog.AddOilChoiceMoneyDialog;
import com.xi6666.view.dialog.AddOilNotifacationDialog;
import com.xi6666.view.dialog.AddOilServerDialog;
import com.xi6666.view.dialog.WaitDialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 加油卡充值界面

public class AddoOilAct extends ToolbarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AddOilContract.AddOilView {
    /**
     * Multiplier applied to month * amount to get the discounted price, for example 0.9. It is
     * copied from the selected package in showPackages and onItemClick.
     */
    private double discount;//折扣字段管理折扣
    /**
     * Number of installments, parsed from package_return_number. It stays 0 until a package is
     * shown, so any price computed before then is 0.
     */
    private int month;//月份
    private DetailAdapter detailAdapter;//详情适配器
    /**
     * Also mirrored into AppConstants.cardId by showCardInfo and saveCardParams.
     */
    private String cardId;//默认油卡id 有默认油卡则是默认油卡，没有默认油卡则是null
    private String helpUrl;//帮助Url
    /**
     * Created by showLoading. hideLoading dismisses it only when it exists and is showing.
     */
    private Dialog loadingDialog;//加载条

    /**
     * Null until the Dagger inject call in onCreate, so no presenter call may come before it.
     */
    @Inject
    AddOilPresenter presenter;

    /**
     * Handed to the presenter through setApiService right after attachView.
     */
    @Inject
    ApiService networkConfig;

    @BindView(R.id.scv_root)
    ScrollView mRootView;
    @BindView(R.id.gaosline_bannar)
    ConvenientBanner mGaoslineBannar;
    @BindView(R.id.txt_oldprice)
    TextView mTxtOldprice;//原价
    @BindView(R.id.txt_newprice)
    TextView mTxtNewprice;//折扣价
    @BindView(R.id.txt_savemoney)
    TextView mTxtSavemoney;//节约字段
    @BindView(R.id.txt_addoil_savemoney)
    TextView mTvSaveMoney;//共节约
    @BindView(R.id.txt_data)
    TextView mTxtData;//多少个月到账次数和时间
    @BindView(R.id.txt_data_all)
    TextView mTxtDataAll;//多少期
    @BindView(R.id.txt_data_desc)
    TextView mTxtDataDesc;//详情
    @BindView(R.id.mgv_choice)
    MesureGrideView mMgvChoice;//期数的选择界面
    @BindView(R.id.iv_open_arraw)
    ImageView mIvOpenArraw;//打开详情箭头图标动画
    @BindView(R.id.mlv_list)
    MesureListView mMlvList;//详情
    @BindView(R.id.txt_recharge_state)
    VerticalTextview mTxtRechargeState;//滚动的充值状态
    @BindView(R.id.txt_recharge_people)
    TextView mTxtRechargePeople;//充值次数
    @BindView(R.id.txt_card_type)
    TextView mTxtCardType;//卡类型
    @BindView(R.id.txt_card_num)
    TextView mTxtCardNum;//卡号
    @BindView(R.id.btn_rechage)
    Button mBtnRechage;//充值按钮
    @BindView(R.id.layout_addoilcard)
    RelativeLayout mLayoutAddoilcard;//选择添加油卡
    @BindView(R.id.layout_myoilcard)
    RelativeLayout mLayoutMyoilcard;//选择我的加油卡
    @BindView(R.id.txt_hasnocard)
    TextView mHasNoCard;//如果没有卡，显示有油卡
    @BindView(R.id.iv_next)
    ImageView mIvNext;//箭头
    @BindView(R.id.txt_addoil_waht)
    TextView mTvThat;//这是什么？
    @BindView(R.id.txt_addoilcard)
    TextView mTxtAddoilcard;//请选择加油卡
    @BindView(R.id.txt_addoil_notice)
    TextView mTvNotice;//须知
    @BindView(R.id.mgv_choice_money)
    MesureGrideView mMesureGrideView;//金额

    @BindView(R.id.rl_server_iconone)
    RelativeLayout mRlServerIconone;
    @BindView(R.id.rl_server_icontwo)
    RelativeLayout mRlServerIcontwo;
    @BindView(R.id.rl_server_iconthr)
    RelativeLayout mRlServerIconthr;

    /**
     * Replaced wholesale in showPackages. Its indices are the positions the package grid reports
     * to onItemClick.
     */
    private List<AddOilDataBean.DataBean> packageList = new ArrayList<>();//套餐列表  为了显示期数
    private List<AddOilDataBean.BannerBean> bannerList = new ArrayList<>();//Banner列表
    private PackageAdapter choiceAdapter;//期数的列表适配器


    /**
     * After showMoneyTypes, the last element is the appended custom-amount entry, which
     * onMoneyItemClick and choiceMoney address by size() - 1.
     */
    private List<AddOilMoneyTypeBean.DataBean> moneyTypeList = new ArrayList<>();//充值类型
    private MoneyTypeAdapter moneyAdapter;

    private ArrayList<String> notices = new ArrayList<>();//通知条数
    /**
     * Stays empty until a package is shown, so a showCardInfo call before that sends an empty id
     * to loadPackageDetail.
     */
    private String packageId = "";//充值金额选择的id
    /**
     * Holds 1000 until replaced by the default type's amount, a tapped amount or a custom amount.
     */
    private int money = 1000;//充值金额 默认为1000
    /**
     * Set by showNotices. While false, showNoticeDialog does nothing.
     */
    private boolean hasNotice = false;

    /**
     * Recomputes the price labels for a new amount, keeping the current month and discount. For
     * amount 1000, month 12 and discount 0.9: original is 12000, new is (int) 10800.0 = 10800,
     * saving is 1200. The cast truncates, so any fractional yuan goes into the saving. The money
     * field is not changed here; callers assign it afterwards.
     */
    private void showAmount(int amount) {
        mTxtOldprice.setText((month * amount) + "");

        mTxtNewprice.setText((int) (month * amount * discount) + "");
        mTxtSavemoney.setText(((month * amount) - (int) (month * amount * discount)) + "");
        mTxtDataDesc.setText("首月金额" + amount + "元  " + "于充值后24小时内到账");
        detailAdapter = new DetailAdapter(amount, month, AddoOilAct.this);
        mMlvList.setAdapter(detailAdapter);
    }

    /**
     * Handles a tap at position in moneyTypeList.
     */
    final void onMoneyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An unusable entry only shows its info text and changes no selection.
        if (moneyTypeList.get(position).getIs_usable() == 0) {
            showToast(moneyTypeList.get(position).getInfo());
        } else {

            // The last position is the custom-amount entry. Its dialog sets no amount here; an
            // amount is applied only when choiceMoney receives an AddOilChangeMoneyEvent.
            if (position == moneyTypeList.size() - 1) {
                AddOilChoiceMoneyDialog dialog = new AddOilChoiceMoneyDialog(this);
                dialog.show();
            } else {
                // Restores the custom entry's label, which choiceMoney overwrites with the custom
                // amount text.
                moneyTypeList.get((moneyTypeList.size() - 1)).setPackage_amount("+自定义");
                // Keeps a single selection: every is_default is cleared, then the tapped entry is
                // marked.
                for (int i = 0; i < moneyTypeList.size(); i++) {
                    moneyTypeList.get(i).setIs_default(0);
                }
                moneyTypeList.get(position).setIs_default(1);

                // package_amount must be a plain integer string, or parseInt throws
                // NumberFormatException.
                showAmount(Integer.parseInt(moneyTypeList.get(position).getPackage_amount()));
                money = Integer.parseInt(moneyTypeList.get(position).getPackage_amount());
            }
            // Refreshes the grid in both branches; in the custom branch the list is unchanged at
            // this point.
            moneyAdapter.setData(moneyTypeList);

        }
    }

    /**
     * The index is ignored; any item tap just opens the notice dialog.
     */
    void refreshNotice(int index) {
        showNoticeDialog();
    }

    /**
     * Joins all notices, each followed by a newline, into one dialog. An empty list yields empty
     * content.
     */
    private void showNoticeDialog() {
        if (hasNotice) {
            AddOilNotifacationDialog dialog = new AddOilNotifacationDialog(this);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < notices.size(); i++) {
                String s = notices.get(i);
                sb.append(s + "\n");
            }

            dialog.setContent(sb.toString());
            dialog.show();
        }
    }

    /**
     * Delivered on the main thread by EventBus. It reloads card info with the freshly stored user
     * id and token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSucces(LoginEvent event) {
        String userId = UserData.getUserId();
        String token = UserData.getUserToken();
        presenter.loadCardInfo(userId, token);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showMoneyTypes(AddOilMoneyTypeBean data) {
        moneyTypeList.clear();
        moneyTypeList.addAll(data.getData());
        AddOilMoneyTypeBean.DataBean bean = new AddOilMoneyTypeBean.DataBean();
        bean.setPackage_amount("+自定义");
        bean.setIs_default(0);
        bean.setIs_usable(1);
        moneyTypeList.add(bean);
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getIs_default() == 1) {
                showAmount(Integer.parseInt(data.getData().get(i).getPackage_amount()));
                money = Integer.parseInt(data.getData().get(i).getPackage_amount());
            }
        }

        moneyAdapter.setData(moneyTypeList);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(AddoOilAct.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a tracking event under a fixed category with the given key and value.
     */
    public void recordEvent(String key, String value) {
        new BuriedPointReporter().reportData("jyk", key, value);
    }

    @Override
    public void showCardInfo(String cardName, String cardNo, String cardId) {
        mTxtCardType.setText(cardName);
        mTxtCardNum.setText(cardNo);
        this.cardId = cardId;
        AppConstants.cardId = cardId;
        presenter.loadPackageDetail(packageId, this.cardId);//选择默认充值类型的数据
    }


    @Override
    public void showNotices(ArrayList<String> list, boolean hasNews) {
        hasNotice = hasNews;
        notices.clear();
        notices.addAll(list);
        mTxtRechargeState.setTextList(notices);
        mTxtRechargeState.setTextStyle(14, 5, getResources().getColor(R.color.orange));
        mTxtRechargeState.setTextStillTime(5000);
        mTxtRechargeState.setAnimTime(300);
        mTxtRechargeState.startFlipping();
    }

    @Override
    public void showBanners(List<AddOilDataBean.BannerBean> list) {
        this.bannerList.clear();
        bannerList.addAll(list);
        mGaoslineBannar.setPages(new CBViewHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createHolder() {
                return new BannerViewHolder();
            }
        }, list);
        // The page indicator and auto-turning every 5000 are enabled only when there is more than
        // one banner.
        if (list.size() > 1) {
            mGaoslineBannar.setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.point, R.drawable.point_pre}).startTurning(5000);
        }

    }

    @Override
    public void showPackages(List<AddOilDataBean.DataBean> packageList0, int position) {
        packageList.clear();
        packageList.addAll(packageList0);
        month = Integer.parseInt(packageList.get(position).getPackage_return_number());
        discount = packageList.get(position).getPackage_discount();

        mTxtOldprice.setText((month * money) + "");

        mTxtNewprice.setText((int) (money * month * discount) + "");
        mTxtSavemoney.setText(((month * money) - (int) (money * month * discount)) + "");
        mTxtData.setText("分" + packageList.get(position).getPackage_return_number() + "个月到账");
        mTxtDataAll.setText("共" + packageList.get(position).getPackage_return_number() + "期");
        mTxtDataDesc.setText("首月金额" + money + "元  " + "于充值后24小时内到账");
        choiceAdapter = new PackageAdapter(this.packageList, this);
        mMgvChoice.setAdapter(choiceAdapter);
        choiceAdapter.setSelected(position);
        detailAdapter = new DetailAdapter(money, month, AddoOilAct.this);
        mMlvList.setAdapter(detailAdapter);
        packageId = packageList.get(position).getPackage_id();
        //选择默认充值类型的数据
        presenter.loadPackageDetail(packageList.get(position).getPackage_id(), cardId);
        saveCardParams(packageList.get(position).getPackage_id(), cardId);
    }


    @Override
    public void setNoticeText(boolean isShow, String text) {
        mTvNotice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            mTvNotice.setText(text);
        }

    }

    @Override
    public void showMyOilCard() {
        mLayoutMyoilcard.setVisibility(View.VISIBLE);
        mLayoutAddoilcard.setVisibility(View.GONE);

    }

    @Override
    public void showAddOilCard() {
        mLayoutMyoilcard.setVisibility(View.GONE);
        mLayoutAddoilcard.setVisibility(View.VISIBLE);

    }


    @Override
    public void setHelpUrl(String url) {
        helpUrl = url;
    }

    @Override
    public void showLoading() {
        WaitDialogFactory waitDialogFactory = new WaitDialogFactory();
        loadingDialog = waitDialogFactory.createWaitDialog(AddoOilAct.this);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void goToPay() {
        LogUtil.log("AddoOilAct", "金额==" + money + "\n" +
                "类型==" + packageId + "\n" +
                "油卡卡号==" + cardId + "\n" +
                "折扣==" + discount);
        Intent intent = new Intent(AddoOilAct.this, AddOilPayAct.class);
        intent.putExtra("money", money);
        intent.putExtra("chargeType", packageId);
        intent.putExtra("cardId", cardId);
        intent.putExtra("descount", discount);
        intent.putExtra("month", month);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addo_oil);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so LoginSucces and choiceMoney only fire while
        // the activity exists.
        EventBus.getDefault().register(this);
        // This replaces all paint flags with underline only, unlike the strike-through below,
        // which ORs into the existing flags.
        mHasNoCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mHasNoCard.getPaint().setAntiAlias(true);//抗锯齿
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("帮助");
        rightTextView.setOnClickListener(this);

        TextPaint tp = mTvThat.getPaint();
        tp.setAntiAlias(true);
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        DaggerAddOilComponent.builder()
                .appModule(new AppModule((BaseApplication) getApplication()))
                .addOilModule(new AddOilModule())
                .build()
                .inject(this);
        presenter.attachView(this);
        presenter.setApiService(networkConfig);
        presenter.loadMoneyTypes();
        presenter.loadBanners();
        presenter.loadCardInfo(UserData.getUserId(), UserData.getUserToken());


        // Non-focusable grids keep focus from jumping into them inside the ScrollView.
        mMgvChoice.setFocusable(false);
        mMgvChoice.setOnItemClickListener(this);
        // The header is added before any adapter is set on the list. It is inflated without a
        // parent, so its root layout params are not applied.
        View head = getLayoutInflater().inflate(R.layout.head_account, null);
        mMlvList.addHeaderView(head);
        mTxtOldprice.getPaint().setAntiAlias(true);//抗锯齿
        mTxtOldprice.getPaint().setFlags(mTxtOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtRechargeState.setOnItemClickListener(AddoOilActPositionListener.create(this));
        moneyAdapter = new MoneyTypeAdapter();
        moneyAdapter.setData(moneyTypeList);
        mMesureGrideView.setAdapter(moneyAdapter);
        mMesureGrideView.setFocusable(false);
        mMesureGrideView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mMesureGrideView.setOnItemClickListener(AddoOilActItemClickListener.create(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCardInfo(UserData.getUserId(), UserData.getUserToken());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        recordEvent("tc", "tc" + position);
        choiceAdapter.setSelected(position);
        month = Integer.parseInt(packageList.get(position).getPackage_return_number());
        discount = packageList.get(position).getPackage_discount();

        mTxtOldprice.setText((month * money) + "");

        mTxtNewprice.setText((int) (money * month * discount) + "");
        mTxtSavemoney.setText(((month * money) - (int) (money * month * discount)) + "");
        mTxtData.setText("分" + packageList.get(position).getPackage_return_number() + "个月到账");
        mTxtDataAll.setText("共" + packageList.get(position).getPackage_return_number() + "期");
        mTxtDataDesc.setText("首月金额" + money + "元  " + "于充值后24小时内到账");
        detailAdapter = new DetailAdapter(money, month, AddoOilAct.this);
        mMlvList.setAdapter(detailAdapter);

        packageId = packageList.get(position).getPackage_id();
        //选择默认充值类型的数据

        presenter.loadPackageDetail(packageList.get(position).getPackage_id(), cardId);

        saveCardParams(packageList.get(position).getPackage_id(), cardId);
    }

    /**
     * Writes both ids to static fields in AppConstants. A null cardId is stored as null.
     */
    public void saveCardParams(String packageId, String cardId) {//储存套餐id、卡号
        AppConstants.packageId = packageId;
        AppConstants.cardId = cardId;
    }

    @Override
    public String getTitleText() {
        return "加油充值";
    }

    @Override
    public void setRechargePeopleText(String people) {
        mTxtRechargePeople.setText(people);
        String text = mTxtRechargePeople.getText().toString().trim();
        SpannableString sp = new SpannableString(text);
        // 最后一个字符使用较小字号
        sp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 13.0F)), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtRechargePeople.setText(sp);
    }

    @Override
    public void setSaveMoneyText(String saveMoney) {
        mTvSaveMoney.setText(saveMoney);
        String text = mTvSaveMoney.getText().toString().trim();
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 13.0F)), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSaveMoney.setText(sp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceMoney(AddOilChangeMoneyEvent event) {
        String money0 = event.getMoney();

        if (!TextUtils.equals("0", money0)) {
            for (int i = 0; i < moneyTypeList.size(); i++) {
                moneyTypeList.get(i).setIs_default(0);
            }
            moneyTypeList.get(moneyTypeList.size() - 1).setIs_default(1);
            moneyTypeList.get(moneyTypeList.size() - 1).setPackage_amount(money0 + "元\n(自定义)");
            showAmount(Integer.parseInt(money0));
            money = Integer.parseInt(money0);
            moneyAdapter.setData(moneyTypeList);
        }
    }


    /**
     * Handles all bound taps except the toolbar help text, which goes to onClick.
     */
    @OnClick({R.id.txt_hasnocard, R.id.layout_myoilcard, R.id.layout_addoilcard, R.id.txt_addoil_waht, R.id.btn_rechage, R.id.txt_recharge_state, R.id.txt_recharge_notifacation, R.id.layout_open, R.id.rl_server_iconone, R.id.rl_server_icontwo, R.id.rl_server_iconthr})
    void viewOnclik(View view) {
        switch (view.getId()) {
            case R.id.txt_recharge_notifacation:
                showNoticeDialog();
                break;
            case R.id.txt_recharge_state:
                showNoticeDialog();
                break;
            case R.id.layout_open:
                // Opening rotates the arrow from 0 to 180 degrees and closing from 180 to 360.
                // Since 360 looks the same as 0, the next opening animation starts without a jump.
                if (mMlvList.getVisibility() == View.GONE) {
                    recordEvent("tcmx", "tcmx");
                    mMlvList.setVisibility(View.VISIBLE);
                    ObjectAnimator oa = ObjectAnimator.ofFloat(mIvOpenArraw,
                            "rotation", 0, 180);
                    oa.setDuration(500);
                    oa.start();
                } else {
                    mMlvList.setVisibility(View.GONE);

                    ObjectAnimator oa = ObjectAnimator.ofFloat(mIvOpenArraw,
                            "rotation", 180, 360);
                    oa.setDuration(500);
                    oa.start();
                }
                break;
            case R.id.txt_hasnocard://办理油卡
                // This branch checks login through isLoginIn, while the recharge and add-card
                // branches check for an empty user id.
                if (UserData.isLoginIn()) {
                    startActivity(new Intent(AddoOilAct.this, HandleOilCardActivity.class));
                } else {
                    startActivity(new Intent(AddoOilAct.this, LoginAct.class));
                }
                break;
            case R.id.layout_myoilcard://更换加油卡  查看加油卡             更多加油卡
                startActivity(new Intent(AddoOilAct.this, CardBagAct.class));
                break;
            case R.id.layout_addoilcard://添加加油卡
                if (TextUtils.isEmpty(UserData.getUserId())) {
                    startActivity(new Intent(AddoOilAct.this, LoginAct.class));
                } else {
                    Intent intent = new Intent(AddoOilAct.this, CardBagAct.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }

                break;
            case R.id.txt_addoil_waht://加油卡充值说明
                HtmlAct.start(AddoOilAct.this, helpUrl);
                break;
            case R.id.btn_rechage://充值
                recordEvent("ljcz", "ljcz");
                // Without a user id, the login screen opens. With a hidden card row, meaning no
                // card was shown, the add-card screen opens. Otherwise the recharge is submitted
                // with the current packageId.
                if (!TextUtils.isEmpty(UserData.getUserId())) {
                    // 如果隐藏的为myoliacard那么显示的为添加油卡
                    if (mLayoutMyoilcard.getVisibility() == View.GONE) {
                        startActivity(new Intent(AddoOilAct.this, AddOilCardAct.class));
                    } else {
                        presenter.submitRecharge(packageId, UserData.getUserId(), UserData.getUserToken());
                    }
                } else {
                    startActivity(new Intent(AddoOilAct.this, LoginAct.class));
                }

                break;
            case R.id.rl_server_iconone://服务说明
                AddOilServerDialog dialog = new AddOilServerDialog(this, R.style.transpant_bg_dialog);
                dialog.show();
                dialog.setBgDrawable(getResources().getDrawable(R.drawable.addoil_server_dia_one));
                dialog.hideLookText();
                break;
            case R.id.rl_server_icontwo://服务说明
                AddOilServerDialog dialogtwo = new AddOilServerDialog(this, R.style.transpant_bg_dialog);
                dialogtwo.show();
                dialogtwo.setBgDrawable(getResources().getDrawable(R.drawable.addoil_server_dia_two));
                dialogtwo.hideLookText();
                break;
            // Unlike the first two, this dialog keeps its look text visible.
            case R.id.rl_server_iconthr://服务说明
                AddOilServerDialog dialogthr = new AddOilServerDialog(this, R.style.transpant_bg_dialog);
                dialogthr.show();
                dialogthr.setBgDrawable(getResources().getDrawable(R.drawable.addoil_server_dia_thr));
                break;
        }
    }


    @Override//帮助
    public void onClick(View v) {
        recordEvent("cksm", "cksm");
        HtmlAct.start(AddoOilAct.this, ApiService.baseUrl + "index.php/Oilcard/oil_question?get_device_type=android");
    }
}
