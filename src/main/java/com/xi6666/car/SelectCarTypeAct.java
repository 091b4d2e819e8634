/*
 * Picks a car as a chain: brands first, then type, year, displacement and engine. The brand list
 * is an always-open ExpandableListView grouped by letter, and a LetterView jumps between its
 * groups. After a brand is chosen, one ListView in a side menu swaps adapters step by step. Each
 * step's choice is kept in a field, and later steps read it for requests and headers. The
 * confirmed engine is sent as the default car, and the screen returns RESULT_OK after posting
 * ChoiceDefaultCarEvent.
 */
package com.xi6666.car;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.car.adapter.BrandCarAdapter;
import com.xi6666.car.adapter.BrandTypeCarAdapter;
import com.xi6666.car.adapter.CarEngineAdapter;
import com.xi6666.car.adapter.CartEngineBeanAdapter;
import com.xi6666.car.adapter.CartYearTypeAdapter;
import com.xi6666.car.adapter.SelectCarDialog;
import com.xi6666.car.bean.BrandCarBean;
import com.xi6666.car.bean.CarBrandTypeBean;
import com.xi6666.car.bean.CarEngineBean;
import com.xi6666.car.bean.CarYearTypeBean;
import com.xi6666.car.view.custom.LetterView;
import com.xi6666.carWash.base.BaseActivity;
import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.eventbus.ChoiceDefaultCarEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 选择车型：品牌列表（字母索引），选品牌后在右侧菜单依次选车型、年份、排量、发动机，确认后添加为默认爱车。
 * 添加成功以 RESULT_OK 返回并发出 ChoiceDefaultCarEvent。
 */
public class SelectCarTypeAct extends BaseActivity {

    /**
     * The steps must be consecutive from 1: stepBack subtracts one, and 0 means the menu is
     * closed.
     */
    private static final int STEP_TYPE = 1;
    private static final int STEP_YEAR = 2;
    private static final int STEP_DISPLACEMENT = 3;
    private static final int STEP_ENGINE = 4;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitleBar;
    @BindView(R.id.select_car_sel)
    LetterView mLtterView;
    @BindView(R.id.select_car_elv)
    ExpandableListView mExpandableListView;
    @BindView(R.id.select_car_one_rv)
    RelativeLayout mOneRv;
    @BindView(R.id.select_car_menu)
    LinearLayout mCarMenuLl;
    @BindView(R.id.select_data_lv)
    ListView mDataLv;
    @BindView(R.id.toolbar_left_iv)
    ImageView mLeftIv;
    @BindView(R.id.fdj_tv)
    TextView mFdjTv;

    /**
     * Cleared in onDestroy so that pending loads cannot call back into a finished screen.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private BrandCarAdapter brandAdapter;
    private BrandTypeCarAdapter typeAdapter;
    private CartYearTypeAdapter yearAdapter;
    private CarEngineAdapter displacementAdapter;
    private CartEngineBeanAdapter engineAdapter;
    /**
     * The menu step shown; 0 while the menu is closed.
     */
    private int step;
    /**
     * The choices made so far. Each is set before the step that reads it is shown, and the
     * headers, loads, confirm dialog and addCar all read them.
     */
    private BrandCarBean.DataBean brand;
    private CarBrandTypeBean.DataBean carType;
    private CarYearTypeBean.DataBean year;
    private CarEngineBean.DataBean displacement;

