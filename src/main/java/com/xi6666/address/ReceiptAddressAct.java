/*
 * Hosts a two-page address picker: a tab bar over a ViewPager that holds a personal-address list
 * and a delivery-shop list. The launch extras set the mode. Mode 0 shows only the personal list,
 * with no tabs, and returns nothing. Mode 1 shows both pages; when the user picks an entry, it
 * posts a ChoiceAddressEvent, sets the picked bean as the activity result and finishes. setUp runs
 * its steps in a fixed order because each step reads what the step before it set. Two listeners
 * keep the tabs and pages in step.
 */
package com.xi6666.address;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.xi6666.R;
import com.xi6666.address.fragment.DistributionShopFrgm;
import com.xi6666.address.fragment.PersonalAddressFrgm;
import com.xi6666.address.fragment.adapter.DistributionShopAdapter;
import com.xi6666.address.fragment.adapter.PersonalAddressListAdapter;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.eventbus.ChangeAddressEvent;
import com.xi6666.eventbus.ChoiceAddressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Package: com.xi6666.address
 * Description:收货地址
 */
public class ReceiptAddressAct extends BaseToolbarView {

    //Tab
    TabLayout tabLayout;
    //Tab 容器
    View tabContainer;
    //Content
    ViewPager viewPager;
    //Fragment
    Fragment[] fragments;
    PersonalAddressFrgm personalFragment;
    DistributionShopFrgm distributionFragment;
    //常量
    final String[] tabTitles = {"个人地址", "配送门店"};
    //地址类型 0：仅显示个人地址；1：选择个人地址或配送门店并返回结果
    int addressType = 1;
    //默认选中的 Tab
    int tabPosition = 1;

    /**
     * Opens view-only mode (type 0) with startActivity, so no result comes back to the caller.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, ReceiptAddressAct.class);
        intent.putExtra("address_type", 0);
        activity.startActivity(intent);
    }

    /**
     * Opens pick mode (type 1) at the given tab, 0 for personal or 1 for shop, with request code
     * 142; the caller gets the chosen bean in onActivityResult.
     */
    public static final void startAtTab(Activity activity,int tabPosition){
        Intent intent = new Intent(activity,ReceiptAddressAct.class);
        intent.putExtra("address_type",1);
        intent.putExtra("address_tab_position", tabPosition);
        activity.startActivityForResult(intent, 142);
    }

    private void initViews(View rootView){
        tabLayout = (TabLayout) rootView.findViewById(R.id.receipt_address_tab);
        tabContainer = rootView.findViewById(R.id.receipt_address_tab_ll);
        viewPager = (ViewPager) rootView.findViewById(R.id.receipt_address_vp);
    }

    private void initIntentData(){
        addressType = getIntent().getIntExtra("address_type", 0);
        // Mode 0 hides the whole tab strip, and getCount limits the pager to the first page, so
        // only personal addresses can be reached.
        if (addressType == 0) {
            tabContainer.setVisibility(View.GONE);
            setTitle("我的收货地址");
        }

        tabPosition = getIntent().getIntExtra("address_tab_position", 0);
    }

    private void initTabs(){
        //添加Tab
        for (String title : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab().setText(title);
            tabLayout.addTab(tab);
        }

        // Selecting a tab moves the pager, and moving the pager selects the tab again, which fires
        // onTabReselected, a no-op, so the two listeners do not loop.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupFragments(){
        //个人地址Fragment
        personalFragment = new PersonalAddressFrgm();
        // Listeners are set right after construction, before each fragment builds its list
        // adapter, which copies the listener at that moment; set later, they would not reach the
        // adapter.
        personalFragment.setListener(new PersonalAddressListAdapter.OnAddressActionListener() {
            @Override
            public void onEdit(View button, PersonalAddressBean.DataBean adata) {
                //编辑地址
                Log.e("TAG", "adata--->" + adata.toString());
                personalFragment.editAddress(adata);
            }

            @Override
            public void onDelete(View button, String addressId, int position) {
                personalFragment.deleteAddress(addressId,position);
            }

            @Override
            public void onChoose(View view, PersonalAddressBean.DataBean data) {
                // In view-only mode, tapping an address does nothing, while edit and delete still
                // work.
                if (addressType == 1) {
                    chooseAddress(data);
                    //通知地址已更改
                    EventBus.getDefault().post(new ChangeAddressEvent("tester"));
                }
            }
        });

        //配送门店Fragment
        distributionFragment = new DistributionShopFrgm();
        distributionFragment.setListener(new DistributionShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DistributionShopBean.DataBean dataBean) {
                // Needs no mode check, because in mode 0 the pager count of 1 never shows the shop
                // page.
                chooseShop(dataBean);
            }
        });

        //Fragment 集合
        fragments = new Fragment[]{personalFragment, distributionFragment};

        //适配
        viewPager.setAdapter(new ReceiptAddressPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the tabs added by initTabs, one per page, in the same order.
                tabLayout.getTabAt(position).select();
            }
        });

        // Runs after the page listener is attached, so the matching tab is selected too; for
        // example, startAtTab(activity, 1) opens on the shop list with its tab highlighted.
        viewPager.setCurrentItem(tabPosition);
    }

    @Override
    public String getToolbarTitle() {
        return "选择收货地址";
    }

    /**
     * 选择配送门店
     */
    public void chooseShop(DistributionShopBean.DataBean data) {
        // Type 2 marks a shop and carries its id, while chooseAddress uses type 1 with the address
        // id; the result intent then carries the whole bean under its own key, and finish returns
        // to the caller.
        EventBus.getDefault().post(new ChoiceAddressEvent(2,data.id));
        Intent intent = new Intent();
        intent.putExtra("com.xi6666.service_store", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 选择个人地址
     */
    public void chooseAddress(PersonalAddressBean.DataBean data) {
        EventBus.getDefault().post(new ChoiceAddressEvent(1,data.address_id));
        Intent intent = new Intent();
        intent.putExtra("com.xi6666.address", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_receipt_address;
    }

    @Override
    public void setUp(View rootView) {
        // Order matters: initIntentData hides tabContainer, so the views must be found first, and
        // setupFragments reads addressType and tabPosition while its page listener uses the tabs.
        initViews(rootView);
        initIntentData();
        initTabs();
        setupFragments();
    }

    class ReceiptAddressPagerAdapter extends FragmentPagerAdapter {

        public ReceiptAddressPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // A count of 1 in view-only mode hides the shop page; otherwise both fragments appear
            // in the order personal, shop, matching tabTitles.
            return addressType == 0 ? 1 :
                    fragments.length;
        }
    }
}
