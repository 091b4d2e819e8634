/*
 * Shows an oil card's arrival records. initData reads the card number from the arguments, sets up
 * the ExpandableListView with a RechargeListAdapter, and asks the presenter for page 1 of the
 * recharge list and for the recharge detail. The presenter answers through showRechargeList, which
 * appends non-empty pages to rechargeList, and showRechargeDetail, which adds a header list of
 * expected payback entries. When scrolling stops with the last row visible, the next page is
 * requested. The balance and delete callbacks do nothing here.
 */
package com.xi6666.cardbag.view.oilcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.cardbag.view.mvp.RechargeContract;
import com.xi6666.cardbag.view.mvp.RechargeModel;
import com.xi6666.cardbag.view.mvp.RechargePresenter;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.oilcard.adapter.RechargeListAdapter;
import com.xi6666.common.UserData;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;
import com.xi6666.view.MesureListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 到账记录
 */

public class OilRecordFragment extends BaseTFrgm<RechargePresenter, RechargeModel> implements RechargeContract.View2 {


    /**
     * Filled in by OilRecordFragmentUnbinder and set back to null by its unbind.
     */
    @BindView(R.id.elv_chargeDetial)
    ExpandableListView mElvChargeDetial;

    /**
     * Read in initData; stays null when no arguments were set and is then passed to the presenter
     * as null.
     */
    private String cardNo;
    /**
     * Holds every loaded page in order; the adapter is given this same list after each append.
     */
    private List<RechargeListBean.DataBeanX.DataBean> rechargeList = new ArrayList<>();
    private com.xi6666.cardbag.view.oilcard.adapter.RechargeListAdapter adapter;
    private List<RechargeDetialBean.DataBeanX.ShouldDataBean> shouldDataList;
    /**
     * Last requested page; it starts at 1 to match the literal first request in initData and is
     * incremented before each later request.
     */
    private int pageIndex = 1;

    /**
     * 传参方法
     * @param cardNo  ID
     */

    public static Fragment newInstance(String cardNo){
        // The card number goes under the key "OilRecordFragment", which initData reads back.
        OilRecordFragment fragment = new OilRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("OilRecordFragment",cardNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_arrival;
    }

    @Override
    public void showRechargeDetail(RechargeDetialBean bean) {

        // Each call builds and adds a new header; headers added before stay in place.
        shouldDataList = bean.getData().getShould_data();
        MesureListView headerView = new MesureListView(activity);
        ShouldDataAdapter shouldDataAdapter = new ShouldDataAdapter();
        shouldDataAdapter.setData(shouldDataList);
        headerView.setAdapter(shouldDataAdapter);
        mElvChargeDetial.addHeaderView(headerView);

    }

    /**
     * Adapter for the header list: one row per entry showing money, time and a status whose text
     * color depends on its value.
     */
    public class ShouldDataAdapter extends BaseAdapter{

        private List<RechargeDetialBean.DataBeanX.ShouldDataBean> shouldData ;

        public void setData(List<RechargeDetialBean.DataBeanX.ShouldDataBean> shouldData){
            this.shouldData = shouldData;
        }

        @Override
        public int getCount() {
            // setData must have run before the list asks for the count, or shouldData is null
            // here.
            return shouldData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; convertView is not reused.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recharge_package, null);
            TextView packageOne = (TextView) itemView.findViewById(R.id.txt_package_one);
            TextView packageTwo = (TextView) itemView.findViewById(R.id.txt_package_two);
            TextView packageThree = (TextView) itemView.findViewById(R.id.txt_package_thr);
            packageOne.setText(shouldData.get(position).getBack_money());
            packageTwo.setText(shouldData.get(position).getBack_time());

            // The status text picks the color: "已到账" uses themeColor, "未到账" txthomeGoodsOld, "到账中"
            // orange; any other value keeps the layout's default color.
            if (TextUtils.equals(shouldData.get(position).getBack_status(),"已到账")){
                packageThree.setTextColor(activity.getResources().getColor(R.color.themeColor));
            }
            if (TextUtils.equals(shouldData.get(position).getBack_status(),"未到账")){
                packageThree.setTextColor(activity.getResources().getColor(R.color.txthomeGoodsOld));
            }
            if (TextUtils.equals(shouldData.get(position).getBack_status(),"到账中")){
                packageThree.setTextColor(activity.getResources().getColor(R.color.orange));
            }
            packageThree.setText(shouldData.get(position).getBack_status());
            return itemView;
        }
    }

    @Override
    public void showBalance(String moeny, String salesOut) {

    }

    @Override
    public void showRechargeList(List<RechargeListBean.DataBeanX.DataBean> list) {

        // An empty page adds nothing, but pageIndex has already advanced, so if page 3 comes back
        // empty, the next stop at the bottom asks for page 4.
        if (list.size()>0){
            rechargeList.addAll(list);
            // Gives the adapter the grown list again after the append.
            adapter.setData(rechargeList);
        }

    }

    @Override
    protected void initData() {

        if (getArguments() != null) {
            cardNo = getArguments().getString("OilRecordFragment");
        }

        // A null indicator removes the default expand arrow from group rows.
        mElvChargeDetial.setGroupIndicator(null);
        adapter = new RechargeListAdapter(activity);
        adapter.setData(rechargeList);
        mElvChargeDetial.setAdapter(adapter);
        mElvChargeDetial.expandGroup(0);
        // The first request passes a literal 1 while pageIndex is also 1, so the first scroll to
        // the end asks for page 2.
        presenter.getRechargeList(cardNo, UserData.getUserId(),1,UserData.getUserToken());
        presenter.getRechargeDetail(cardNo,UserData.getUserId(),UserData.getUserToken());

        mElvChargeDetial.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState){

                    // 当滚动停止时
                    case SCROLL_STATE_IDLE:
                        // getCount includes header views; for example, with 11 rows in total, a
                        // last visible position of 10 triggers the next request, and each later
                        // stop at the bottom asks for one more page.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)){
                            pageIndex++;
                            presenter.getRechargeList(cardNo, UserData.getUserId(),pageIndex,UserData.getUserToken());
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // 滚动
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    public void showDeleteResult(OilCardDeleteBean deleteBean) {

    }
}