    /**
     * The caller's request code comes back in its onActivityResult, with RESULT_OK after a
     * successful add.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectCarTypeAct.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public void initView() {
        mTitleBar.setText("选择车型");
        brandAdapter = new BrandCarAdapter(this);
        brandAdapter.setOnBrandSelectedListener(new BrandCarAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(BrandCarBean.DataBean selected) {
                // The brand is stored before loadTypes, which reads its brand_number.
                brand = selected;
                loadTypes();
            }
        });
        mExpandableListView.setAdapter(brandAdapter);
        // Groups are letter headers: always open, a tap does nothing.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mLtterView.setOnLetterChangedListener(new LetterView.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // A letter with no brand group gives a negative index and is ignored.
                int group = brandAdapter.indexOfLetter(letter);
                if (group >= 0) {
                    mExpandableListView.setSelectedGroup(group);
                }
            }
        });

        // These four adapters are made once. showStep puts the right one into mDataLv, so going
        // back shows the lists already loaded.
        typeAdapter = new BrandTypeCarAdapter(this);
        yearAdapter = new CartYearTypeAdapter(this);
        displacementAdapter = new CarEngineAdapter(this);
        engineAdapter = new CartEngineBeanAdapter(this);
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The click is reported to the GrowingIO agent, then handled for whichever step is
                // showing.
                onMenuItemClick(position);
            }
        });
        // The menu header steps back, and closes the menu from its first step.
        mOneRv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                stepBack();
            }
        });
        // The menu stays hidden until a brand's types have loaded.
        mCarMenuLl.setVisibility(View.GONE);
        loadBrands();
    }

    /**
     * Back from the title bar: the menu closes first, then the screen.
     */
    void onCloseClick() {
        // With the menu open at any step, back closes it in one go. Only with it closed does back
        // finish the screen.
        if (step > 0) {
            showStep(0);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title bar's close.
        onCloseClick();
    }

    private void stepBack() {
        // From STEP_TYPE this gives 0, which closes the menu. From STEP_ENGINE it gives
        // STEP_DISPLACEMENT, which shows the displacement list again without a reload.
        showStep(step - 1);
    }

    private void showStep(int newStep) {
        step = newStep;
        // Any step above 0 shows the menu; 0 hides it and matches no case below.
        mCarMenuLl.setVisibility(step > 0 ? View.VISIBLE : View.GONE);
        switch (step) {
            case STEP_TYPE:
                // Each header names the previous choice. In STEP_YEAR, for example, it shows the
                // chosen car type's name.
                mFdjTv.setText("< " + brand.brand_name + "：选择车型");
                mDataLv.setAdapter(typeAdapter);
                break;
            case STEP_YEAR:
                mFdjTv.setText("< " + carType.cartype_name + "：选择年份");
                mDataLv.setAdapter(yearAdapter);
                break;
            case STEP_DISPLACEMENT:
                mFdjTv.setText("< " + year.year + "：选择排量");
                mDataLv.setAdapter(displacementAdapter);
                break;
            case STEP_ENGINE:
                mFdjTv.setText("< " + displacement.pailiang + "：选择发动机");
                mDataLv.setAdapter(engineAdapter);
                break;
        }
    }

    /**
     * The tapped row is read from the adapter of the current step, and the next step opens once
     * its data arrives.
     */
    private void onMenuItemClick(int position) {
        switch (step) {
            case STEP_TYPE:
                carType = typeAdapter.getItem(position);
                loadYears();
                break;
            case STEP_YEAR:
                year = yearAdapter.getItem(position);
                loadDisplacements();
                break;
            case STEP_DISPLACEMENT:
                displacement = displacementAdapter.getItem(position);
                // Engines come inside the chosen displacement's list, so this step needs no
                // request and opens at once.
                engineAdapter.setItems(displacement.list);
                showStep(STEP_ENGINE);
                break;
            case STEP_ENGINE:
                // The last step only asks for confirmation; nothing is sent until the dialog is
                // confirmed.
                confirm(engineAdapter.getItem(position));
                break;
        }
    }

    private void confirm(final CarEngineBean.DataBean.ListBean engine) {
        // The dialog shows the brand name as its title and one line per choice. The engine line
        // uses its car_displacement.
        SelectCarDialog dialog = new SelectCarDialog(this, brand.brand_name, Arrays.asList(
                "车型：" + carType.cartype_name, "年份：" + year.year, "排量：" + displacement.pailiang,
                "发动机：" + engine.car_displacement));
        dialog.setOnConfirmListener(new SelectCarDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                addCar(engine);
            }
        });
        // The dialog is handed to VdsAgent.showDialog to be shown.
        VdsAgent.showDialog(dialog);
    }

    /**
     * The car is added as the default one; kilometres and plate are left for later.
     */
    private void addCar(CarEngineBean.DataBean.ListBean engine) {
        showLoading();
        // The arguments follow the order MyCarAct uses: brand, type, engine displacement, engine
        // car_id, empty kilometres, year, pailiang, empty plate, and default "1".
        subscriptions.add(ApiConfig.getInstance().apiService.addMyCar(brand.brand_name, carType.cartype_name,
                engine.car_displacement, engine.car_id, "", year.year, displacement.pailiang, "", "1")
                .compose(RxSchedulers.<BaseBean>io_main())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        hideLoading();
                        showToast(bean.info);
                        if (bean.success) {
                            // The event is posted and the result set before finish, so the
                            // caller's onActivityResult sees RESULT_OK and reloads.
                            EventBus.getDefault().post(new ChoiceDefaultCarEvent());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new ErrorAction()));
    }

    private void loadBrands() {
        showLoading();
        subscriptions.add(ApiConfig.getInstance().apiService.getBrandCarInfo("")
                .compose(RxSchedulers.<BrandCarBean>io_main())
                .subscribe(new Action1<BrandCarBean>() {
                    @Override
                    public void call(BrandCarBean bean) {
                        hideLoading();
                        // Null data is also treated as a failure, so the adapter never receives
                        // null.
                        if (!bean.success || bean.data == null) {
                            showToast(bean.info);
                            return;
                        }
                        brandAdapter.setBrands(bean.data);
                        // Every group is expanded once the data is in. Group clicks are blocked,
                        // so the groups then stay open.
                        for (int i = 0; i < brandAdapter.getGroupCount(); i++) {
                            mExpandableListView.expandGroup(i);
                        }
                    }
                }, new ErrorAction()));
    }

    private void loadTypes() {
        showLoading();
        // Types are requested by the chosen brand's brand_number.
        subscriptions.add(ApiConfig.getInstance().apiService.getMyCarBrandTypeInfo(brand.brand_number)
                .compose(RxSchedulers.<CarBrandTypeBean>io_main())
                .subscribe(new Action1<CarBrandTypeBean>() {
                    @Override
                    public void call(CarBrandTypeBean bean) {
                        hideLoading();
                        if (!bean.success) {
                            showToast(bean.info);
                            return;
                        }
                        // The items are set before showStep, so the menu opens on the new list.
                        typeAdapter.setItems(bean.data);
                        showStep(STEP_TYPE);
                    }
                }, new ErrorAction()));
    }

    private void loadYears() {
        showLoading();
        // Years are requested by the chosen type's cartype_number.
        subscriptions.add(ApiConfig.getInstance().apiService.getMyCarYearTypeInfo(carType.cartype_number)
                .compose(RxSchedulers.<CarYearTypeBean>io_main())
                .subscribe(new Action1<CarYearTypeBean>() {
                    @Override
                    public void call(CarYearTypeBean bean) {
                        hideLoading();
                        if (!bean.success) {
                            showToast(bean.info);
                            return;
                        }
                        yearAdapter.setItems(bean.data);
                        showStep(STEP_YEAR);
                    }
                }, new ErrorAction()));
    }

    private void loadDisplacements() {
        showLoading();
        // Displacements are requested with both the brand's and the type's number.
        subscriptions.add(ApiConfig.getInstance().apiService.getCarEngineInfo(brand.brand_number, carType.cartype_number)
                .compose(RxSchedulers.<CarEngineBean>io_main())
                .subscribe(new Action1<CarEngineBean>() {
                    @Override
                    public void call(CarEngineBean bean) {
                        hideLoading();
                        if (!bean.success) {
                            showToast(bean.info);
                            return;
                        }
                        displacementAdapter.setItems(bean.data);
                        showStep(STEP_DISPLACEMENT);
                    }
                }, new ErrorAction()));
    }

    /**
     * Shared by every load and by the add: it logs the error, hides the loading view and shows a
     * network error toast.
     */
    private class ErrorAction implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
            hideLoading();
            showToast("网络异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending requests so their callbacks no longer touch this destroyed screen.
        subscriptions.clear();
    }
}
