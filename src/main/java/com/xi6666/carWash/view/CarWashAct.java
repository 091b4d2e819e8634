/*
 * Lists the car-wash stores of one service category in three tabs, each a CarWashNearFarFragment
 * that pages its own list. setUp wires each fragment's refresh and load-more to loadTab, which
 * records the page in pages and asks the presenter with the tab's sort; showServices maps the sort
 * back to the tab to fill or extend its list. Only the first tab loads at once, the others on
 * first selection, and the optional banner loads beside them. Failed pages are rolled back so that
 * load-more asks for them again.
 */
package com.xi6666.carWash.view;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.xi6666.R;
import com.xi6666.carWash.adapter.BannerImageHolder;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.view.fragment.CarWashNearFarFragment;
import com.xi6666.carWash.view.mvp.CarWashActContract;
import com.xi6666.carWash.view.mvp.CarWashActModel;
import com.xi6666.carWash.view.mvp.CarWashActPresenter;
import com.xi6666.store.bean.StoreBannerBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Car-wash stores of one service category: an optional banner over three tabs that list the
 * stores sorted by distance, by price and by score.
 */
public class CarWashAct extends BaseToolbarView<CarWashActPresenter, CarWashActModel> implements CarWashActContract.View {

    private static final String[] TAB_TITLES = {"离我最近", "价格最低", "评分最高"};
    /**
     * order_by of each tab: distance 5 and score 4 as the store lists send them, price 2.
     */
    private static final int[] TAB_SORTS = {5, 2, 4};

    private ConvenientBanner<StoreBannerBean.StoreBannerData> bannerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * One fragment per title; index i pairs with TAB_TITLES[i] and TAB_SORTS[i].
     */
    private CarWashNearFarFragment[] fragments = new CarWashNearFarFragment[TAB_TITLES.length];
    /**
     * Last page asked for and not failed, per tab; 0 while a tab has not loaded yet.
     */
    private int[] pages = new int[TAB_TITLES.length];
    private int categoryId;

    /**
     * @param categoryId service category of the stores
     * @param showBanner whether the car-wash banner heads the list
     * @param title      toolbar title
     */
    public static void start(Context context, int categoryId, boolean showBanner, String title) {
        Intent intent = new Intent(context, CarWashAct.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("show_banner", showBanner);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_car_wash;
    }

    @Override
    public void setUp(View root) {
        // Falls back to 0 when the intent carries no category.
        categoryId = getIntent().getIntExtra("category_id", 0);
        bannerView = (ConvenientBanner<StoreBannerBean.StoreBannerData>) root.findViewById(R.id.car_wash_banner);
        tabLayout = (TabLayout) root.findViewById(R.id.car_wash_tab);
        viewPager = (ViewPager) root.findViewById(R.id.car_wash_vp);
        root.findViewById(R.id.car_wash_search_ll).setOnClickListener(CarWashClickListener.create(this));

        for (int i = 0; i < fragments.length; i++) {
            // Copied into a final local so each listener keeps its own tab index.
            final int tab = i;
            fragments[i] = CarWashNearFarFragment.newInstance();
            fragments[i].setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    loadTab(tab, 1);
                }

                @Override
                public void onLoadMore() {
                    // Asks for the page after the last one requested, e.g. pages[tab] 2 asks for
                    // page 3.
                    loadTab(tab, pages[tab] + 1);
                }
            });
        }
        // Keeps every tab's view when another tab is shown, so lists loaded earlier stay on
        // screen.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A tab loads only on its first selection; revisiting it keeps what it already
                // has.
                if (pages[position] == 0) {
                    loadTab(position, 1);
                }
            }
        });
        setOnErrorClickListener(v -> reload());

        if (getIntent().getBooleanExtra("show_banner", false)) {
            presenter.loadBanners();
        } else {
            bannerView.setVisibility(View.GONE);
        }
        // The first tab is shown first, so it loads at once under the full-screen loading state.
        showLoading();
        loadTab(0, 1);
    }

    private void loadTab(int tab, int page) {
        // Set before the request, so load-more and the rollbacks see the page in flight.
        pages[tab] = page;
        presenter.loadServices(categoryId, TAB_SORTS[tab], page);
    }

    private void reload() {
        hideError();
        showLoading();
        // Retries page 1 of whichever tab is on screen, not always the first one.
        loadTab(viewPager.getCurrentItem(), 1);
    }

    /**
     * The car-wash search.
     */
    void onViewClicked(View view) {
        NewCarWashSearchAct.start(this);
    }

    @Override
    public void showBanners(StoreBannerBean bannerBean) {
        // Missing or empty banner data hides the banner instead of showing an empty pager.
        if (bannerBean.data == null || bannerBean.data.isEmpty()) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, bannerBean.data);
        // Pages turn every 3000 ms.
        bannerView.startTurning(3000);
    }

    /**
     * The reply goes to the tab of its sort, the one that asked for it.
     */
    @Override
    public void showServices(StoreServiceBean serviceBean, int type, int page) {
        hideLoading();
        int tab = 0;
        // Maps the sort back to its tab: 5 gives 0, 2 gives 1, 4 gives 2; type must be one of
        // TAB_SORTS.
        while (TAB_SORTS[tab] != type) {
            tab++;
        }
        CarWashNearFarFragment fragment = fragments[tab];
        if (!serviceBean.success) {
            // A failed later page is taken back only while it is still the tab's latest request,
            // so a failing page 3 leaves pages at 2 and the next load-more asks for 3 again; a
            // failed page 1 stays at 1.
            if (page > 1 && pages[tab] == page) {
                pages[tab] = page - 1;
            }
            fragment.finishRefreshing();
            showToast(serviceBean.info);
        } else if (page == 1) {
            // Page 1 replaces the list, as on refresh; later pages append.
            fragment.setData(serviceBean.data);
        } else {
            fragment.appendData(serviceBean.data);
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Same rollback for a network error, applied to the tab on screen; page 1 is never taken
        // back to 0.
        if (pages[viewPager.getCurrentItem()] > 1) {
            pages[viewPager.getCurrentItem()]--;
        }
        // Stops the tab's refresh or load-more indicator.
        fragments[viewPager.getCurrentItem()].finishRefreshing();
    }
}
