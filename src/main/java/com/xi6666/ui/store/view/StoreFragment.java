/*
 * Shows the store list under a three-tab drop-down menu (region, service type, sort) with a search
 * box and a city label, and drives the presenter from these controls. Every filter lives in
 * queryParams. Each control updates it, resets the presenter with setFirstLoad(true) and
 * setPage(1), then calls loadStores, while pull-to-refresh and load-more reuse the same
 * parameters. The presenter answers through the view callbacks, which fill the region and
 * service-type lists, append stores to the list shared with the adapter, and switch the
 * EmptyLayout. onResume clears the filters and reloads from the current CityBean location, except
 * on the visit right after openStoreDetail.
 */
package com.xi6666.ui.store.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.cityaddress.view.AddressAct;
import com.xi6666.common.CityBean;
import com.xi6666.ui.store.adapter.GirdDropDownAdapter;
import com.xi6666.ui.store.adapter.ListDropDownAdapter;
import com.xi6666.ui.store.adapter.StoreListAdapter;
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.ui.store.bean.ServerTypeBean;
import com.xi6666.ui.store.bean.StoreListBean;
import com.xi6666.ui.store.bean.TypeDataBean;
import com.xi6666.ui.store.contract.StoreListContract;
import com.xi6666.ui.store.model.StoreListRepository;
import com.xi6666.ui.store.presenter.StoreListPresenter;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.dropdown.DropDownMenu;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreFragment extends BaseTFrgm<StoreListPresenter, StoreListRepository> implements StoreListContract.View2, XRecyclerView.LoadingListener {

    @BindView(R.id.et_store_seach)
    EditText mEtStoreSeach;
    @BindView(R.id.txt_store_address)
    TextView mTxtStoreAddress;
    @BindView(R.id.iv_seach_clean)
    ImageView mIvClean;
    @BindView(R.id.toolbar_view)
    View mToolbarV;

    private XRecyclerView recyclerView;
    private EmptyLayout emptyLayout;

    private StoreListAdapter storeAdapter;
    private GirdDropDownAdapter gridAdapter;
    private ListDropDownAdapter serviceTypeAdapter;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab labels; popupViews is filled in the same order: region, service type, sort.
     */
    private String[] tabTitles = {"区域选择", "服务类型", "排序"};

    private List<View> popupViews = new ArrayList<>();
    /**
     * Regions from the last showCityRegions, index-aligned with regionNames, so a row position
     * picks both the label and the region id.
     */
    private List<CityReginBean.DataBean> regions;
    /**
     * Service types from showServerTypes, index-aligned with serviceTypeNames.
     */
    private List<ServerTypeBean.DataBean> serviceTypes;
    /**
     * Label list handed to gridAdapter at construction; it is refilled in place rather than
     * reassigned.
     */
    private List<String> regionNames = new ArrayList<>();
    private List<String> serviceTypeNames = new ArrayList<>();

    /**
     * Current query state read by every load call: location, city, district, keyword, sort code
     * and service category.
     */
    private TypeDataBean queryParams = new TypeDataBean();
    private ListDropDownAdapter sortAdapter;
    /**
     * Sort labels; onSortItemSelected maps the chosen position to an order_by code.
     */
    private String[] sortTitles = {"默认排序", "距离优先", "评分优先", "人气优先"};
    /**
     * Accumulated store rows; the same list object goes to storeAdapter, and openStoreDetail
     * indexes into it by position.
     */
    private List<StoreListBean.DataBean> stores = new ArrayList<>();
    /**
     * Cleared by openStoreDetail so the next onResume skips its reload; that onResume sets it back
     * to true.
     */
    private boolean shouldReload = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storre;
    }

    @Override
    public void showCityRegions(List<CityReginBean.DataBean> regions) {
        if (this.regions != null) {
            this.regions.clear();
        }
        this.regions = regions;
        // regionNames is emptied first, so after each call it holds exactly one name per region,
        // in the same order as regions.
        if (regionNames.size() > 0) {
            regionNames.clear();
        }
        for (int i = 0; i < regions.size(); i++) {
            regionNames.add(regions.get(i).getRegion_name());
        }
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean requesting) {
        // The list is marked as having no more pages whenever requesting is false.
        recyclerView.setNoMore(!requesting);
    }

    @Override
    protected void initData() {
        // initDropDownMenu creates emptyLayout and storeAdapter, so it must run before the
        // listener calls below, which would otherwise hit null fields.
        applyStatusBarPadding();
        initDropDownMenu();
        initSearch();
        mTxtStoreAddress.setText(TextUtils.isEmpty(CityBean.getCity()) ? "未知" : CityBean.getCity());
        queryParams.setCity(CityBean.getRegionId());
        queryParams.setLat(CityBean.getLat());
        queryParams.setLng(CityBean.getLng());
        // Sort code 0 is the same code that onSortItemSelected uses for the first sort entry.
        queryParams.setOrder_by("0");
        emptyLayout.setErrorButtonClickListener(StoreFragmentClickListener.create(this));
        // Only service types are requested here; regions and the first store page are loaded in
        // onResume.
        presenter.loadServerTypes();
        storeAdapter.setOnItemClickListener(StoreFragmentBannerListener.create(this));
    }

    @Override
    public void showServerTypes(List<ServerTypeBean.DataBean> serverTypes) {
        this.serviceTypes = serverTypes;
        // Names are appended in the order of serverTypes, so a popup position indexes both lists.
        for (int i = 0; i < serverTypes.size(); i++) {
            serviceTypeNames.add(serverTypes.get(i).getCate_name());
        }
        serviceTypeAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void setLoadingMore(boolean loading) {
        // true shows the EmptyLayout loading state; false shows the content.
        if (loading) {
            emptyLayout.showLoading();
        } else {
            emptyLayout.showContent();
        }
    }

    @Override
    public void showEmpty() {
        // Only applies when nothing is held yet, so an empty later page leaves the rows already
        // shown.
        if (stores.isEmpty()) {
            emptyLayout.showEmpty();
        }
    }

    @Override
    public void showStores(List<StoreListBean.DataBean> ds) {
        // Pages are appended; within this class the list is emptied only by showNoNetwork.
        stores.addAll(ds);
        storeAdapter.setStores(stores);
    }

    @Override
    public void hideLoading() {
        recyclerView.refreshComplete();
    }

    @Override
    public void showError() {
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showNoNetwork() {
        stores.clear();
    }

    @Override
    public void showRetry() {
        // Shows the EmptyLayout error state, whose button was given a listener in initData.
        emptyLayout.showError();
    }


    @Override
    public void onLoadMore() {
        // The next page of the list; the presenter counts the pages.
        presenter.loadStoreList(queryParams.getLng(), queryParams.getLat(),
                queryParams.getDistrict(), queryParams.getCity(),
                queryParams.getKeyword(), queryParams.getOrder_by(), queryParams.getService_cate_id());
    }

    @Override
    public void onRefresh() {
        // Starts again at page 1 with the same filter arguments as loadStores.
        presenter.setPage(1);
        presenter.loadNearbyStores(queryParams.getLng(), queryParams.getLat(),
                queryParams.getDistrict(), queryParams.getCity(),
                queryParams.getKeyword(), queryParams.getOrder_by(), queryParams.getService_cate_id());

    }

    /**
     * Builds the three popup lists and the content view, and hands them all to mDropDownMenu in
     * one call at the end, once the adapters and recycler exist.
     */
    private void initDropDownMenu() {
        ListView regionView = new ListView(activity);
        // These adapters wrap regionNames and serviceTypeNames, which are still empty here and are
        // filled later by showCityRegions and showServerTypes; the sort list is fixed.
        gridAdapter = new GirdDropDownAdapter(activity, regionNames);
        regionView.setDividerHeight(0);
        regionView.setAdapter(gridAdapter);

        ListView serviceListView = new ListView(activity);
        serviceListView.setDividerHeight(0);
        serviceTypeAdapter = new ListDropDownAdapter(activity, serviceTypeNames);
        serviceListView.setAdapter(serviceTypeAdapter);

        ListView sortListView = new ListView(activity);
        sortListView.setDividerHeight(0);
        sortAdapter = new ListDropDownAdapter(activity, Arrays.asList(sortTitles));
        sortListView.setAdapter(sortAdapter);

        popupViews.add(regionView);
        popupViews.add(serviceListView);
        popupViews.add(sortListView);

        regionView.setOnItemClickListener(StoreFragmentFirstItemClickListener.create(this));
        serviceListView.setOnItemClickListener(StoreFragmentSecondItemClickListener.create(this));
        sortListView.setOnItemClickListener(StoreFragmentThirdItemClickListener.create(this));

        // Inflated without a parent; mDropDownMenu takes it as the content under the tabs, and it
        // holds the EmptyLayout and the recycler.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_storelist, null);
        emptyLayout = (EmptyLayout) contentView.findViewById(R.id.el_store_list);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrl_store_list);
        recyclerView.setLoadingMoreProgressStyle(17);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        storeAdapter = new StoreListAdapter();
        // The adapter gets the same stores list that showStores appends to.
        storeAdapter.setStores(stores);
        recyclerView.setAdapter(storeAdapter);
        // This fragment receives the pull-to-refresh and load-more callbacks, onRefresh and
        // onLoadMore.
        recyclerView.setLoadingListener(this);
        mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each visit the query is reset to the current CityBean location, with the default sort
        // and no keyword, district or service filter, and the presenter is reset to a first-page
        // load.
        mTxtStoreAddress.setText(TextUtils.isEmpty(CityBean.getCity()) ? "未知" : CityBean.getCity());
        mEtStoreSeach.setText("");
        queryParams.setCity(CityBean.getRegionId());
        queryParams.setLat(CityBean.getLat());
        queryParams.setLng(CityBean.getLng());
        queryParams.setOrder_by("0");
        presenter.setFirstLoad(true);
        presenter.setPage(1);
        // Refreshes the region list for the current city; the result arrives in showCityRegions.
        presenter.loadCityRegions(CityBean.getRegionId(), CityBean.getLat(), CityBean.getLng());

        //ensure that does not have any conditions to filter the results
        queryParams.setKeyword("");

        queryParams.setDistrict("");
        queryParams.setService_cate_id("");
        // Skipped once after openStoreDetail, so coming back from a store detail keeps the list;
        // the flag is re-armed right after.
        if (shouldReload) {
            loadStores();
        }
        shouldReload = true;

        // Selections and tab labels go back to the first entries; any exception here is swallowed.
        try {
            gridAdapter.setSelectedIndex(0);
            serviceTypeAdapter.setSelectedIndex(0);
            sortAdapter.setSelectedIndex(0);
            mDropDownMenu.setTabTexts("全部区域", "全部门店", "默认排序");
        } catch (Exception e) {
        }
        // From KitKat the status bar is made translucent and dark icons are requested through
        // setMeizuDarkStatusBar and setMiuiDarkStatusBar, each of which returns false where its
        // reflective lookups fail; from Marshmallow the bar color is also set to black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setMeizuDarkStatusBar(activity.getWindow(), true);
            setMiuiDarkStatusBar(activity.getWindow(), true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            }
        }
    }

    @OnClick({R.id.txt_store_address, R.id.iv_seach_clean})
    public void viewOnclick(View view) {
        // The address label opens AddressAct; the clear icon empties the search box and reloads
        // page 1.
        switch (view.getId()) {
            case R.id.txt_store_address:
                startActivity(new Intent(activity, AddressAct.class));
                break;
            case R.id.iv_seach_clean:
                mEtStoreSeach.setText("");
                // Reads back the box that was just cleared, so the keyword becomes an empty
                // string.
                queryParams.setKeyword(mEtStoreSeach.getText().toString().trim());
                presenter.setFirstLoad(true);
                presenter.setPage(1);
                loadStores();
                break;
        }
    }

    /**
     * position indexes stores directly; clearing shouldReload first makes the following onResume
     * keep the list as it was.
     */
    void openStoreDetail(int position) {
        shouldReload = false;
        StoreDetialActivity.start3(activity, stores.get(position).getStore_id());
    }

    /**
     * Not called within this class; it reloads with the current queryParams without resetting the
     * page.
     */
    void onRefreshClick(View v) {
        loadStores();
    }

    /**
     * Marks the chosen entry, labels the tab with it, closes the menu, maps the position to a sort
     * code, then reloads from page 1.
     */
    final void onSortItemSelected(AdapterView parent, View view, int position, long id) {
        sortAdapter.setSelectedIndex(position);
        mDropDownMenu.setTabText(sortTitles[position]);
        mDropDownMenu.closeMenu();
        // Positions follow sortTitles: for example, position 2 (评分优先) sets order_by to 4; any
        // other position leaves order_by unchanged.
        switch (position) {
            case 0:
                queryParams.setOrder_by("0");
                break;
            case 1:
                queryParams.setOrder_by("5");
                break;
            case 2:
                queryParams.setOrder_by("4");
                break;
            case 3:
                queryParams.setOrder_by("7");
                break;
        }
        presenter.setFirstLoad(true);
        presenter.setPage(1);
        loadStores();
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // Reads the static bit from MEIZU_FLAG_DARK_STATUS_BAR_ICON and the instance's
            // meizuFlags by reflection, sets or clears that bit, and writes the attributes back;
            // if either field is missing, the exception is caught and false is returned.
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // For example, with dark true and meizuFlags 0 the result is just the bit; with
                // dark false every other bit of meizuFlags is kept.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Handing lp back through setAttributes makes the window apply the changed flags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param activity       需要设置窗口的界面
     * @param lightStatusBar 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiDarkStatusBarForActivity(Activity activity, boolean lightStatusBar) {
        // Starts as true and turns false only when a reflective step throws; unlike
        // setMiuiDarkStatusBar it prints the stack trace and does not check the activity or window
        // for null.
        boolean result = true;
        Window window = activity.getWindow();
        Class<?> clazz = window.getClass();
        try {
            // When android.view.MiuiWindowManager$LayoutParams is absent, Class.forName throws and
            // false is returned.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Setting passes the flag in both arguments; clearing passes 0 first and the flag
            // second.
            if (lightStatusBar) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param window       需要设置的窗口
     * @param lightStatusBar 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public boolean setMiuiDarkStatusBar(Window window, boolean lightStatusBar) {
        // Makes the same reflective call as setMiuiDarkStatusBarForActivity, but on a given
        // window, skips a null window and fails silently with false.
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (lightStatusBar) {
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

    /**
     * 为状态栏留出顶部间距并设置深色状态栏字体
     */
    private void applyStatusBarPadding() {
        // From KitKat the toolbar gets 60 px of top padding for the translucent status bar set in
        // onResume; from Marshmallow dark icons are requested through
        // setMiuiDarkStatusBarForActivity, and below that the toolbar gets a light gray background
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mToolbarV.setPadding(0, 60, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMiuiDarkStatusBarForActivity(activity, true);
            } else {
                mToolbarV.setBackgroundColor(Color.rgb(240, 240, 240));
            }
        }
    }


    private void initSearch() {
        mEtStoreSeach.setOnEditorActionListener(StoreFragmentEditorActionListener.create(this));
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search action and returns true for it, so the editor treats it as
        // consumed; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // A blank or whitespace-only entry only shows a toast, and nothing is loaded; the old
            // keyword stays.
            if (TextUtils.isEmpty(mEtStoreSeach.getText().toString().trim())) {
                showToast("请输入搜索关键字进行搜索!");
            } else {
                queryParams.setKeyword(mEtStoreSeach.getText().toString().trim());
                presenter.setFirstLoad(true);
                presenter.setPage(1);
                loadStores();
            }
            return true;
        }
        return false;
    }

    final void onServiceTypeSelected(AdapterView parent, View view, int position, long id) {
        // position indexes both serviceTypeNames and serviceTypes, which showServerTypes keeps
        // aligned; the id is concatenated into a string for queryParams.
        serviceTypeAdapter.setSelectedIndex(position);
        mDropDownMenu.setTabText(serviceTypeNames.get(position));
        mDropDownMenu.closeMenu();
        queryParams.setService_cate_id("" + serviceTypes.get(position).getService_cate_id());
        presenter.setFirstLoad(true);
        presenter.setPage(1);
        loadStores();
    }

    final void onRegionSelected(AdapterView parent, View view, int position, long id) {
        // position indexes regionNames and regions, which showCityRegions keeps aligned; the
        // region id becomes the district filter, while city stays as set from CityBean.
        gridAdapter.setSelectedIndex(position);
        mDropDownMenu.setTabText(regionNames.get(position));
        mDropDownMenu.closeMenu();
        queryParams.setDistrict(regions.get(position).getRegion_id());
        presenter.setFirstLoad(true);
        presenter.setPage(1);
        loadStores();
    }

    private void loadStores() {
        // Sends every current filter to loadNearbyStores; it does not reset the page, so filter
        // changes call setFirstLoad and setPage first.
        presenter.loadNearbyStores(queryParams.getLng(), queryParams.getLat(),
                queryParams.getDistrict(), queryParams.getCity(),
                queryParams.getKeyword(), queryParams.getOrder_by(),queryParams.getService_cate_id());
    }


}
