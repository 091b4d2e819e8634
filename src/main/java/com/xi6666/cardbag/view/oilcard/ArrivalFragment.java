/*
 * Fragment that shows a recharge detail reply in an expandable list. newInstance stores one string
 * argument in the bundle, and initData reads it back. initData then attaches an adapter over two
 * empty lists and asks the presenter for the detail, passing that argument with the stored user id
 * and token. The reply comes back through showRechargeDetail, which swaps the adapter data and
 * expands the groups whose is_show flag equals 1. The other View2 callbacks do nothing here.
 */
package com.xi6666.cardbag.view.oilcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.cardbag.view.mvp.RechargeContract;
import com.xi6666.cardbag.view.mvp.RechargeModel;
import com.xi6666.cardbag.view.mvp.RechargePresenter;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.oilcard.adapter.RechargeDetailExpandAdapter;
import com.xi6666.common.UserData;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;

import java.util.ArrayList;
import java.util.List;

public class ArrivalFragment extends BaseTFrgm<RechargePresenter,RechargeModel> implements RechargeContract.View2 {


    private String fragmentArg;

    @BindView(R.id.elv_chargeDetial)
    ExpandableListView mElvChargeDetial;
    private RechargeDetailExpandAdapter chargeAdapter;
    private List<RechargeDetialBean.DataBeanX.ShouldDataBean> shouldDataList = new ArrayList<>();
    private List<RechargeDetialBean.DataBeanX.BackListBean> backList = new ArrayList<>();


    public static Fragment newInstance(String arg) {
        ArrivalFragment fragment = new ArrivalFragment();
        Bundle bundle = new Bundle();
        // This key must match the one initData reads back; with any other key, fragmentArg stays
        // null.
        bundle.putString("ArrivalFragment", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_arrival;
    }

    @Override
    public void showBalance(String s, String leiji_money) {

    }

    @Override
    public void showRechargeList(List<RechargeListBean.DataBeanX.DataBean> list) {

    }
    @Override
    public void showDeleteResult(OilCardDeleteBean s) {

    }

    @Override
    public void showRechargeDetail(RechargeDetialBean detial) {
        // Passes back_list and should_data in the same order that initData uses.
        chargeAdapter.setData(detial.getData().getBack_list(),detial.getData().getShould_data());

        // The group index runs one past the back_list index. With three entries, the flags of
        // entries 0 to 2 are checked and groups 1 to 3 expanded.
        for (int i = 1; i <= detial.getData().getBack_list().size(); i++) {
            if (detial.getData().getBack_list().get(i-1).getIs_show() == 1){
                mElvChargeDetial.expandGroup(i);
            }
        }
        // With a single entry the loop above has already checked that entry's flag, which maps to
        // group 1.
        if (detial.getData().getBack_list().size()==1) {
            if (detial.getData().getBack_list().get(0).getIs_show() == 1) {
                mElvChargeDetial.expandGroup(1);
            }
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            fragmentArg = getArguments().getString("ArrivalFragment");
        }

        // Passing null removes the default expand arrow from the groups.
        mElvChargeDetial.setGroupIndicator(null);
        chargeAdapter = new RechargeDetailExpandAdapter(activity);
        // Both lists are still empty at this point; the real data arrives through
        // showRechargeDetail.
        chargeAdapter.setData(backList,shouldDataList);
        mElvChargeDetial.setAdapter(chargeAdapter);

        // This call must come after the adapter is created, because showRechargeDetail calls
        // chargeAdapter.setData.
        presenter.getRechargeDetail(fragmentArg,UserData.getUserId(),UserData.getUserToken());
    }
}
