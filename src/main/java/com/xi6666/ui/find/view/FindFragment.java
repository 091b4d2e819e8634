/*
 * Shows the find screen as one RecyclerView whose delegate adapter stacks a banner, a "more" block
 * and an icon grid. initData attaches the adapters over empty lists and then asks the presenter to
 * load. showFind fills those lists from a FindBean and keeps the banner beans for clicks. A banner
 * click opens either its URL in HtmlAct or an activity class named in the bean. onResume makes the
 * status bar translucent and tries two reflection hooks to darken its icons.
 */
package com.xi6666.ui.find.view;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.ui.find.adapter.BannerAdapter;
import com.xi6666.ui.find.adapter.BlockAdapter;
import com.xi6666.ui.find.adapter.MoreAdapter;
import com.xi6666.ui.find.bean.FindBean;
import com.xi6666.ui.find.contract.FindContract;
import com.xi6666.ui.find.model.FindModel;
import com.xi6666.ui.find.presenter.FindPresenter;
import com.xi6666.view.CompatToolbar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FindFragment extends BaseTFrgm<FindPresenter, FindModel> implements FindContract.View2 {
    /**
     * The order of this list is the vertical order on screen: banner, more, icons.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    @BindView(R.id.rc_rc)
    RecyclerView mRcRc;
    @BindView(R.id.tb_homefrgm)
    CompatToolbar mTbHomefrgm;
    private List<String> bannerUrls = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    private BlockAdapter iconAdapter;
    /**
     * Holds the beans behind the banner images so onBannerClick can look up the tapped position.
     * showFind replaces it with the bean's own list.
     */
    private List<FindBean.BannerBean> banners = new ArrayList<>();
    private List<FindBean.IndexIconBean> indexIcons = new ArrayList<>();

    /**
     * An empty URL means the banner targets a native screen, so getActionAndroid must hold a fully
     * qualified activity class name. Any failure to load or start that class ends in a toast. The
     * index is assumed to lie within banners.
     */
    void onBannerClick(int index) {
        if (TextUtils.isEmpty(this.banners.get(index).getUrl())) {
            try {
                Class clazz = Class.forName(this.banners.get(index).getActionAndroid());
                startActivity(new Intent(activity, clazz));
            } catch (Exception e) {
                showToast("类名错误!");
            }
        } else {
            HtmlAct.start(activity, this.banners.get(index).getUrl());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void showFind(FindBean findBean) {
        // bannerUrls is refilled in the same order as the banner list, so image i in the adapter
        // matches banners.get(i) in onBannerClick.
        bannerUrls.clear();
        banners.clear();
        for (int i = 0; i < findBean.getBanner().size(); i++) {
            bannerUrls.add(findBean.getBanner().get(i).getImg());
        }
        bannerAdapter.setBanners(bannerUrls);
        this.banners = findBean.getBanner();
        indexIcons.clear();
        indexIcons = findBean.getIndex_icon();
        iconAdapter.setItems(indexIcons);
    }


    // 魅族：通过反射设置状态栏深色图标
    public boolean setMeizuDarkStatusBarIcon(Window window, boolean dark) {
        // Returns true only after the changed attributes are set back on the window. If either
        // private field is absent, the exception is swallowed and false is returned.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with a null instance; the per-window
                // bits live in lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // If bit were 4 and value 1, dark gives 5 and not dark clears it back to 1; other
                // bits are left untouched.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    // 小米：通过反射设置状态栏深色图标
    public boolean setMiuiDarkStatusBarIcon(Window window, boolean darkmode) {
        // Returns true once setExtraFlags has been invoked. A missing class, field or method is
        // caught and yields false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Both calls pass the flag as the second argument; the first argument is the flag
                // to turn dark icons on, or 0 to clear them.
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    @Override
    protected void initData() {
        final VirtualLayoutManager manager = new VirtualLayoutManager(activity);
        mRcRc.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRcRc.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        mRcRc.setAdapter(delegateAdapter);
        bannerAdapter = new BannerAdapter(activity);
        adapters.add(bannerAdapter);
        // The adapters receive the still-empty lists so the layout can be attached before any data
        // arrives.
        bannerAdapter.setBanners(bannerUrls);
        bannerAdapter.setListener(BannerClickListener.create(this));
        MoreAdapter moreAdapter = new MoreAdapter(activity);
        adapters.add(moreAdapter);
        iconAdapter = new BlockAdapter(activity);
        adapters.add(iconAdapter);
        iconAdapter.setItems(indexIcons);
        delegateAdapter.setAdapters(adapters);
        // Loading starts only after the adapters exist. On the cached path, loadData can reach
        // showFind synchronously, and showFind calls bannerAdapter and iconAdapter directly.
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From API 19 on, both reflection hooks are tried on every device; each leaves the window
        // unchanged and returns false where its fields are missing.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setMeizuDarkStatusBarIcon(activity.getWindow(), true);
            setMiuiDarkStatusBarIcon(activity.getWindow(), true);
            if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            }
        }
    }
}
