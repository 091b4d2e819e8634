/*
 * Home page screen that fills a two-column list with home page and oil price data from the
 * presenter, shows the current city in the toolbar and offers to switch to a located city.
 * initData builds the adapter, wires the click listeners and the refresh header, then asks the
 * presenter for the home page and, once location permission is granted, for the location. The
 * presenter answers through the showHomePage, showOilPrice, showLocation, showCity and hideLoading
 * callbacks. City, province and coordinates are shared through the static CityBean, which onSwitch
 * writes and showCity, showOilPrice, the refresh listener and onResume read. onResume also sets a
 * translucent white status bar and requests oil prices again on each return to the screen.
 */
package com.xi6666.ui.homepage.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.cityaddress.view.AddressAct;
import com.xi6666.common.CityBean;
import com.xi6666.common.LocationBean;
import com.xi6666.ui.gasstation.view.GasStationLocationActivity;
import com.xi6666.ui.homepage.adapter.HomePageAdapter;
import com.xi6666.ui.homepage.bean.HomePageBean;
import com.xi6666.ui.homepage.bean.OilPriceBean;
import com.xi6666.ui.homepage.contract.HomePageContract;
import com.xi6666.ui.homepage.model.HomePageModel;
import com.xi6666.ui.homepage.presenter.HomePagePresenter;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.PtrClassicRefreshLayout;
import com.xi6666.view.dialog.LocationDialogSwitch;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rx.functions.Action1;

/**
 * Implements PtrHandler so that mPflHomePage asks this fragment, through checkCanDoRefresh,
 * whether a pull may start.
 */
public class HomePageFragment extends BaseTFrgm<HomePagePresenter, HomePageModel> implements HomePageContract.View2, PtrHandler {

    /**
     * The view fields are assigned by HomePageFragmentUnbinder from the layout and set back to
     * null by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.txt_homefrgm_address)
    TextView mTxtHomefrgmAddress;
    @BindView(R.id.iv_homefrgm_logo)
    ImageView mIvHomefrgmLogo;

    @BindView(R.id.tb_homefrgm)
    CompatToolbar mTbHomefrgm;
    @BindView(R.id.rc_home_page)
    RecyclerView mRcHomePage;
    @BindView(R.id.pfl_home_page)
    PtrClassicRefreshLayout mPflHomePage;

    /**
     * The pull-to-refresh that actually reloads data; mPflHomePage starts no load of its own.
     */
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Created in initData, and every show callback writes into it, so the presenter must not
     * answer before initData has run.
     */
    private HomePageAdapter adapter;

    /**
     * Called from GasStationClickListener; both launchers use the host activity as the Intent
     * context and pass no extras.
     */
    void openGasStation(View view) {
        startActivity(new Intent(activity, GasStationLocationActivity.class));
    }

    void openAddress(View view) {
        startActivity(new Intent(activity, AddressAct.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void showLocation(final LocationBean location) {
        // The dialog offers to switch to the located city, and it is shown only while the host
        // activity is not finishing.
        final LocationDialogSwitch dialog = new LocationDialogSwitch(activity);
        if (!activity.isFinishing()) {

            dialog.show();
        }
        dialog.setCity(location.getCity());
        // Cancel only closes the dialog; switching overwrites CityBean with the located values,
        // updates the toolbar text and requests oil prices.
        dialog.setOnSwitchListener(new LocationDialogSwitch.OnSwitchListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSwitch() {
                // The province is cut by one character in the same way, so a three-character
                // province name is stored as two.
                CityBean.setProvince(location.getProvince().substring(0, location.getProvince().length() - 1));
                CityBean.setLat(location.getLatitude());
                CityBean.setLng(location.getLongitude());
                // Drops the last character of the city name, so a four-character name keeps its
                // first three. An empty name makes substring throw
                // StringIndexOutOfBoundsException, and the same holds for the province above.
                CityBean.setCity(location.getCity().substring(0, location.getCity().length() - 1));
                CityBean.setAddress(location.getAddress());
                CityBean.setRegionId("");
                // showCity also requests oil prices with the stored province, so the request
                // below is a second call.
                showCity(location.getCity().substring(0, location.getCity().length() - 1));
                dialog.dismiss();

                presenter.requestOilPrice(CityBean.getProvince());
            }
        });

    }


    @Override
    public void showHomePage(HomePageBean bean) {
        // Hands the banner, block, oil item and explanation lists from one response to the adapter
        // in a single pass.
        adapter.setBanners(bean.getBanner());
        adapter.setBlocks(bean.getIndex_block());
        adapter.setAddOilItems(bean.getIndex_oil());
        adapter.setExplains(bean.getOil_explain());
    }

    @Override
    public void showOilPrice(OilPriceBean bean) {
        // The city label is capped at four characters: a six-character stored city shows its first
        // four, and one of four or fewer is used whole. CityBean.getCity() must be non-null here.
        if (CityBean.getCity().length() > 4) {
            bean.getData().setCity(CityBean.getCity().substring(0, 4));
        } else {
            bean.getData().setCity(CityBean.getCity());
        }
        adapter.setOilPrice(bean);
    }

    /**
     * Pulls on mPflHomePage start no loading here; data reloads come from mRefreshLayout's
     * onRefresh.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    /**
     * Turns a dark status bar icon flag on or off through hidden fields of
     * WindowManager.LayoutParams found by reflection. It returns true only if both fields exist
     * and the attributes were written back, and false for a null window or any exception.
     */
    public boolean setMeizuStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence getInt(null); the current flag word is read
                // from this window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // OR sets just this bit and AND with its complement clears it, so the other
                    // bits in the word stay as they were.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The attributes must be written back for the changed flag word to reach the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the content is scrolled to its top, as the library's default
        // check decides.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    protected void initData() {
        // The layout manager and adapter are set before any presenter call, because the show
        // callbacks write into adapter.
        mRcHomePage.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        adapter = new HomePageAdapter();
        mRcHomePage.setAdapter(adapter);
        mPflHomePage.setPtrHandler(this);
        // Horizontal drags are ignored, so they are not taken as the start of a pull-to-refresh.
        mPflHomePage.disableWhenHorizontalMove(true);
        mTxtHomefrgmAddress.setOnClickListener(AddressClickListener.create(this));
        presenter.loadHomePage();
        // The location is requested only after the permission is granted; a refusal opens the
        // settings prompt instead and leaves the location unrequested.
        RxPermissions.getInstance(activity).request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    presenter.requestLocation();
                } else {
                    showPermissionDialog("\u4e3a\u4e86\u60a8\u80fd\u591f\u6b63\u5e38\u7684\u4f7f\u7528\u672capp,\u8bf7\u6388\u4e88\u5b9a\u4f4d\u6743\u9650!");
                }
            }
        });
        mIvHomefrgmLogo.setOnClickListener(GasStationClickListener.create(this));

        //刷新部分
        mRefreshLayout.setEnableLoadmore(false);
        // Load-more is turned off above, so only the pull-down header is active. A refresh reloads
        // the home page and the oil prices for the stored province, and hideLoading ends the
        // animation.
        SinaRefreshView refreshHeader = new SinaRefreshView(activity);
        refreshHeader.setArrowResource(R.drawable.ic_refresh_arrow);
        mRefreshLayout.setHeaderView(refreshHeader);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadHomePage();
                presenter.requestOilPrice(CityBean.getProvince());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void showCity(String cityName) {
        // Oil prices follow the province stored in CityBean, not cityName, so CityBean must be
        // updated before this call, as onSwitch does.
        mTxtHomefrgmAddress.setText(cityName);
        presenter.requestOilPrice(CityBean.getProvince());
    }

    /**
     * Same contract as the method above, but it reads a flag constant from a hidden LayoutParams
     * subclass and calls the window's setExtraFlags(int, int) by reflection.
     */
    public boolean setMiuiStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // When dark, the flag goes in as both arguments; otherwise 0 goes first with the
                // flag second.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation that mRefreshLayout started.
        mRefreshLayout.finishRefreshing();
    }

    /**
     * Two-button prompt. Cancel only reports the click and the dialog closes, and the other button
     * opens the general system settings screen rather than this app's details page.
     */
    public void showPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示").setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Translucent status needs API 19 and the status bar color setter needs API 23. The two
        // reflection calls pass false, clearing the dark icon flag, and simply return false on
        // devices without those fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setMeizuStatusBarDark(activity.getWindow(), false);
            setMiuiStatusBarDark(activity.getWindow(), false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            }
        }

        // Runs on every resume, so coming back from another screen refreshes prices for whatever
        // province CityBean holds at that moment.
        presenter.requestOilPrice(CityBean.getProvince());

        // The stored city is shown only once a province is known; with an empty province the
        // toolbar keeps its current text.
        if (!TextUtils.isEmpty(CityBean.getProvince())) {
            mTxtHomefrgmAddress.setText(CityBean.getCity());
        }

    }
}
